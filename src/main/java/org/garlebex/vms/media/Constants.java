/*
 * Holds app-wide static settings: a title and description, the fully qualified main activity class
 * name, a fetch timeout, the app and ad placement IDs, and a banner-loop flag.
 */
package org.garlebex.vms.media;

/**
 * All fields are public and non-final, so other code can overwrite them at runtime.
 */
public class Constants {
    public static String APP_TITLE = "冰冷射手";
    public static String APP_DESC = "冰冷射手";
    public static String MAIN_ACTIVITY = "org.garlebex.player.PlayerMainActivity";

    public static int FETCH_TIMEOUT = 5000;
    public static String APP_ID = "YOUR_APP_ID";
    public static String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";
    public static String BANNER_POSITION_ID = "YOUR_BANNER_POSITION_ID";
    public static String INTERSTITIAL_POSITION_ID = "YOUR_INTERSTITIAL_POSITION_ID";
    public static String NATIVE_POSITION_ID = "YOUR_NATIVE_POSITION_ID";
    public static String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";

    public static boolean IS_BANNER_LOOP = false;

}
