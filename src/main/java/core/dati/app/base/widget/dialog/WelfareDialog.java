/*
 * Shows the new-user red packet amount, and the claim button asks ApiService to claim the
 * "new_user_welfare" reward. WelfareAwardCallback closes the dialog and calls the listener on
 * success, and toasts on failure, leaving the dialog open.
 */
package core.dati.app.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.money.core.base.ui.widget.CoinWatcher;
import app.net.ApiService;
import core.dati.app.base.callback.WelfareAwardCallback;

import com.quateto.money.jubaopen.R;

/**
 * The new-user red packet: claiming it adds its coins through the backend.
 */
public class WelfareDialog extends Dialog implements View.OnClickListener {

    public CoinWatcher.CoinChangeListener listener;
    /**
     * Read once at construction, so the amount shown and the amount claimed are the same.
     */
    public final int amount = ApiService.getNewRedAmount();

    public WelfareDialog(Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_welfare_layout);
        ((TextView) findViewById(R.id.welfare_amount)).setText(amount + "金币");
        findViewById(R.id.welfare_get).setOnClickListener(this);
    }

    public void setListener(CoinWatcher.CoinChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The callback calls listener without a null check, so setListener must come before a
        // successful claim.
        ApiService.claimTaskReward(getContext(), "new_user_welfare", amount, 0, "新人红包", new WelfareAwardCallback(this));
    }
}
