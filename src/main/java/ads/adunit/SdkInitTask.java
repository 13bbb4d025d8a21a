package ads.adunit;

import ads.init.SdkInitializer;

/**
 * A Runnable that initialises the SDK through SdkInitializer with the owner's context, on
 * whichever thread runs it.
 */
public class SdkInitTask implements Runnable {

  public final AdUnitHost owner;

  public SdkInitTask(AdUnitHost owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    SdkInitializer.init(AdUnitHost.getContext(owner));
  }


}
