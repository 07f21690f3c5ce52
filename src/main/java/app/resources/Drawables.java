package app.resources;

/**
 * Each value is the hex in its field name written in decimal, e.g. 0x7f080070 = 2131230832. Every
 * value shares the 0x7f08 prefix in its top two bytes, so only the low 16 bits differ between
 * entries. Renaming a field or changing a value alone breaks that match.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class Drawables {

    // These fields are static but not final, so javac does not inline them into callers. Every
    // read sees the current value, and any code can reassign one at run time. For the same reason
    // they cannot be used as switch case labels, which need constant expressions.
    public static int drawable7f080070 = 2131230832;
    public static int drawable7f080086 = 2131230854;
    public static int drawable7f080088 = 2131230856;
    public static int drawable7f08008d = 2131230861;
    public static int drawable7f08008e = 2131230862;
    public static int drawable7f080123 = 2131231011;
    public static int drawable7f080124 = 2131231012;
    public static int drawable7f080125 = 2131231013;
    public static int drawable7f080126 = 2131231014;
    public static int drawable7f080127 = 2131231015;
    public static int drawable7f080129 = 2131231017;
    public static int drawable7f08012b = 2131231019;
    public static int drawable7f08012c = 2131231020;
    public static int drawable7f08012d = 2131231021;
    public static int drawable7f080133 = 2131231027;
    public static int drawable7f080140 = 2131231040;
    public static int drawable7f080148 = 2131231048;
    public static int drawable7f08014e = 2131231054;
    public static int drawable7f080165 = 2131231077;
    public static int drawable7f080166 = 2131231078;
    public static int drawable7f080167 = 2131231079;
    public static int drawable7f080168 = 2131231080;
    public static int drawable7f080169 = 2131231081;
    public static int drawable7f08016a = 2131231082;
    public static int drawable7f08016b = 2131231083;
    public static int drawable7f08016c = 2131231084;
    public static int drawable7f08016d = 2131231085;
    public static int drawable7f08016e = 2131231086;
    public static int drawable7f08016f = 2131231087;
    public static int drawable7f080170 = 2131231088;
    public static int drawable7f080171 = 2131231089;
    public static int drawable7f080172 = 2131231090;
    public static int drawable7f080173 = 2131231091;
    public static int drawable7f080174 = 2131231092;
    public static int drawable7f080181 = 2131231105;
    public static int drawable7f080184 = 2131231108;
    public static int drawable7f080185 = 2131231109;
    public static int drawable7f080186 = 2131231110;
    public static int drawable7f080187 = 2131231111;
    public static int drawable7f080188 = 2131231112;
    public static int drawable7f080189 = 2131231113;
    public static int drawable7f08018a = 2131231114;
    public static int drawable7f08018b = 2131231115;
    public static int drawable7f08018c = 2131231116;
    public static int drawable7f08018d = 2131231117;
    public static int drawable7f08018e = 2131231118;
    public static int drawable7f08018f = 2131231119;
    public static int drawable7f080190 = 2131231120;
    public static int drawable7f080191 = 2131231121;
    public static int drawable7f080192 = 2131231122;
    public static int drawable7f080193 = 2131231123;
    public static int drawable7f080194 = 2131231124;
    public static int drawable7f080195 = 2131231125;
    public static int drawable7f080196 = 2131231126;
    public static int drawable7f080197 = 2131231127;
    public static int drawable7f080198 = 2131231128;
    public static int drawable7f080199 = 2131231129;
    public static int drawable7f08019a = 2131231130;
    public static int drawable7f08019b = 2131231131;
    public static int drawable7f08019c = 2131231132;
    public static int drawable7f08019d = 2131231133;
    public static int drawable7f08019e = 2131231134;
    public static int drawable7f08019f = 2131231135;
    public static int drawable7f0801a0 = 2131231136;
    public static int drawable7f0801a1 = 2131231137;
    public static int drawable7f0801a2 = 2131231138;
    public static int drawable7f0801a3 = 2131231139;
    public static int drawable7f0801a4 = 2131231140;
    public static int drawable7f0801a5 = 2131231141;
    public static int drawable7f0801a6 = 2131231142;
    public static int drawable7f0801a7 = 2131231143;
    public static int drawable7f0801a8 = 2131231144;
    public static int drawable7f0801a9 = 2131231145;
    public static int drawable7f0801aa = 2131231146;
    public static int drawable7f0801ab = 2131231147;
    public static int drawable7f0801ca = 2131231178;
    public static int drawable7f0801e3 = 2131231203;
    public static int drawable7f0801e8 = 2131231208;
    public static int drawable7f0801e9 = 2131231209;
    public static int drawable7f0801f2 = 2131231218;
    public static int drawable7f0801fd = 2131231229;
    public static int drawable7f0801fe = 2131231230;
    public static int drawable7f080204 = 2131231236;
}
