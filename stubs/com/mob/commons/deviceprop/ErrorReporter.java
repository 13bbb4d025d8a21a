// Stand-in for MobTech's error reporter: logs the error.
package com.mob.commons.deviceprop;

import android.util.Log;

public class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(Throwable t) {
        Log.w("MobErrorReporter", t);
    }
}
