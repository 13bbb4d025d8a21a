/*
 * Serializable asset of an ad creative: its address, width and height.
 */
package app.model.response;

import java.io.Serializable;

public class AdItem implements Serializable {
    public String url;
    public int width;
    public int height;
}
