/*
 * Serializable holder of the AdConfig that an ad reply carries.
 */
package app.model.response;

import app.core.bean.AdConfig;
import java.io.Serializable;

public class AdData implements Serializable {
    public AdConfig config;
}
