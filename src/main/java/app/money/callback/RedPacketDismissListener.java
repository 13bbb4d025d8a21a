/*
 * When the timed red-packet dialog closes, this refreshes the fragment's coin notifier; the null
 * check skips the refresh if no notifier is set.
 */
package app.money.callback;

import android.content.DialogInterface;

public class RedPacketDismissListener implements DialogInterface.OnDismissListener {
    public final TimedRedPacketCallback outer;

    public RedPacketDismissListener(TimedRedPacketCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.outer.fragment.coinNotifier != null) {
            this.outer.fragment.coinNotifier.refresh();
        }
    }
}
