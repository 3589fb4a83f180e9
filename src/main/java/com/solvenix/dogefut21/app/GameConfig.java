/*
 * Holds app-wide constants. Since they are static final primitives and strings, the compiler
 * inlines them into the classes that use them, so changing one requires recompiling those classes
 * too.
 */
package com.solvenix.dogefut21.app;

public class GameConfig {

    public static final String APP_FILE_PROVIDER = "com.solvenix.dogefut21.fileprovider";
    public static final String APPSPOT_LINK = "https://api-main.example/_ah/api/";
    public static final String APPSPOT_LINK_FIREBASE_CHAMPIONS = "https://api-champions.example/_ah/api/";
    public static final String APPSPOT_LINK_FIREBASE_DRAFT_MASTER = "https://api-draft.example/_ah/api/";
    public static final String APPSPOT_LINK_FIREBASE_SIMULATION = "https://api-simulation.example/_ah/api/";
    public static final String COINS_NAME = "SC";
    public static final String POINTS_NAME = "Points";
    public static final int PLAYERS_HASH = 846690343;
    public static final String CHECK_FUNCTION = "checkForCards";
    public static final String CHECK_FUNCTION_TEST = "checkForCardsTest2";
    public static final boolean ADS_ENABLED = true;
    public static final boolean SHOW_YOU_TUBE = true;
    public static final int TOURNAMENTS_VERSION = 57;
    public static final int FIRST_LATEST_CARD_ID = 400182;
    public static final int LAST_LATEST_CARD_ID = 3000000;
    public static final boolean PACK_OPENER_APP = false;
    public static final boolean READ_DAMAGED_PNG = false;
    /**
     * CodesUtils.getGameCodes registers the SARARER and HOARAU card codes only while this is
     * false.
     */
    public static final boolean FORCE_SHOW_TRUE_NAME = false;
    public static final boolean SAY_HI_ON_START = false;
    public static final boolean SHOW_INTERSTITIAL_ADS = true;
}
