/*
 * Result callback for the "0" ad-chance count that AdChanceCallback posts. Success and failure are
 * both ignored, and it holds the callback that sent the request.
 */
package app.money.callback;

import app.net.ApiCallback;

public class LotteryAdResultCallback extends ApiCallback<Object> {
    public final AdChanceCallback callback;

    public LotteryAdResultCallback(AdChanceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
