/*
 * The single field holds the generated id of the mediaBrowserRoot string.
 */
package resources;

import com.midadex.midadex.R;

/**
 * String resources read through this package.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class Strings {

    public static int mediaBrowserRoot = R.string.mediaBrowserRoot;
}
