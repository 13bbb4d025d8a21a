/*
 * When an ad unit config finishes loading, it refreshes ExposureHelper; the loaded unit itself is
 * not read here.
 */
package ads.adunit;

import ads.config.AdUnitLoader;
import ads.config.AdUnit;
import ads.exposure.ExposureHelper;

public class ConfigCallback implements AdUnitLoader.AdUnitLoadCallback {

  public final AdUnitHost owner;

  public ConfigCallback(AdUnitHost owner) {
    this.owner = owner;
  }

  @Override
  public void onAdUnitLoaded(AdUnit result) {
    ExposureHelper.refresh();
  }


}
