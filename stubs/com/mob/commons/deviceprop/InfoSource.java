// Stand-in for MobTech's device-property source base: keeps the last values a subclass reports.
package com.mob.commons.deviceprop;

import android.content.Context;

public abstract class InfoSource {
    public Context context;
    public InfoResult latest = new InfoResult();

    public InfoSource(Context context) {
        this.context = context;
    }

    public abstract InfoResult buildInfo();

    public boolean isEnabled() {
        return false;
    }

    public String fallbackSba() {
        return "";
    }

    public void updateBase(String value) {
        latest.base = value;
    }

    public void updateSba(String value) {
        latest.sba = value;
    }

    public void updateU(String value) {
        latest.u = value;
    }
}
