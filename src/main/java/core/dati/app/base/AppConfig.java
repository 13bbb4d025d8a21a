package core.dati.app.base;

/**
 * Build settings: the release channel, whether the agreements are read from the app's assets, and
 * whether award dialogs offer to double the award.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static String channel = "official";

    public static boolean doubleAwardEnabled = true;

    public boolean useLocalAgreement = true;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isDoubleAwardEnabled() {
        return doubleAwardEnabled;
    }
}
