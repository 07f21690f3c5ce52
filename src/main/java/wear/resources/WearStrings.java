/*
 * Holds the resource ids of the watch data paths and capability names as constants. The private
 * constructor keeps the class from being instantiated.
 */
package wear.resources;

import com.midadex.midadex.R;

/** String resources of the watch connection: the data paths and the capability names. */
public final class WearStrings {
    public static final int wearPath = R.string.wear_path;
    public static final int companionPath = R.string.companion_path;
    public static final int primaryCapability = R.string.primary_capability;
    public static final int secondaryCapability = R.string.secondary_capability;

    private WearStrings() { }
}
