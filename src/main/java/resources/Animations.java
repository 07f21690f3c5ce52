/*
 * Holds one static int per mode, each set from a generated raw resource id when the class loads.
 * Callers read the field whose name matches the mode.
 */
package resources;

import com.midadex.midadex.R;

/**
 * Mode animations (raw Lottie files) by mode name.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class Animations {

    public static int recovery = R.raw.recovery_animation;
    public static int study = R.raw.study_animation;
    public static int relax = R.raw.relax_animation;
    public static int focus = R.raw.focus_animation;
    public static int sleep = R.raw.sleep_animation;
    // christmas holds the same id as relax, so both modes play that one animation file.
    public static int christmas = R.raw.relax_animation;
    public static int grimes = R.raw.grimes_animation;
    public static int plastikman = R.raw.plastikman_animation;
    public static int alanwatts = R.raw.alanwatts_animation;
    public static int activity = R.raw.activity_animation;
    public static int miguel = R.raw.miguel_animation;
    public static int wintersleep = R.raw.wintersleep_animation;
    public static int jamesblake = R.raw.jamesblake_animation;
    public static int sleep_rain = R.raw.sleep_rain_animation;
    public static int sound_control = R.raw.sound_control_animation;
    public static int natural_tune = R.raw.natural_tune_animation;
    public static int color_noise = R.raw.color_noise_animation;
}
