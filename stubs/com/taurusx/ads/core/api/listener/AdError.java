// Stand-in for the TaurusX mediation SDK: an ad error with a code and a message that callers extend.
package com.taurusx.ads.core.api.listener;

public class AdError {
    public static final int CODE_INTERNAL_ERROR = 0;
    public static final int CODE_INVALID_REQUEST = 1;
    public static final int CODE_NETWORK_ERROR = 2;
    public static final int CODE_NO_FILL = 3;
    public static final int CODE_OVER_IMP_CAP = 4;
    public static final int CODE_IN_IMP_PACE = 5;

    private final int code;
    private String message;
    private String innerMessage;
    private boolean adUnitLevelError;
    private Object adUnit;
    private long adUnitFailedSpentTime;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError INTERNAL_ERROR() {
        return new AdError(CODE_INTERNAL_ERROR, "Internal Error");
    }

    public static AdError INVALID_REQUEST() {
        return new AdError(CODE_INVALID_REQUEST, "Invalid Request");
    }

    public static AdError NETWORK_ERROR() {
        return new AdError(CODE_NETWORK_ERROR, "Network Error");
    }

    public static AdError NO_FILL() {
        return new AdError(CODE_NO_FILL, "No Fill");
    }

    public static AdError OVER_IMP_CAP() {
        return new AdError(CODE_OVER_IMP_CAP, "Over Impression Cap");
    }

    public static AdError IN_IMP_PACE() {
        return new AdError(CODE_IN_IMP_PACE, "In Impression Pace");
    }

    public AdError appendError(String error) {
        message = message + ": " + error;
        return this;
    }

    public AdError innerMessage(String innerMessage) {
        this.innerMessage = innerMessage;
        return this;
    }

    public AdError setIsAdUnitLevelError(boolean adUnitLevelError, Object adUnit) {
        this.adUnitLevelError = adUnitLevelError;
        this.adUnit = adUnit;
        return this;
    }

    public AdError setAdUnitFailedSpentTime(long time) {
        this.adUnitFailedSpentTime = time;
        return this;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message
                + (innerMessage != null ? ", inner=" + innerMessage : "")
                + (adUnitLevelError ? ", adUnit=" + adUnit + ", spent=" + adUnitFailedSpentTime : "") + "}";
    }
}
