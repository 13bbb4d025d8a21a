/*
 * Retry trigger for an ad unit. Message 0, handled on the looper given to the constructor, reruns
 * AdUnitBase.runCheckInitAndLoad for baseAd with its flag set to true.
 */
package ads.adunit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RetryHandler extends Handler {
    public final AdUnitBase baseAd;

    public RetryHandler(AdUnitBase baseAd, Looper looper) {
        super(looper);
        this.baseAd = baseAd;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 0 calls runCheckInitAndLoad with true. Other codes are ignored.
        switch (msg.what) {
            case 0:
                AdUnitBase.runCheckInitAndLoad(baseAd, true);
                break;
        }
    }
}
