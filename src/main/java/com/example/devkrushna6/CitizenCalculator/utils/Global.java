package com.example.devkrushna6.CitizenCalculator.utils;

/**
 * The SIP Global (ad size, album options, addDays, ad and rating counts) with the calculator's
 * own settings.
 */
public class Global extends projects.sip.util.Global {

    public static int ExitAdClickCnt = 1;

    /**
     * The stored theme is the index picked from {"Light", "Dark"}.
     */
    public static String THEME_PREF_KEY = "theme";
    public static int THEME_LIGHT = 0;
    public static int THEME_DEFAULT = THEME_LIGHT;

    /**
     * Decimals kept when no rounding is chosen, the same default the settings' radio group shows.
     */
    public static int DEFAULT_ROUND_RESULT = UIappConstants.ROUNDOFF.RPOUND_OFF_THREE;
}
