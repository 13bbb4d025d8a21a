/*
 * Keeps one shared AdUnitBase that supplies slot ids and swaps it by tag.
 */
package app.ads.unit;

import android.util.Log;

import app.dati.money.core.util.StringUtil;

public class AdUnitManager {

    /**
     * Starts as the common variant, so reads made before selectAdUnit runs get the common ids.
     */
    public static AdUnitBase adUnit = new AdUnitCommon();

    /**
     * Each call installs a new instance; any tag other than the two matched ones falls back to
     * AdUnitCommon.
     */
    public static void selectAdUnit(String tag) {

        Log.w("ADUnit", "setupUnitWithTag: " + tag);

        if (StringUtil.isEqual("douyin", tag)) {
            Log.w("ADUnit", "using AdUnitForDouyinIn for this tag.");
            adUnit = new AdUnitDouyin();
        }
        else if (StringUtil.isEqual("shenhe", tag)) {
            adUnit = new AdUnitShenhe();
        }
        else {
            Log.w("ADUnit", "using AdUnitForCommon for this tag.");
            adUnit = new AdUnitCommon();
        }

    }

}
