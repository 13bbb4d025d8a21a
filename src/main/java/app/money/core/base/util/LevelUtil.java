package app.money.core.base.util;

import core.dati.app.base.util.AppUtil;

/**
 * The level table: level n needs 100 * n experience to rise, and a right answer at level n pays
 * 100 + 20 * (n - 1) coins.
 */
public class LevelUtil {

    public static float nextLevelExp(int level) {
        return 100f * Math.max(level, 1);
    }

    public static String formatExp(float exp) {
        return AppUtil.formatNumber(exp);
    }

    public static int getReward(int level) {
        return 100 + 20 * (Math.max(level, 1) - 1);
    }
}
