/*
 * Two fixed int literals, one apart, not read from R.
 */
package app.resources;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class Integers {

    public static int integer7f090000 = 2131296256;
    public static int integer7f090001 = 2131296257;
}
