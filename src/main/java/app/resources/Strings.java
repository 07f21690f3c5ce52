/*
 * Publishes resource ids as public static ints that any code may reassign, in three groups: fixed
 * literals, values read from R.string, and a longer run read from R.raw. The R-backed fields get
 * their values during class initialization, in declaration order. Every tap animation has a plain
 * counterpart, and relax, focus, sleep and activity also have a night form.
 */
package app.resources;

import com.midadex.midadex.R;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class Strings {

    // Literal values, so they do not change when the R-backed fields below do. The block is not
    // one unbroken run: string7f10002c is 2131755052 and the next field, string7f10002f, is
    // 2131755055.
    public static int string7f100004 = 2131755012;
    public static int string7f10000e = 2131755022;
    public static int string7f100025 = 2131755045;
    public static int string7f100027 = 2131755047;
    public static int string7f100028 = 2131755048;
    public static int string7f100029 = 2131755049;
    public static int string7f10002a = 2131755050;
    public static int string7f10002b = 2131755051;
    public static int string7f10002c = 2131755052;
    public static int string7f10002f = 2131755055;
    public static int string7f100030 = 2131755056;
    public static int string7f100031 = 2131755057;
    public static int string7f100032 = 2131755058;
    public static int string7f100033 = 2131755059;
    public static int string7f100034 = 2131755060;
    public static int string7f100035 = 2131755061;
    public static int string7f100036 = 2131755062;
    public static int string7f100037 = 2131755063;
    public static int string7f100038 = 2131755064;
    public static int string7f100039 = 2131755065;
    public static int string7f10003a = 2131755066;
    public static int string7f10003b = 2131755067;
    public static int string7f10003c = 2131755068;
    public static int string7f10003f = 2131755071;
    public static int string7f100040 = 2131755072;
    public static int string7f100041 = 2131755073;
    public static int string7f100042 = 2131755074;
    public static int string7f100043 = 2131755075;
    public static int string7f100044 = 2131755076;
    public static int string7f100045 = 2131755077;
    public static int string7f100046 = 2131755078;
    public static int string7f100047 = 2131755079;
    public static int string7f100048 = 2131755080;
    public static int string7f100049 = 2131755081;
    public static int string7f10004a = 2131755082;
    public static int string7f10004b = 2131755083;
    public static int string7f10004c = 2131755084;
    public static int string7f10004d = 2131755085;
    public static int string7f10004e = 2131755086;
    public static int string7f10004f = 2131755087;
    public static int string7f100050 = 2131755088;
    // The run jumps here: string7f100050 is 2131755088 but string7f100083 is 2131755139, and the
    // last few fields are spaced further apart.
    public static int string7f100083 = 2131755139;
    public static int string7f100084 = 2131755140;
    public static int string7f10008b = 2131755147;
    public static int string7f100091 = 2131755153;
    public static int string7f1000ad = 2131755181;

    // Names the code reads, each the generated R value.
    public static int activityTitle = R.string.activityTitle;
    // Four title and description pairs, one each for activity, focus, relax and sleep; these and
    // the media browser root are the only R.string reads.
    public static int activityDescription = R.string.activityDescription;
    public static int focusTitle = R.string.focusTitle;
    public static int focusDescription = R.string.focusDescription;
    public static int relaxTitle = R.string.relaxTitle;
    public static int relaxDescription = R.string.relaxDescription;
    public static int sleepTitle = R.string.sleepTitle;
    public static int sleepDescription = R.string.sleepDescription;
    // From here on the fields read R.raw, not R.string, even though the class is named for
    // strings; b takes the wave animation's id.
    public static int b = R.raw.wave_animation;
    public static int click = R.raw.click;
    public static int bell = R.raw.bell;
    public static int chime = R.raw.chime;
    public static int modeSound = R.raw.mode_sound;
    public static int modeCue = R.raw.mode_cue;
    // Though named as text, these two read R.raw, so they are raw resource ids, not string ids.
    public static int primaryModeText = R.raw.primary_mode_text;
    public static int secondaryModeText = R.raw.secondary_mode_text;
    public static int catalogAnimation = R.raw.catalog_animation;
    // c takes the loader's raw id.
    public static int c = R.raw.loader;
    public static int recoveryAnimation = R.raw.recovery_animation;
    public static int studyAnimation = R.raw.study_animation;
    // Each night variant sits right before its day variant: relax, focus and sleep here, activity
    // further down.
    public static int relaxNightAnimation = R.raw.relax_night_animation;
    public static int relaxAnimation = R.raw.relax_animation;
    public static int focusNightAnimation = R.raw.focus_night_animation;
    public static int focusAnimation = R.raw.focus_animation;
    public static int sleepNightAnimation = R.raw.sleep_night_animation;
    public static int sleepAnimation = R.raw.sleep_animation;
    public static int grimesAnimation = R.raw.grimes_animation;
    public static int plastikmanAnimation = R.raw.plastikman_animation;
    public static int alanwattsAnimation = R.raw.alanwatts_animation;
    public static int activityNightAnimation = R.raw.activity_night_animation;
    public static int activityAnimation = R.raw.activity_animation;
    public static int miguelAnimation = R.raw.miguel_animation;
    public static int wintersleepAnimation = R.raw.wintersleep_animation;
    public static int jamesblakeAnimation = R.raw.jamesblake_animation;
    public static int sleepRainAnimation = R.raw.sleep_rain_animation;
    // soundControl, naturalTune and colorNoise close the plain run; each has a tap form below.
    public static int soundControlAnimation = R.raw.sound_control_animation;
    public static int naturalTuneAnimation = R.raw.natural_tune_animation;
    public static int colorNoiseAnimation = R.raw.color_noise_animation;
    // The tap animations follow the plain list in the same order, starting at recovery, with the
    // catalog, loader, wave and night entries left out, so adding a mode means a line in each run
    // if the pairing is to hold.
    public static int recoveryTapAnimation = R.raw.recovery_tap_animation;
    public static int studyTapAnimation = R.raw.study_tap_animation;
    public static int relaxTapAnimation = R.raw.relax_tap_animation;
    public static int focusTapAnimation = R.raw.focus_tap_animation;
    public static int sleepTapAnimation = R.raw.sleep_tap_animation;
    public static int grimesTapAnimation = R.raw.grimes_tap_animation;
    public static int plastikmanTapAnimation = R.raw.plastikman_tap_animation;
    public static int alanwattsTapAnimation = R.raw.alanwatts_tap_animation;
    public static int activityTapAnimation = R.raw.activity_tap_animation;
    public static int miguelTapAnimation = R.raw.miguel_tap_animation;
    public static int wintersleepTapAnimation = R.raw.wintersleep_tap_animation;
    public static int jamesblakeTapAnimation = R.raw.jamesblake_tap_animation;
    public static int sleepRainTapAnimation = R.raw.sleep_rain_tap_animation;
    public static int soundControlTapAnimation = R.raw.sound_control_tap_animation;
    public static int naturalTuneTapAnimation = R.raw.natural_tune_tap_animation;
    // This closes the raw group; the field after it goes back to R.string.
    public static int colorNoiseTapAnimation = R.raw.color_noise_tap_animation;

    // The media browser root id (services/audio/service/MediaService).
    public static int mediaBrowserRoot = R.string.media_browser_root;
}
