/*
 * Handles the reply to the idiom-task award request. Success stores task state 2, refreshes
 * TaskListFragment's list, then shows an AwardCoinDarkDialog set up with the task ad units, an x2
 * badge and the awarded coins, whose double step goes to IdiomDoubleDialogListener. The welfare
 * event is logged last. Every failure toasts the server message.
 */
package app.money.callback;

import app.ads.unit.AdUnitManager;
import app.dati.money.core.stat.EventTracker;
import app.net.ApiCallback;
import app.data.bean.AwardResponse;
import core.dati.app.base.util.SpUtil;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.fragment.TaskListFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class IdiomTaskCallback extends ApiCallback<AwardResponse> {
    public final TaskListFragment fragment;

    public IdiomTaskCallback(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AwardResponse award) {
        SpUtil.put("sp_task_user_cahngyu", 2);
        TaskListFragment.refreshTaskList(fragment);

        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setNativeAdUnit(AdUnitManager.adUnit.getTaskDialogNativeUnit());
        dialog.setCloseAdUnit(AdUnitManager.adUnit.getTaskDialogCloseUnit());
        dialog.setDoubleButton(AdUnitManager.adUnit.getTaskDoubleVideoUnit(), "点击翻倍", new Object[0]);
        dialog.setBadge("x2", true);
        dialog.setListener(new IdiomDoubleDialogListener(this, award));
        dialog.setCoinText("恭喜获得+%d金币", new Object[]{award.data.coins});
        dialog.show(fragment.getActivity());

        EventTracker.getInstance().onEvent("new_idiom_welfare");
    }

    @Override
    public void onFailure(int code, String message) {
        // Only codes -7 and -8 also store state 2 and refresh the list, as success does; any other
        // code changes nothing but the toast.
        if (code == -7 || code == -8) {
            SpUtil.put("sp_task_user_cahngyu", 2);
            TaskListFragment.refreshTaskList(fragment);
        }
        ToastUtil.show(message);
    }
}
