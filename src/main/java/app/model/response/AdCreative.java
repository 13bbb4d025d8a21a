/*
 * Serializable creative block of an ad reply: texts plus two lists of AdItem assets.
 */
package app.model.response;

import java.io.Serializable;
import java.util.ArrayList;

public class AdCreative implements Serializable {
    public String info;
    public String title;
    public String summary;
    public ArrayList<AdItem> items;
    public ArrayList<AdItem> medias;
}
