// Stand-in for the TaurusX mediation core: knows the app's resumed activity.
package ads.lifecycle;

import android.app.Activity;

public class ActivityObserver {
    private static final ActivityObserver INSTANCE = new ActivityObserver();
    public Activity resumed;

    public static ActivityObserver getInstance() {
        return INSTANCE;
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
        resumed = activity;
    }

    public void onPause(Activity activity) {
        if (resumed == activity) resumed = null;
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
        if (resumed == activity) resumed = null;
    }
}
