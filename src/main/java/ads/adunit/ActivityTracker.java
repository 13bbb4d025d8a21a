/*
 * Forwards each Android activity lifecycle event to the singleton ActivityObserver, one call per
 * event, so the observer sees every created, started, resumed, paused, stopped and destroyed
 * activity once this tracker is registered with the Application.
 */
package ads.adunit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ads.lifecycle.ActivityObserver;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

  public final AdUnitHost owner;

  public ActivityTracker(AdUnitHost owner) {
    this.owner = owner;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    ActivityObserver.getInstance().onCreate(activity);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    ActivityObserver.getInstance().onDestroy(activity);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    ActivityObserver.getInstance().onPause(activity);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    ActivityObserver.getInstance().onResume(activity);
  }

  /**
   * Save-state events are not forwarded, so ActivityObserver only receives the six
   * create/start/resume/pause/stop/destroy transitions.
   */
  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    ActivityObserver.getInstance().onStart(activity);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    ActivityObserver.getInstance().onStop(activity);
  }


}
