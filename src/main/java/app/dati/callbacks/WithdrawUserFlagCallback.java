/*
 * Callback for the server write of user_is_get_money made after a withdraw. The success and
 * failure bodies are empty, so neither outcome changes any state.
 */
package app.dati.callbacks;

import app.net.ApiCallback;

public class WithdrawUserFlagCallback extends ApiCallback<Object> {

    public final WithdrawCallback callback;

    public WithdrawUserFlagCallback(WithdrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailure(int resultCode, String message) {

    }
}
