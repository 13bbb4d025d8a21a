package app.money.callback;

import app.net.ApiCallback;

/**
 * Callback for the ad-chance count that LotteryAdListener posts after a lottery ad closes.
 */
public class LotteryAdCallbackB extends ApiCallback<Object> {
    public final LotteryAdListener callback;
    public LotteryAdCallbackB(LotteryAdListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object mode) {}

    @Override
    public void onFailure(int code, String msg) {

    }
}
