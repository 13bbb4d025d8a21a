// Stand-in for MobTech's device-property result bean.
package com.mob.commons.deviceprop;

public class InfoResult {
    public String base;
    public String u;
    public String sba;
}
