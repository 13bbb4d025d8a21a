/*
 * Process-wide holder created lazily by getInstance. init stores the application context and app
 * id and marks the SDK initialised; createRequestId returns a new random UUID string on each call.
 */
package ads.exchange.core;

import android.content.Context;
import java.util.UUID;

/**
 * The exchange SDK's state: the app id it was initialised with and the application context.
 */
public class AdSdkCore {
    public static AdSdkCore instance;
    public Context context;
    public String appId;
    public boolean initialized;

    /**
     * synchronized stops two first callers from creating separate instances.
     */
    public static synchronized AdSdkCore getInstance() {
        if (instance == null) {
            instance = new AdSdkCore();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void init(Context context, String appId) {
        // The application context is kept rather than the passed one, so an Activity passed in is
        // not held.
        this.context = context.getApplicationContext();
        this.appId = appId;
        initialized = true;
    }

    public Context getContext() {
        return context;
    }

    public String createRequestId() {
        return UUID.randomUUID().toString();
    }
}
