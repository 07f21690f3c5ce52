package app.resources;

/**
 * Each value is the hex in its field name written in decimal, e.g. 0x7f060027 = 2131099687. Keep
 * name and value in step when editing either.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class Colors {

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
}
