/*
 * Keeps one font resource id in a public static field for code to read by name.
 */
package app.resources;

import com.midadex.midadex.R;

/**
 * Font resources by the names the code reads.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class Fonts {

    public static int upcomingPhaseFont = R.font.upcoming_phase_font;
}
