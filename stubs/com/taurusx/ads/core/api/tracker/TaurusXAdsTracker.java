// Stand-in for the TaurusX mediation SDK: queues ad-unit events for the core's next upload.
package com.taurusx.ads.core.api.tracker;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.IAdUnit;

import ads.task.TaskScheduler;

public class TaurusXAdsTracker {
    private static final TaurusXAdsTracker INSTANCE = new TaurusXAdsTracker();

    public static TaurusXAdsTracker getInstance() {
        return INSTANCE;
    }

    public void trackAdUnitRequest(IAdUnit adUnit) {
        TaskScheduler.getInstance().add("request " + adUnit);
    }

    public void trackAdUnitFailedToLoad(IAdUnit adUnit, AdError error) {
        TaskScheduler.getInstance().add("failed " + adUnit + " " + error);
    }

    public void trackAdUnitClosed(IAdUnit adUnit) {
        TaskScheduler.getInstance().add("closed " + adUnit);
    }
}
