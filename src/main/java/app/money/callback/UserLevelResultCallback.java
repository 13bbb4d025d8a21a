/*
 * Result callback for the level "1" that UserLevelCallback posts. Both outcomes are ignored, and
 * it holds the callback that sent the request.
 */
package app.money.callback;

import app.net.ApiCallback;

public class UserLevelResultCallback extends ApiCallback<Object> {
    public final UserLevelCallback callback;

    public UserLevelResultCallback(UserLevelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
