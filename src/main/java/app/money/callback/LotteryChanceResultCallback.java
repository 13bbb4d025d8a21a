/*
 * Result callback for the "true" used-chance flag that LotteryChanceCallback posts. Both outcomes
 * are ignored, and it holds the callback that sent the request.
 */
package app.money.callback;

import app.net.ApiCallback;

public class LotteryChanceResultCallback extends ApiCallback<Object> {
    public final LotteryChanceCallback callback;

    public LotteryChanceResultCallback(LotteryChanceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
