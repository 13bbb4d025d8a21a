/*
 * Drives the quiz task's rewarded video. When the reward is granted it loads another video for the
 * quiz unit using the fragment's quiz listener. When the ad closes it compares the stored
 * correct-answer count with the threshold for the current stage, read from the finish counter kept
 * by TaskClaimCallback. Meeting the threshold starts the claim; otherwise it toasts that the task
 * must be completed first.
 */
package app.money.callback;

import app.ads.unit.AdUnitManager;
import core.dati.app.base.util.SpUtil;
import app.util.ToastUtil;
import app.util.AdHelper;

import com.quateto.money.jubaopen.fragment.TaskListFragment;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class TaskVideoAdListener extends SimpleRewardedVideoAdListener {
    public final TaskListFragment fragment;

    public TaskVideoAdListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem item) {
        super.onRewarded(item);
        // Preloads the next video so a later claim can start one without waiting.
        AdHelper.loadRewardedVideo(fragment.getContext(), AdUnitManager.adUnit.getQuizTaskVideoUnit(),
                TaskListFragment.getQuizVideoListener(fragment));
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        int correctNum = SpUtil.getInt("dati_correct_num", 0);
        int finishNum = SpUtil.getInt("dati_renwu_finish_num", 0);

        // Each finished stage raises the number of correct answers required for the next claim.
        boolean finish = false;

        // Thresholds per stage are 10, 100, 1000, 5000 and 10000; with finishNum 1 and 250 correct
        // answers, 250 >= 100 passes.
        if (finishNum == 0) {
            if (correctNum >= 10) {
                finish = true;
            }
        } else if (finishNum == 1) {
            if (correctNum >= 100) {
                finish = true;
            }
        } else if (finishNum == 2) {
            if (correctNum >= 1000) {
                finish = true;
            }
        } else if (finishNum == 3) {
            if (correctNum >= 5000) {
                finish = true;
            }
        } else if (finishNum == 4) {
            if (correctNum >= 10000) {
                finish = true;
            }
        }

        // A finishNum of 5 or more matches no branch, so finish stays false and only the toast
        // appears.
        if (finish) {
            // A successful claim lets TaskClaimCallback raise the finish counter, which moves the
            // next check up one threshold.
            TaskListFragment.claimTaskAward(fragment, 888, "dati_renwu_task", TaskListFragment.getQuizTaskIndex(fragment));
        } else {
            ToastUtil.show("请先达成任务再领取");
        }
    }
}
