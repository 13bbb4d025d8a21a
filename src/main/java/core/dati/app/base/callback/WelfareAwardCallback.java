package core.dati.app.base.callback;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.util.ToastUtil;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;
import core.dati.app.base.util.SpUtil;
import core.dati.app.base.widget.dialog.WelfareDialog;

/**
 * Result of the new-user red packet: it is marked as taken so it does not show again, and the
 * coins join the user's balance.
 */
public class WelfareAwardCallback extends ApiCallback<AwardResponse> {

    public final WelfareDialog dialog;

    public WelfareAwardCallback(WelfareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(AwardResponse data) {
        SpUtil.put("SP_task_user_welfare", 1);
        UserInfo user = UserManager.get();
        if (user != null) {
            user.coin += data.data.coins;
        }
        dialog.dismiss();
        dialog.listener.onCoinChanged();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
