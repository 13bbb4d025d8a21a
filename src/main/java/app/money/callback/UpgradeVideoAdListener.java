/*
 * Drives the upgrade task's rewarded video. When the reward is granted it loads another video for
 * the upgrade unit using the fragment's upgrade listener. When the ad closes it compares the
 * stored level with the threshold for the current stage, read from the finish counter kept by
 * TaskClaimCallback. Meeting the threshold starts the claim; otherwise it toasts that the task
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

public class UpgradeVideoAdListener extends SimpleRewardedVideoAdListener {
    public final TaskListFragment fragment;

    public UpgradeVideoAdListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem item) {
        super.onRewarded(item);
        // Preloads the next video so a later claim can start one without waiting.
        AdHelper.loadRewardedVideo(fragment.getContext(), AdUnitManager.adUnit.getUpgradeTaskVideoUnit(),
                TaskListFragment.getUpgradeVideoListener(fragment));
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        int upgradeFinishNum = SpUtil.getInt("upgrade_renwu_finish_num", 0);
        int level = SpUtil.getInt("level", 0);

        // Each finished stage raises the level required for the next claim.
        boolean finish = false;

        // Level thresholds per stage are 5, 10, 15, 30 and 50; with upgradeFinishNum 2 and level
        // 12, 12 < 15 fails.
        if (upgradeFinishNum == 0) {
            if (level >= 5) {
                finish = true;
            }
        } else if (upgradeFinishNum == 1) {
            if (level >= 10) {
                finish = true;
            }
        } else if (upgradeFinishNum == 2) {
            if (level >= 15) {
                finish = true;
            }
        } else if (upgradeFinishNum == 3) {
            if (level >= 30) {
                finish = true;
            }
        } else if (upgradeFinishNum == 4) {
            if (level >= 50) {
                finish = true;
            }
        }

        // An upgradeFinishNum of 5 or more matches no branch, so finish stays false and the toast
        // shows.
        if (finish) {
            // A successful claim lets TaskClaimCallback raise the upgrade counter, which moves the
            // next check to the next level threshold.
            TaskListFragment.claimTaskAward(fragment, 888, "upgrade_renwu_task", TaskListFragment.getUpgradeTaskIndex(fragment));
        } else {
            ToastUtil.show("请先达成任务再领取");
        }
    }
}
