/*
 * Completion handler handed to updateUserData when TaskClaimCallback syncs the upgrade finish
 * count; it keeps that claim callback and takes no action on either outcome.
 */
package app.money.callback;

import app.net.ApiCallback;

public class LevelCountSyncCallback extends ApiCallback<Object> {
    public final TaskClaimCallback owner;

    public LevelCountSyncCallback(TaskClaimCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFailure(int code, String message) {

    }
}
