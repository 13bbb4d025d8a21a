/*
 * Handles the account-status reply that gates a withdrawal. On success it either submits the
 * withdrawal with the amount the activity holds or opens the invite dialog. On failure it shows an
 * error toast with the code.
 */
package app.dati.callbacks;

import app.api.response.FriendInfoResponse;
import app.net.ApiCallback;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.activity.WithdrawActivity;

public class AccountStatusCallback extends ApiCallback<FriendInfoResponse> {

    public final WithdrawActivity activity;

    public AccountStatusCallback(WithdrawActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(FriendInfoResponse response) {
        FriendInfoResponse.Data statusData = response.data;
        // Both counts must reach 5; for example, friendCount 6 with activeCount 4 opens the invite
        // dialog instead of submitting.
        if (statusData.activeCount >= 5 && statusData.friendCount >= 5) {
            WithdrawActivity.accessSubmitWithdrawAmount(activity, WithdrawActivity.accessWithdrawAmount(activity));
        } else {
            // popup invite dialog
            WithdrawActivity.accessShowInviteDialog(activity, statusData.friendCount, statusData.activeCount);
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtil.show("检查账号状态错误 " + errCode + " 请联系客服");
    }
}
