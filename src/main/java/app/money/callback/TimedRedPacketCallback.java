/*
 * Shows the result of a timed red-packet claim. It tracks an event, then builds an award dialog
 * with the granted amount, a double-coin ad button, a native ad unit and an x2 badge. It attaches
 * RedPacketDialogListener for confirm and RedPacketDismissListener for dismissal. Failures are
 * ignored.
 */
package app.money.callback;

import app.ads.unit.AdUnitManager;
import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.dati.money.core.stat.EventTracker;

import com.quateto.money.jubaopen.fragment.TaskFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

public class TimedRedPacketCallback extends ApiCallback<AwardResponse> {
    public final TaskFragment fragment;
    public final int position;

    public TimedRedPacketCallback(TaskFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(AwardResponse data) {
        EventTracker.instance().track("timed_redpacket_award");
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(this.fragment.getContext());
        // The %d is the amount the server granted in the result.
        dialog.setMessage("定时红包奖励+%d金币", new Object[]{data.reward.amount});
        dialog.setDoubleButton(AdUnitManager.adUnit.getDoubleCoinUnit(), "金币翻倍", new Object[0]);
        dialog.setNativeAdUnit(AdUnitManager.adUnit.getRedPacketUnit());
        dialog.reset();
        dialog.setBadge("x2", true);
        // The listener keeps this callback and the response, so that confirming can grant the
        // award by its record id.
        dialog.setListener(new RedPacketDialogListener(this, data));
        dialog.show(this.fragment.getActivity());
        // The dismiss listener is attached after show; closing the dialog then refreshes the coin
        // notifier.
        dialog.setOnDismissListener(new RedPacketDismissListener(this));
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
