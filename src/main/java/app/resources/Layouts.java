package app.resources;

/**
 * Each value is the hex in its field name written in decimal. For example, 0x7f0d001c = 2130706432
 * + 13 * 65536 + 28 = 2131558428. All entries share the 0x7f0d prefix and are listed in ascending
 * order. Consecutive fields may skip entry numbers, as between 0x7f0d0080 and 0x7f0d009b.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class Layouts {

    // Not final, so javac does not inline these into callers. Callers read the field each time,
    // and a reassignment anywhere changes what every later reader gets.
    public static int layout7f0d001c = 2131558428;
    public static int layout7f0d001d = 2131558429;
    public static int layout7f0d001e = 2131558430;
    public static int layout7f0d0021 = 2131558433;
    public static int layout7f0d0024 = 2131558436;
    public static int layout7f0d0025 = 2131558437;
    public static int layout7f0d0026 = 2131558438;
    public static int layout7f0d0027 = 2131558439;
    public static int layout7f0d0028 = 2131558440;
    public static int layout7f0d0029 = 2131558441;
    public static int layout7f0d002a = 2131558442;
    public static int layout7f0d002b = 2131558443;
    public static int layout7f0d002c = 2131558444;
    public static int layout7f0d002e = 2131558446;
    public static int layout7f0d002f = 2131558447;
    public static int layout7f0d0030 = 2131558448;
    public static int layout7f0d0031 = 2131558449;
    public static int layout7f0d0033 = 2131558451;
    public static int layout7f0d0034 = 2131558452;
    public static int layout7f0d0036 = 2131558454;
    public static int layout7f0d0038 = 2131558456;
    public static int layout7f0d0039 = 2131558457;
    public static int layout7f0d003a = 2131558458;
    public static int layout7f0d003b = 2131558459;
    public static int layout7f0d003c = 2131558460;
    public static int layout7f0d0042 = 2131558466;
    public static int layout7f0d0044 = 2131558468;
    public static int layout7f0d0045 = 2131558469;
    public static int layout7f0d0046 = 2131558470;
    public static int layout7f0d0047 = 2131558471;
    public static int layout7f0d0048 = 2131558472;
    public static int layout7f0d0049 = 2131558473;
    public static int layout7f0d004c = 2131558476;
    public static int layout7f0d004e = 2131558478;
    public static int layout7f0d004f = 2131558479;
    public static int layout7f0d0050 = 2131558480;
    public static int layout7f0d0051 = 2131558481;
    public static int layout7f0d0052 = 2131558482;
    public static int layout7f0d0053 = 2131558483;
    public static int layout7f0d0055 = 2131558485;
    public static int layout7f0d0056 = 2131558486;
    public static int layout7f0d0057 = 2131558487;
    public static int layout7f0d0058 = 2131558488;
    public static int layout7f0d0059 = 2131558489;
    public static int layout7f0d005a = 2131558490;
    public static int layout7f0d005b = 2131558491;
    public static int layout7f0d005c = 2131558492;
    public static int layout7f0d005d = 2131558493;
    public static int layout7f0d005e = 2131558494;
    public static int layout7f0d005f = 2131558495;
    public static int layout7f0d0060 = 2131558496;
    public static int layout7f0d0063 = 2131558499;
    public static int layout7f0d0064 = 2131558500;
    public static int layout7f0d0065 = 2131558501;
    public static int layout7f0d0066 = 2131558502;
    public static int layout7f0d0067 = 2131558503;
    public static int layout7f0d0068 = 2131558504;
    public static int layout7f0d006a = 2131558506;
    public static int layout7f0d006c = 2131558508;
    public static int layout7f0d006d = 2131558509;
    public static int layout7f0d006e = 2131558510;
    public static int layout7f0d006f = 2131558511;
    public static int layout7f0d0070 = 2131558512;
    public static int layout7f0d0071 = 2131558513;
    public static int layout7f0d0073 = 2131558515;
    public static int layout7f0d0074 = 2131558516;
    public static int layout7f0d0075 = 2131558517;
    public static int layout7f0d0076 = 2131558518;
    public static int layout7f0d0077 = 2131558519;
    public static int layout7f0d0078 = 2131558520;
    public static int layout7f0d0079 = 2131558521;
    public static int layout7f0d007a = 2131558522;
    public static int layout7f0d007b = 2131558523;
    public static int layout7f0d007c = 2131558524;
    public static int layout7f0d007f = 2131558527;
    public static int layout7f0d0080 = 2131558528;
    public static int layout7f0d009b = 2131558555;
    public static int layout7f0d009c = 2131558556;
    public static int layout7f0d009d = 2131558557;
    public static int layout7f0d009e = 2131558558;
    public static int layout7f0d009f = 2131558559;
    public static int layout7f0d00a0 = 2131558560;
    public static int layout7f0d00b8 = 2131558584;
    public static int layout7f0d00b9 = 2131558585;
    public static int layout7f0d00ba = 2131558586;
    public static int layout7f0d00c1 = 2131558593;
    public static int layout7f0d00c5 = 2131558597;
    public static int layout7f0d00c8 = 2131558600;
}
