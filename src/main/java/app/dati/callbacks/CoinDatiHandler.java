/*
 * Runs the coin quiz screen from its message queue. Message 0 shows the next question, or a result
 * dialog once the questions are used up. Message 1 adds one tili and queues the next one, and
 * message 5 counts down the timer label one second at a time. The handler keeps no state of its
 * own: it reads and writes the activity's question index, right count and remaining time through
 * static accessors, and stores tili in SpUtil.
 */
package app.dati.callbacks;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import core.dati.app.base.util.GameConfig;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.activity.CoinDatiActivity;
import com.quateto.money.jubaopen.view.dialog.CoinResultDialog;

public class CoinDatiHandler extends Handler {

    public final CoinDatiActivity activity;

    public CoinDatiHandler(CoinDatiActivity activity) {
        this.activity = activity;
    }

    // 0: next question, 1: one point of tili recovered, 5: countdown tick of the recovery timer
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                CoinDatiActivity.incrementQuestionIndex(activity);
                // The index is advanced before this check. With 5 questions, indices 0 to 4 show a
                // question, and the next message (index 5) opens the result dialog.
                if (CoinDatiActivity.getQuestionIndex(activity) < CoinDatiActivity.getQuestions(activity).size()) {
                    //答题区域
                    activity.mQuestionTip.setVisibility(View.VISIBLE);
                    activity.mQuestion.setText(CoinDatiActivity.getQuestions(activity).get(CoinDatiActivity.getQuestionIndex(activity)).title);
                    // The shown number is one-based, so index 2 shows as the third question. The
                    // total comes from getQuestionCount, not from the list size.
                    activity.mTip.setText("第" + (CoinDatiActivity.getQuestionIndex(activity) + 1) + "题,共" + CoinDatiActivity.getQuestionCount(activity) + "题");
                    CoinDatiActivity.getAnswerAdapter(activity).setAnswerEnabled(true);
                    // The old selection is cleared and answers are enabled again before the new
                    // list goes in, so the last question's pick does not carry over.
                    CoinDatiActivity.getAnswerAdapter(activity).setSelection(-1, -1);
                    CoinDatiActivity.getAnswerAdapter(activity).setAnswers(CoinDatiActivity.getQuestions(activity).get(CoinDatiActivity.getQuestionIndex(activity)).answers);
                    CoinDatiActivity.getAnswerAdapter(activity).notifyDataSetChanged();

                } else {
                    // A perfect round passes 0 and uses CoinResultListener. Any miss passes the
                    // wrong count and uses CoinBonusDialogListener: 10 questions with 7 right
                    // passes 3.
                    if (CoinDatiActivity.getRightCount(activity) == CoinDatiActivity.getQuestionCount(activity)) {
                        CoinResultDialog dialog = new CoinResultDialog(activity, true, 0);
                        dialog.show();
                        dialog.setListener(new CoinResultListener(this, dialog));
                        dialog.setCancelable(false);
                    } else {
                        CoinResultDialog dialog = new CoinResultDialog(activity, false, CoinDatiActivity.getQuestionCount(activity) - CoinDatiActivity.getRightCount(activity));
                        dialog.show();
                        dialog.setListener(new CoinBonusDialogListener(this, dialog));
                        dialog.setCancelable(false);
                    }
                }
                break;
            }
            case 1: {
                // When no value is stored, tili defaults to the maximum, so this message changes
                // nothing.
                int tili = SpUtil.getInt("tili", GameConfig.tiliMax);
                if (tili < GameConfig.tiliMax) {
                    tili++;
                    SpUtil.putInt("tili", tili);
                    activity.mTili.setText(tili + "/" + GameConfig.tiliMax);
                    // Reaching the maximum sets tili_time to 0 and queues nothing more. Below the
                    // maximum, the next message 1 is queued one full period later: 5 minutes gives
                    // 300000 ms.
                    if (tili == GameConfig.tiliMax) {
                        SpUtil.putLong("tili_time", 0L);
                    } else {
                        SpUtil.putLong("tili_time", System.currentTimeMillis());
                        CoinDatiActivity.getHandler(activity).sendEmptyMessageDelayed(1, CoinDatiActivity.getTiliRecoverMinutes(activity) * 60 * 1000);
                        CoinDatiActivity.setTiliRemainTime(activity, CoinDatiActivity.getTiliRecoverMinutes(activity) * 60 * 1000);
                        activity.mTiliTime.setText(CoinDatiActivity.formatTime(activity, CoinDatiActivity.getTiliRemainTime(activity)));
                        // Any pending tick is removed first, so only one countdown runs against
                        // the newly reset time.
                        CoinDatiActivity.getHandler(activity).removeMessages(5);
                        CoinDatiActivity.getHandler(activity).sendEmptyMessageDelayed(5, 1000);
                    }
                }
                break;
            }
            case 5: {
                CoinDatiActivity.setTiliRemainTime(activity, CoinDatiActivity.getTiliRemainTime(activity) - 1000);
                if (CoinDatiActivity.getTiliRemainTime(activity) > 0) {
                    activity.mTiliTime.setText(CoinDatiActivity.formatTime(activity, CoinDatiActivity.getTiliRemainTime(activity)));
                    sendEmptyMessageDelayed(5, 1000);
                } else {
                    activity.mTiliTime.setText("");
                }
                break;
            }
        }
    }
}
