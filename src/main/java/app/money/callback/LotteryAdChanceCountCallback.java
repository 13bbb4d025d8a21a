package app.money.callback;

import app.net.ApiCallback;

/**
 * Callback for the ad-chance count that LotteryAdListener posts after a lottery ad closes.
 */
public class LotteryAdChanceCountCallback extends ApiCallback<Object> {
    public final LotteryAdListener callback;
    public LotteryAdChanceCountCallback(LotteryAdListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {}

    @Override
    public void onFailure(int code, String msg) {

    }
}
