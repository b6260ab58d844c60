package com.app.bluemena.utils.Constants;

/**
 * Values the screens share while the app runs.
 */
public class AppConstants {

    public static String LANG;
    /** The push token that FCM handed to the app; sent on registerDevice and logoutRest. */
    public static String DEVICE_TOKEN;
    /** True while the dashboard shows the product cards: they then open the product page. */
    public static boolean ifFromDashBoard;
    /** The daily target in glasses. */
    public static int TOTAL_PER_DAY;
    /** The glasses drunk today. */
    public static int CONSUMPTION_PER_DAY;
    public static String CURRENT_TEMP;
}
