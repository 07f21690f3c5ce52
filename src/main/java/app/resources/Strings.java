package app.resources;

/**
 * Each value is the hex in its field name written in decimal. For example, 0x7f100004 = 2130706432
 * + 16 * 65536 + 4 = 2131755012. All entries share the 0x7f10 prefix and are listed in ascending
 * order. As in the other resource classes, the fields are not final, so they are neither inlined
 * nor usable as case labels.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class Strings {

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
    public static int string7f100083 = 2131755139;
    public static int string7f100084 = 2131755140;
    public static int string7f10008b = 2131755147;
    public static int string7f100091 = 2131755153;
    public static int string7f1000ad = 2131755181;
}
