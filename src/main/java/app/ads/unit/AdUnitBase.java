/*
 * Maps app placements onto abstract slot ids that a subclass supplies. Each concrete getter here
 * just returns one abstract getter, and placements that return the same one always request the
 * same slot. For example, the four that return getSlotIdE all share one slot. Only slots A through
 * N are reached from these placement getters; the other abstract slots are reached only by calling
 * them directly. Pointing a placement at another abstract getter moves it into that group.
 */
package app.ads.unit;

/**
 * The ad slot ids of one placement set. Each placement getter returns one slot, chosen here once;
 * the placements of one group share their slot.
 */
public abstract class AdUnitBase {

    /**
     * A subclass must return a value for every abstract slot, including those no placement getter
     * here calls. Nothing is cached, so each placement call asks the subclass again.
     */
    public abstract String getSlotIdA();

    public abstract String getSlotIdB();

    public abstract String getSlotIdC();

    public abstract String getSlotIdD();

    public abstract String getSlotIdE();

    public abstract String getSlotIdF();

    public abstract String getSlotIdG();

    public abstract String getSlotIdH();

    public abstract String getSlotIdI();

    public abstract String getSlotIdJ();

    public abstract String getSlotIdK();

    public abstract String getSlotIdL();

    public abstract String getSlotIdM();

    public abstract String getSlotIdN();

    public abstract String getSlotIdO();

    public abstract String getSlotIdP();

    public abstract String getSlotIdQ();

    public abstract String getSlotIdR();

    public abstract String getSlotIdS();

    public abstract String getSlotIdT();

    public abstract String getSlotIdU();

    public abstract String getSlotIdV();

    public abstract String getSlotIdW();

    public abstract String getSlotIdX();

    public abstract String getSlotIdY();

    public abstract String getSlotIdZ();

    public abstract String getSlotIdAa();

    public abstract String getSlotIdLowerB();

    public abstract String getSlotIdBa();

    public abstract String getSlotIdLowerC();

    public abstract String getSlotIdLowerD();

    public abstract String getSlotIdLowerE();

    public abstract String getSlotIdLowerF();

    public abstract String getSlotIdLowerG();

    public abstract String getSlotIdLowerH();

    public abstract String getSlotIdLowerI();

    public abstract String getSlotIdLowerJ();

    public abstract String getSlotIdLowerK();

    public abstract String getSlotIdLowerL();

    public abstract String getSlotIdLowerM();

    public abstract String getSlotIdLowerN();

    public abstract String getSlotIdLowerO();

    public abstract String getSlotIdLowerP();

    public abstract String getSlotIdLowerQ();

    public abstract String getSlotIdLowerR();

    public abstract String getSlotIdLowerS();

    public abstract String getSlotIdLowerT();

    public abstract String getSlotIdLowerU();

    public abstract String getSlotIdLowerV();

    public abstract String getSlotIdLowerW();

    public abstract String getSlotIdLowerX();

    public abstract String getSlotIdLowerY();

    public abstract String getSlotIdLowerZ();

    // the splash
    public String getSplashAdUnitId() {
        return getSlotIdA();
    }

    // the reward video
    public String getRewardUnit() {
        return getSlotIdB();
    }

    /**
     * A second name for the reward video slot; changing getSlotIdB affects both getters.
     */
    public String rewardUnitId() {
        return getSlotIdB();
    }

    // the lottery rewarded video
    public String getLotteryUnit() {
        return getSlotIdC();
    }

    /**
     * getLotteryUnit, getLotteryVideoId and getMoneyChanceVideoUnit all read slot C, so one id
     * serves all three.
     */
    public String getLotteryVideoId() {
        return getSlotIdC();
    }

    public String getMoneyChanceVideoUnit() {
        return getSlotIdC();
    }

    // the bottom native ad of the lottery dialogs
    public String getMoneyAwardUnit() {
        return getSlotIdD();
    }

    /**
     * Same slot D as getMoneyAwardUnit.
     */
    public String getMoneyChanceUnit() {
        return getSlotIdD();
    }

    // the native ad of the award dialogs
    public String getPunchDialogNativeUnit() {
        return getSlotIdE();
    }

    /**
     * The task dialog, red packet and coin receive placements share slot E with the punch dialog.
     */
    public String getTaskDialogNativeUnit() {
        return getSlotIdE();
    }

    public String getRedPacketUnit() {
        return getSlotIdE();
    }

    public String getCoinReceiveAdId() {
        return getSlotIdE();
    }

    // the full-screen ad when a dialog closes
    public String getPunchDialogCloseUnit() {
        return getSlotIdF();
    }

    /**
     * Four placements, the general interstitial among them, resolve to slot F. A subclass
     * returning "x" from getSlotIdF makes getInterstitialUnit() and getPunchDialogCloseUnit() both
     * return "x".
     */
    public String getTaskDialogCloseUnit() {
        return getSlotIdF();
    }

    public String getSmallAmountEndUnit() {
        return getSlotIdF();
    }

    public String getInterstitialUnit() {
        return getSlotIdF();
    }

    // the double-coin video
    public String getPunchDoubleVideoUnit() {
        return getSlotIdG();
    }

    /**
     * Slot G backs all three double-coin placements.
     */
    public String getTaskDoubleVideoUnit() {
        return getSlotIdG();
    }

    public String getDoubleCoinUnit() {
        return getSlotIdG();
    }

    // the withdraw screen ad
    public String withdrawUnitId() {
        // Slot H backs only this placement.
        return getSlotIdH();
    }

    // the upgrade task video
    public String getUpgradeTaskVideoUnit() {
        return getSlotIdI();
    }

    // the quiz task video
    public String getQuizTaskVideoUnit() {
        // Slot J backs only this placement.
        return getSlotIdJ();
    }

    // the daily award video
    public String getDailyAwardUnit() {
        // Slot K backs only this placement.
        return getSlotIdK();
    }

    // the coin recharge video
    public String getCoinRechargeVideoId() {
        return getSlotIdL();
    }

    /**
     * The recharge and result videos share slot L.
     */
    public String getCoinResultVideoId() {
        return getSlotIdL();
    }

    // the home banner
    public String getBannerUnit() {
        // Slot M backs only this placement.
        return getSlotIdM();
    }

    // the cash lottery screen ad
    public String getLotteryMoneyAd() {
        // Slot N backs only this placement.
        return getSlotIdN();
    }
}
