/*
 * Holds three attribute id numbers as public, non-final static ints.
 */
package resources;

public final class AttrIds {
    public static int themeStyle = 2130968623;
    public static int layoutStyle = 2130969005;
    public static int menuStyle = 2130969173;
}
