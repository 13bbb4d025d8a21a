package ads.adunit;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.config.AdUnitLoader;

import java.util.Timer;

/**
 * The mediation SDK's host, started once with the app: it follows the activities, starts the core on
 * the main thread, fetches the given units' configs and sends pending work once a minute.
 */
public class AdUnitHost {
    public static final long REFRESH_PERIOD = 60 * 1000;

    public final Context context;
    public final Timer timer = new Timer("AdUnitHost", true);

    public AdUnitHost(Context context, String... adUnitIds) {
        this.context = context.getApplicationContext();
        ((Application) this.context).registerActivityLifecycleCallbacks(new ActivityTracker(this));
        new Handler(Looper.getMainLooper()).post(new SdkInitTask(this));
        for (String adUnitId : adUnitIds) {
            AdUnitLoader.getInstance().load(this.context, adUnitId, new ConfigCallback(this));
        }
        timer.schedule(new RefreshTask(this), 0, REFRESH_PERIOD);
    }

    public static Context getContext(AdUnitHost host) {
        return host.context;
    }
}
