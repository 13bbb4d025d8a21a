/*
 * Handles the result of a punch or a makeup punch. On success it refills the activity's record
 * list in place, refreshes the adapter, stores the award and shows the reward dialog. It then logs
 * an event chosen by the makeup flag. Any other code shows the server message as a toast.
 */
package app.dati.callbacks;

import app.dati.money.core.stat.EventTracker;
import app.entity.PunchRecord;
import app.data.bean.AwardResponse;
import app.net.DataCallback;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.activity.PunchActivity;

import java.util.List;

public class PunchListCallback extends DataCallback<List<PunchRecord>> {

    public final PunchActivity activity;
    public final boolean makeup;

    public PunchListCallback(PunchActivity activity, boolean makeup) {
        this.activity = activity;
        this.makeup = makeup;
    }

    @Override
    public void onResult(int resultCode, String message, List<PunchRecord> records, AwardResponse award) {
        if (resultCode == DataCallback.CODE_SUCCESS) {
            activity.punchRecords.clear();
            // records must not be null on success, since addAll is called on it directly.
            activity.punchRecords.addAll(records);
            activity.adapter.notifyDataSetChanged();
            PunchActivity.setReward(activity, award);
            PunchActivity.showRewardDialog(activity);
            if (makeup) {
                EventTracker.getInstance().onEvent("inner_makeup_punch");
            } else {
                EventTracker.getInstance().onEvent("inner_punch");
            }
        } else {
            ToastUtil.show(message);
        }
    }
}
