package lib.ads.core.controller;

import ads.exchange.AdError2;
import ads.exchange.AdEventListener;
import java.util.HashMap;

/**
 * Keeps the app's listener of each full-screen ad under the key its bid carries (listenerKey),
 * so the ad's screen can reach it.
 */
public class AdManager {
    public static final AdManager instance = new AdManager();
    public final HashMap<String, AdEventListener> listeners = new HashMap<>();

    public static AdManager getInstance() {
        return instance;
    }

    public synchronized void putAdListener(String key, AdEventListener listener) {
        listeners.put(key, listener);
    }

    public synchronized AdEventListener getAdListener(String key) {
        return listeners.get(key);
    }

    public void notifyShow(String key) {
        AdEventListener listener = getAdListener(key);
        if (listener != null) listener.onAdShown();
    }

    public void notifyShowFailed(String key) {
        AdEventListener listener = getAdListener(key);
        if (listener != null) listener.onAdFailedToLoad(AdError2.unknownError("Show Failed"));
    }

    public void notifyClose(String key) {
        AdEventListener listener = getAdListener(key);
        if (listener != null) listener.onAdClosed();
    }

    public synchronized void remove(String key) {
        listeners.remove(key);
    }
}
