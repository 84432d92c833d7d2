/*
 * Mutable static settings shared by the whole SDK and by the tests, which change them directly;
 * userInfo carries what the login returned.
 */
package i.e.ads;

/**
 * The ad settings. Rates are percentages for ProbabilityUtil.isHit; levels and intervals count
 * game levels; insertDelay is in ms.
 */
public class GameConfig {
    public static boolean isOpen = true;
    public static String videoSwitch = "1";

    public static boolean adEnabled = true;
    public static int customNativeRate = 50;
    public static int insertRate = 100;
    public static int nativeInsertRate = 50;
    public static int progressInsertRate = 100;
    public static int startInsertRate = 100;
    public static int startNativeInsertRate = 50;

    /**
     * Two stages split the levels, each with its own insert interval and native-insert rate; the
     * tests expect level 11 to use the second stage's interval.
     */
    public static int firstStageLevel = 3;
    public static int secondStageLevel = 10;
    public static int firstStageInterval = 2;
    public static int secondStageInterval = 3;
    public static int firstStageNativeInsertRate = 50;
    public static int secondStageNativeInsertRate = 50;

    public static int videoStartLevel = 5;
    public static int videoInterval = 3;
    /**
     * The wait before an insert appears; the tests run the looper past it before they look.
     */
    public static long insertDelay = 1000;
    public static int maxCloseClicks = 5;

    /**
     * The login server's address; the host sets it before init.
     */
    public static String loginUrl;
    /**
     * Final, so the same object is always used; the login fills its fields, and uid is null until
     * the login stores one.
     */
    public static final UserInfo userInfo = new UserInfo();

    public static class UserInfo {
        public String uid;
        public int flag;
        public String prov;
        public String city;
    }
}
