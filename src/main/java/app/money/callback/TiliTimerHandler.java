/*
 * Drives recovery of "tili" on DatiFragment through two message types that share the fragment's
 * handler and countdown. Message 1 adds one point, up to GameConfig.tiliMax. While the value is
 * still below max, it records the time, schedules the next message 1 and restarts the one-second
 * countdown. Once the value reaches max, it clears tili_time and stops. Message 2 removes a second
 * from the countdown each tick, and clears the label when the countdown reaches zero.
 */
package app.money.callback;

import android.os.Handler;
import android.os.Message;

import core.dati.app.base.util.SpUtil;
import core.dati.app.base.util.GameConfig;

import com.quateto.money.jubaopen.fragment.DatiFragment;

public class TiliTimerHandler extends Handler {

    public final DatiFragment fragment;

    public TiliTimerHandler(DatiFragment fragment) {
        this.fragment = fragment;
    }

    // what 1: recover one point of stamina; what 2: one-second countdown tick
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // When nothing is stored, the value defaults to max, so no recovery takes place.
            int tili = SpUtil.get("tili", GameConfig.tiliMax);
            if (tili < GameConfig.tiliMax) {
                tili++;
                SpUtil.put("tili", tili);
                this.fragment.mTili.setText(tili + "/" + GameConfig.tiliMax);
                // Example with a max of 5: going from 4 to 5 stores tili_time 0 and returns
                // without scheduling anything.
                if (tili == GameConfig.tiliMax) {
                    SpUtil.put("tili_time", 0L);
                    return;
                }
                SpUtil.put("tili_time", System.currentTimeMillis());
                // The delay converts minutes to milliseconds; 5 minutes gives 300000.
                DatiFragment.getHandler(this.fragment).sendEmptyMessageDelayed(1, DatiFragment.getTiliRecoverMinutes(this.fragment) * 60 * 1000);
                DatiFragment.setTiliCountdown(this.fragment, DatiFragment.getTiliRecoverMinutes(this.fragment) * 60 * 1000);
                this.fragment.mTiliTime.setText(DatiFragment.formatTiliCountdown(this.fragment, DatiFragment.getTiliCountdown(this.fragment)));
                // Pending tick messages are removed first so that only one countdown chain runs at
                // a time.
                DatiFragment.getHandler(this.fragment).removeMessages(2);
                DatiFragment.getHandler(this.fragment).sendEmptyMessageDelayed(2, 1000L);
            }
        } else if (msg.what == 2) {
            // Example: 2500 ms left becomes 1500, which is shown, and another tick is queued; from
            // 1000 the countdown reaches 0 and the label is cleared.
            DatiFragment.setTiliCountdown(this.fragment, DatiFragment.getTiliCountdown(this.fragment) - 1000L);
            if (DatiFragment.getTiliCountdown(this.fragment) > 0L) {
                this.fragment.mTiliTime.setText(DatiFragment.formatTiliCountdown(this.fragment, DatiFragment.getTiliCountdown(this.fragment)));
                sendEmptyMessageDelayed(2, 1000L);
                return;
            }
            this.fragment.mTiliTime.setText("");
        }
    }
}
