// Stand-in for TaurusX's VAST model: the document's version and its ads' ids and titles.
package com.taurusx.ads.core.internal.creative.vast.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VAST {
    @SerializedName("@version")
    public String version;
    @SerializedName("Ad")
    public List<Ad> ads;

    public static class Ad {
        @SerializedName("@id")
        public String id;
        @SerializedName("InLine")
        public InLine inLine;
    }

    public static class InLine {
        @SerializedName("AdTitle")
        public String adTitle;
    }
}
