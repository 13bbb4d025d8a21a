/*
 * Completion handler handed to updateUserData when TaskClaimCallback syncs the quiz finish count;
 * it keeps that claim callback and takes no action on either outcome.
 */
package app.money.callback;

import app.net.ApiCallback;

public class FinishCountSyncCallback extends ApiCallback<Object> {
    public final TaskClaimCallback owner;

    public FinishCountSyncCallback(TaskClaimCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFailure(int code, String message) {

    }
}
