package ads.adunit;

import ads.task.TaskScheduler;

import java.util.TimerTask;

/**
 * A TimerTask that, each time it runs, asks the shared TaskScheduler to run its pending tasks.
 */
public class RefreshTask extends TimerTask {

  public final AdUnitHost owner;

  public RefreshTask(AdUnitHost owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    TaskScheduler.getInstance().runPending();
  }


}
