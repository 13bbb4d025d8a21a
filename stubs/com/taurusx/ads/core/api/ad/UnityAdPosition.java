// Stand-in for the TaurusX mediation SDK: the nine places a Unity popup ad can take on the screen.
package com.taurusx.ads.core.api.ad;

public class UnityAdPosition {
    public static final int TOP_LEFT = 0, TOP_CENTER = 1, TOP_RIGHT = 2, CENTER_LEFT = 3, CENTER = 4,
            CENTER_RIGHT = 5, BOTTOM_LEFT = 6, BOTTOM_CENTER = 7, BOTTOM_RIGHT = 8;
    private static final String[] DESC = {"TopLeft", "TopCenter", "TopRight", "CenterLeft", "Center",
            "CenterRight", "BottomLeft", "BottomCenter", "BottomRight"};

    public static String getDesc(int position) {
        return position >= 0 && position < DESC.length ? DESC[position] : "Unknown(" + position + ")";
    }
}
