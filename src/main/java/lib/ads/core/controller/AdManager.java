/*
 * A singleton map from listenerKey to the app's VideoAdEventListener. The notify methods look the
 * key up under the lock and then call the listener outside it; an unknown key is ignored.
 */
package lib.ads.core.controller;

import ads.exchange.AdError;
import ads.exchange.VideoAdEventListener;
import java.util.HashMap;

/**
 * Keeps the app's listener of each full-screen ad under the key its bid carries (listenerKey),
 * so the ad's screen can reach it.
 */
public class AdManager {
    public static final AdManager instance = new AdManager();
    public final HashMap<String, VideoAdEventListener> listeners = new HashMap<>();

    public static AdManager getInstance() {
        return instance;
    }

    public synchronized void putAdListener(String key, VideoAdEventListener listener) {
        // A second put with the same key replaces the earlier listener, and entries stay until
        // remove.
        listeners.put(key, listener);
    }

    public synchronized VideoAdEventListener getAdListener(String key) {
        return listeners.get(key);
    }

    public void notifyShow(String key) {
        VideoAdEventListener listener = getAdListener(key);
        if (listener != null) listener.onAdShown();
    }

    public void notifyShowFailed(String key) {
        VideoAdEventListener listener = getAdListener(key);
        // A show failure is reported through onAdFailedToLoad with an unknown error.
        if (listener != null) listener.onAdFailedToLoad(AdError.unknownError("Show Failed"));
    }

    public void notifyClose(String key) {
        VideoAdEventListener listener = getAdListener(key);
        if (listener != null) listener.onAdClosed();
    }

    public synchronized void remove(String key) {
        listeners.remove(key);
    }
}
