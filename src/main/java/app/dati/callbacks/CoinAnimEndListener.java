/*
 * Runs when the coin animation on the answering screen ends. It hides the animation, raises two
 * stored correct-answer counters and then opens one of two non-cancelable dialogs. Each dialog
 * gets a confirm listener that keeps a reference back to this object and its activity.
 */
package app.dati.callbacks;

import android.animation.Animator;
import android.view.View;

import app.money.core.base.util.LevelUtil;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.activity.DatiActivity;
import com.quateto.money.jubaopen.view.dialog.CorrectDialog;
import com.quateto.money.jubaopen.view.dialog.XianshiAnswerDialog;

public class CoinAnimEndListener implements Animator.AnimatorListener {

    public final DatiActivity activity;

    public CoinAnimEndListener (DatiActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationStart(Animator animation) { }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mCoinAnim.setVisibility(View.GONE);
        // Both counters read 0 when absent, so the first correct answer stores 1 in each.
        SpUtil.putInt("corrent_num_jingyan", SpUtil.getInt("corrent_num_jingyan", 0) + 1);
        SpUtil.putInt("corrent_num_jinbi", SpUtil.getInt("corrent_num_jinbi", 0) + 1);
        // The activity decides whether the answer-reveal dialog applies; otherwise a CorrectDialog
        // shows the level reward.
        if (DatiActivity.shouldShowXianshiAnswer(activity)) {
            final XianshiAnswerDialog dialog = new XianshiAnswerDialog(activity, true);
            dialog.show();
            dialog.setOnActionListener(new XianshiAnswerConfirmListener(this, dialog));
            // setCancelable(false) keeps back presses and outside taps from dismissing the dialog.
            dialog.setCancelable(false);
        } else {
            // The stored level defaults to 1 when absent, and the same level goes to the confirm
            // listener alongside the reward LevelUtil gives for it.
            int level = SpUtil.getInt("level", 1);
            final int reward = LevelUtil.getReward(level);
            final CorrectDialog dialog = new CorrectDialog(activity, reward, DatiActivity.getAnswerInfo(activity));
            dialog.show();
            dialog.setOnActionListener(new CorrectConfirmListener(this, level, dialog));
            dialog.setCancelable(false);
        }
    }

    @Override public void onAnimationCancel(Animator animation) { }

    @Override public void onAnimationRepeat(Animator animation) { }
}
