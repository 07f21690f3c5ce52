package wearable.internal;

public final class WearableUtils {
}
