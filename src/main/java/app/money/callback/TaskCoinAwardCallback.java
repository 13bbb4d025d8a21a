/*
 * Shows the coin dialog for a plain task award, using the task ad units and the amount from the
 * reply; it offers no doubling button and gives no feedback on failure.
 */
package app.money.callback;

import app.ads.unit.AdUnitManager;
import app.net.ApiCallback;
import app.data.bean.AwardResponse;

import com.quateto.money.jubaopen.fragment.TaskListFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class TaskCoinAwardCallback extends ApiCallback<AwardResponse> {
    public final TaskListFragment fragment;

    public TaskCoinAwardCallback(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AwardResponse result) {
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(fragment.getContext());
        dialog.setNativeAdUnit(AdUnitManager.adUnit.getTaskDialogNativeUnit());
        dialog.setCloseAdUnit(AdUnitManager.adUnit.getTaskDialogCloseUnit());
        // An award of 30 coins renders as "恭喜获得+30金币".
        dialog.setCoinText("恭喜获得+%d金币", new Object[]{result.data.coins});
        dialog.show(fragment.getActivity());
    }

    @Override
    public void onFailure(int code, String message) {
    }
}
