package app.money.callback;

import app.money.core.base.model.response.TimedRewardResult;
import app.money.core.base.net.ApiCallback;
import app.money.core.base.util.DateUtil;
import app.money.core.base.util.Prefs;
import app.money.core.base.util.Toast;

import com.quateto.money.jubaopen.fragment.DatiFragment;

public class TaskRewardCallback extends ApiCallback<TimedRewardResult> {
    public final DatiFragment fragment;

    public TaskRewardCallback(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TimedRewardResult data) {
        Toast.show("领取成功");
        // Today's date is stored only on success. A failure leaves the key unchanged and shows the
        // server message.
        Prefs.put("sp_task_daily_jiangli_date", DateUtil.format(DateUtil.DATE_FORMAT));
    }

    @Override
    public void onFailure(int code, String msg) {
        Toast.show("领取失败：" + msg);
    }
}
