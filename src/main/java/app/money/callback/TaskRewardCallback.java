/*
 * Handles claiming the daily task reward for DatiFragment. Success shows a toast and stores
 * today's formatted date under the daily reward key; failure shows a toast that includes the
 * server message.
 */
package app.money.callback;

import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import core.dati.app.base.util.DateUtil;
import core.dati.app.base.util.SpUtil;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.DatiFragment;

public class TaskRewardCallback extends ApiCallback<AwardResponse> {
    public final DatiFragment fragment;

    public TaskRewardCallback(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AwardResponse data) {
        ToastUtil.show("领取成功");
        // The date is saved only on success, so a failed claim leaves the previous date in place.
        SpUtil.put("sp_task_daily_jiangli_date", DateUtil.format(DateUtil.DATE_FORMAT));
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastUtil.show("领取失败：" + msg);
    }
}
