package com.quareren.rummy;

public final class BuildConfig {
    public static final int VERSION_CODE = 1062;
    public static final String GAME_URL = "game.cardgame.example";
    public static final String LOGS_URL = "https://android.cardgame.example/phplogger.php";
    public static final boolean DEBUG = false;

    public static final String PLATFORM_URL = "https://api.cardgame.example/";
    public static final String APPLICATION_ID = "com.quareren.rummy";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prod";
    public static final String VERSION_NAME = "2.67";
}
