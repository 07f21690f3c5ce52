/*
 * Exposes color ids as public static ints in two blocks: plain literals, and values read from
 * R.color when the class initializes. None is final, so a write from any code changes what every
 * later reader sees.
 */
package app.resources;

import com.midadex.midadex.R;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class Colors {

    // Plain literals, so they stay as written whatever the R.color values below hold. The run has
    // a gap: color7f06002d is 2131099693 and the next field, color7f06002f, is 2131099695.
    public static int color7f060027 = 2131099687;
    public static int color7f060028 = 2131099688;
    public static int color7f060029 = 2131099689;
    public static int color7f06002a = 2131099690;
    public static int color7f06002b = 2131099691;
    public static int color7f06002c = 2131099692;
    public static int color7f06002d = 2131099693;
    public static int color7f06002f = 2131099695;
    public static int color7f0600bb = 2131099835;
    public static int color7f0600bd = 2131099837;
    public static int color7f0600be = 2131099838;
    public static int color7f0600bf = 2131099839;
    public static int color7f0600c0 = 2131099840;
    public static int color7f0600c1 = 2131099841;
    public static int color7f0600c2 = 2131099842;

    // Names the code reads, each the generated R value.
    public static int BACKGROUND = R.color.BACKGROUND;
    // BACKGROUND and background read two different R.color entries whose names differ only in
    // case.
    public static int background = R.color.background;
    public static int white05 = R.color.white05;
    public static int white075 = R.color.white075;
    public static int white01 = R.color.white01;
    public static int white015 = R.color.white015;
    public static int white02 = R.color.white02;
    public static int black01 = R.color.black01;
    public static int black015 = R.color.black015;
    public static int black02 = R.color.black02;
    public static int black03 = R.color.black03;
    public static int black05 = R.color.black05;
    public static int black075 = R.color.black075;
    public static int black09 = R.color.black09;
    // f, a and i take the dim background, the selected icon tint and the icon tint, so these field
    // names do not follow the resource names.
    public static int f = R.color.dim_background;
    public static int upcomingPhaseColor = R.color.upcomingPhaseColor;
    public static int timePickerBackground = R.color.timePickerBackground;
    public static int gradient = R.color.gradient;
    public static int a = R.color.icon_tint_selected;
    public static int i = R.color.icon_tint;
}
