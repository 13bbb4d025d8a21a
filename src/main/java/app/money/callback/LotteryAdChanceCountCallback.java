/*
 * Result callback for the used-ad-chance count that LotteryAdListener posts. Both outcomes are
 * ignored, and it holds the listener that sent the request.
 */
package app.money.callback;

import app.net.ApiCallback;

public class LotteryAdChanceCountCallback extends ApiCallback<Object> {
    public final LotteryAdListener listener;
    public LotteryAdChanceCountCallback(LotteryAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {}

    @Override
    public void onFailure(int code, String msg) {

    }
}
