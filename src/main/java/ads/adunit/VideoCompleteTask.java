/*
 * Tells the app's rewarded-video listener that the video finished. A null listener or one of
 * another type throws inside the try and is only printed.
 */
package ads.adunit;

import com.taurusx.ads.core.api.listener.RewardedVideoAdListener;

public class VideoCompleteTask implements Runnable {
    public final AdUnitBase baseAd;

    public VideoCompleteTask(AdUnitBase baseAd) {
        this.baseAd = baseAd;
    }

    @Override
    public void run() {
        try {
            ((RewardedVideoAdListener) AdUnitBase.getAdListenerOf(baseAd)).onVideoCompleted();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
