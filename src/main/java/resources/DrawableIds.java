/*
 * Holds two drawable id numbers as public, non-final static ints.
 */
package resources;

public final class DrawableIds {
    public static int iconDrawable = 2131165291;
    public static int bannerDrawable = 2131165292;
}
