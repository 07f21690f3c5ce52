/*
 * Holds static final ints copied from Drawables, one Start and one End value for each of activity,
 * focus, relax and sleep; the class has no instance members and serves only as a namespace.
 */
package app.style;

import app.resources.Drawables;

/**
 * The drawables of the local album table (app.album.MusicCatalog.Albums): each mode's icon
 * ("Start", Album.LocalAlbum.iconResId) and its large cover ("End", iconBigResId).
 */
public final class ColorRes {
    public static final int activityStart = Drawables.activity;
    public static final int activityEnd = Drawables.coverMove;
    public static final int focusStart = Drawables.focus;
    public static final int focusEnd = Drawables.coverFocus;
    public static final int relaxStart = Drawables.relax;
    public static final int relaxEnd = Drawables.coverRelax;
    public static final int sleepStart = Drawables.sleep;
    public static final int sleepEnd = Drawables.coverSleep;
}
