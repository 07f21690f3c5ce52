/*
 * Holds view id numbers as public static int fields. They are not final, so any code can reassign
 * them at runtime, and readers always see the current value rather than a compile-time inlined
 * constant.
 */
package resources;

public final class ViewIds {
    public static int idUpperA = 2131361830;
    public static int idUpperB = 2131361831;
    public static int idUpperC = 2131361832;
    public static int idUpperD = 2131361833;
    public static int idUpperE = 2131361834;
    public static int idUpperF = 2131361835;
    public static int idUpperG = 2131361836;
    /**
     * idUpperH begins a separate block that does not adjoin idUpperG; H through P rise by one
     * each.
     */
    public static int idUpperH = 2131362516;
    public static int idUpperI = 2131362517;
    public static int idUpperJ = 2131362518;
    public static int idUpperK = 2131362519;
    public static int idUpperL = 2131362520;
    public static int idUpperM = 2131362521;
    public static int idUpperN = 2131362522;
    public static int idUpperO = 2131362523;
    public static int idUpperP = 2131362524;
    /**
     * The number between idUpperP and idUpperQ is not used, so Q through S continue the block
     * after a gap of one.
     */
    public static int idUpperQ = 2131362526;
    public static int idUpperR = 2131362527;
    public static int idUpperS = 2131362528;
    /**
     * idLowerA through idLowerZ rise by one each. idLowerZ plus one equals idUpperA, so the lower
     * series and idUpperA through idUpperG form one unbroken run of 33 numbers.
     */
    public static int idLowerA = 2131361804;
    public static int idLowerB = 2131361805;
    public static int idLowerC = 2131361806;
    public static int idLowerD = 2131361807;
    public static int idLowerE = 2131361808;
    public static int idLowerF = 2131361809;
    public static int idLowerG = 2131361810;
    public static int idLowerH = 2131361811;
    public static int idLowerI = 2131361812;
    public static int idLowerJ = 2131361813;
    public static int idLowerK = 2131361814;
    public static int idLowerL = 2131361815;
    public static int idLowerM = 2131361816;
    public static int idLowerN = 2131361817;
    public static int idLowerO = 2131361818;
    public static int idLowerP = 2131361819;
    public static int idLowerQ = 2131361820;
    public static int idLowerR = 2131361821;
    public static int idLowerS = 2131361822;
    public static int idLowerT = 2131361823;
    public static int idLowerU = 2131361824;
    public static int idLowerV = 2131361825;
    public static int idLowerW = 2131361826;
    public static int idLowerX = 2131361827;
    public static int idLowerY = 2131361828;
    public static int idLowerZ = 2131361829;
}
