package app.dati.callbacks;

import app.dati.quiz.main.analytics.StatsReporter;
import app.dati.quiz.main.bean.PunchRecord;
import app.dati.quiz.main.data.model.RewardResult;
import app.dati.quiz.main.request.ListCallback;
import app.dati.quiz.main.util.ToastUtil;

import com.quateto.money.jubaopen.activity.PunchActivity;

import java.util.List;

public class PunchListCallback extends ListCallback<List<PunchRecord>> {

    public final PunchActivity activity;
    public final boolean makeup;

    public PunchListCallback(PunchActivity activity, boolean makeup) {
        this.activity = activity;
        this.makeup = makeup;
    }

    @Override
    public void onResult(int resultCode, String message, List<PunchRecord> t, RewardResult teach) {
        // The list is replaced in place, keeping the adapter's backing list; the reward is stored
        // before the dialog that shows it.
        if (resultCode == ListCallback.CODE_SUCCESS) {
            activity.punchRecords.clear();
            activity.punchRecords.addAll(t);
            activity.adapter.notifyDataSetChanged();
            PunchActivity.setReward(activity, teach);
            PunchActivity.showRewardDialog(activity);
            // makeup selects which punch event is reported.
            if (makeup) {
                StatsReporter.getInstance().onEvent("inner_makeup_punch");
            } else {
                StatsReporter.getInstance().onEvent("inner_punch");
            }
        } else {
            // Any other code shows only the server message and leaves the list unchanged.
            ToastUtil.show(message);
        }
    }
}
