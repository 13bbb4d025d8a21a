/*
 * Records what the exchange SDK reports and helps tests wait for it. Each instance names one ad,
 * records its callbacks and echoes them to standard output. Static helpers reset the SDK's
 * singletons and captured traffic, and fetch and parse a bid for a slot. Others hand a prepared
 * media player to a media view, extract event actions, and pump the main looper until a condition
 * holds.
 */
package ads.exchange;

import android.content.Context;
import ads.exchange.core.AdSdkCore;
import ads.exchange.protocol.request.RequestInfo;
import app.ads.tracking.TrackerCache;
import app.downloader.DownloadManager;
import app.net.RequestSender;
import com.obtador.ads.core.download.DownloadUtils;
import java.util.*;
import android.media.MediaPlayer;
import ads.exchange.protocol.response.AdResponseParser;
import app.model.response.AdResponse;
import com.obtador.ads.widget.NathMediaView;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;

// Test helper: records and prints the SDK callbacks; waits for worker threads
public class ExchangeRecorder implements VideoAdEventListener {
    public final String name;
    /**
     * A copy-on-write list, so callbacks from worker threads can be added while the test thread
     * reads it.
     */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public ExchangeRecorder(String name) {
        this.name = name;
    }

    public void add(String call) {
        calls.add(call);
        System.out.println("[" + name + "] " + call);
    }

    @Override public void onAdLoaded() { add("loaded"); }
    /**
     * Failures keep their code, so different failures stay distinguishable in the output.
     */
    @Override public void onAdFailedToLoad(AdError error) { add("failed " + error.code); }
    @Override public void onAdShown() { add("shown"); }
    @Override public void onAdClicked() { add("clicked"); }
    @Override public void onAdClosed() { add("closed"); }
    @Override public void onRewarded(Rewards.Reward reward) { add("rewarded"); }
    @Override public void onVideoStart() { add("video start"); }
    @Override public void onVideoCompleted() { add("video completed"); }

    // A fresh SDK per test: records cleared, singletons dropped, initialised as "test-app"
    public static void reset(Context context) {
        // Captured requests, events and tracker hits are static, so without clearing they would
        // carry over between tests.
        RequestSender.adRequests.clear();
        RequestSender.events.clear();
        RequestSender.trackerHits.clear();
        // The core, tracker cache and download singletons are dropped so the init below starts
        // with no earlier state.
        AdSdkCore.instance = null;
        TrackerCache.instance = null;
        DownloadUtils.instance = null;
        DownloadManager.instance = null;
        // System properties set by earlier tests are cleared before the re-initialisation.
        System.clearProperty("ads.exchange.server");
        System.clearProperty("ads.config.dislike_control");
        System.clearProperty("ads.config.dislike_url");
        AdSdkHelper.initSdk(context, "test-app");
    }

    // The stand-in server's bid for a slot, keyed with the SDK's app id, as the SDK parses it
    public static AdResponse bid(String slot) {
        try {
            // The slot is sent as JSON with the key from RequestInfo, and the reply is parsed by
            // the SDK's own parser, so callers get the same model the SDK builds.
            String reply = RequestSender.bid(new JSONObject().put("slot_id", slot), RequestInfo.getRequestKey());
            return AdResponseParser.parse(new JSONObject(reply)).getResult().getAd();
        } catch (Exception e) {
            // Checked failures are rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    // The player's video gets ready: a media player of the given length reaches the view
    public static MediaPlayer prepare(NathMediaView view, int durationMillis) {
        MediaPlayer player = new MediaPlayer();
        // Media info must be registered for the source before prepare(), or the shadow player has
        // no duration to report.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("exchange-video"), new ShadowMediaPlayer.MediaInfo(durationMillis, 0));
        try {
            player.setDataSource("exchange-video");
            player.prepare();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The prepared player reaches the view through its video view's own prepared listener, as
        // if the view had prepared it itself.
        Shadows.shadowOf(NathMediaView.getVideoView(view)).getOnPreparedListener().onPrepared(player);
        return player;
    }

    // Actions of the recorded events
    public static List<String> actions() {
        List<String> actions = new ArrayList<>();
        // Each event is a JSON string; the regex keeps only the action value, and an event without
        // an action field is left unchanged.
        for (String event : RequestSender.events) actions.add(event.replaceAll(".*\"action\":\"([^\"]*)\".*", "$1"));
        return actions;
    }

    // Runs the main looper 25 ms a step until done holds, at most 5 s
    public static void await(BooleanSupplier done) {
        // Up to 200 steps of 25 ms, about 5 s in all; each step advances the looper and lets real
        // time pass, so main-thread tasks and worker threads both progress.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle runs whatever the final step posted; a condition that never held ends the
        // wait without any error.
        ShadowLooper.idleMainLooper();
    }
}
