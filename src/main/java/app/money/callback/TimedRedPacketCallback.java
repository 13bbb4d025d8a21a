package app.money.callback;

import app.ads.unit.AdUnitManager;
import app.data.bean.AwardResponse;
import app.net.ApiCallback;
import app.dati.money.core.stat.EventTracker;

import com.quateto.money.jubaopen.fragment.TaskFragment;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

/**
 * Shows the reward dialog when the timed red-packet request succeeds. A failure shows nothing.
 */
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
        AwardCoinDarkDialog dialog2 = new AwardCoinDarkDialog(this.fragment.getContext());
        // The %d is the amount the server granted in the result.
        dialog2.setMessage("定时红包奖励+%d金币", new Object[]{Integer.valueOf(data.reward.amount)});
        dialog2.setDoubleButton(AdUnitManager.adUnit.getDoubleCoinUnit(), "金币翻倍", new Object[0]);
        dialog2.setNativeAdUnit(AdUnitManager.adUnit.getRedPacketUnit());
        dialog2.reset();
        dialog2.setBadge("x2", true);
        dialog2.setListener(new RedPacketDialogListener(this, data));
        dialog2.show(this.fragment.getActivity());
        // Attached after show(). It refreshes the coin notifier on any dismissal, whether by
        // confirm or otherwise.
        dialog2.setOnDismissListener(new RedPacketDismissListener(this));
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
