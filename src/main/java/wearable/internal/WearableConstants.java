/*
 * A final class with no fields or methods.
 */
package wearable.internal;

public final class WearableConstants {
}
