package core.dati.app.base.util;

/**
 * Quiz limits; the home tab overwrites them from the remote config.
 */
public class GameConfig {

    // Most stamina a user holds; one quiz round costs one
    public static int tiliMax = 5;

    // Coin-quiz rounds a day
    public static int coinDailyNum = 10;
}
