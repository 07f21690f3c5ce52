/*
 * Four static final ints, one each for activity, focus, relax and sleep, taken from Strings;
 * nothing else lives here.
 */
package app.style;

import app.resources.Strings;

/**
 * The animations of the local album table (app.album.MusicCatalog.Albums), one a mode
 * (Album.LocalAlbum.buttonAnimationId).
 */
public final class IconRes {
    public static final int activity = Strings.activityAnimation;
    public static final int focus = Strings.focusAnimation;
    public static final int relax = Strings.relaxAnimation;
    public static final int sleep = Strings.sleepAnimation;
}
