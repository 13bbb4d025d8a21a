/*
 * Handles the reply to a withdrawal submission. Success stores the new coin and money balance
 * through UserManager and, unless the activity is finishing, shows a message dialog whose button
 * finishes the activity. Failure shows a message dialog with no button action, so the screen stays
 * open. Error code -7 gets its own text.
 */
package app.dati.callbacks;

import android.content.Context;

import app.api.response.WithdrawResponse;
import core.dati.app.base.user.data.model.UserManager;
import app.net.ApiCallback;

import com.quateto.money.jubaopen.activity.WithDrawCheckActivity;
import com.quateto.money.jubaopen.view.dialog.MessageDialog;

public class WithdrawCheckCallback extends ApiCallback<WithdrawResponse> {

    public final WithDrawCheckActivity activity;
    public final Context context;

    public WithdrawCheckCallback(WithDrawCheckActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onSuccess(WithdrawResponse response) {
        WithdrawResponse.Data withdrawCheckData = response.data;
        // The balance is stored before the finishing check, so it is updated even when no dialog
        // follows.
        UserManager.updateBalance(withdrawCheckData.coin, withdrawCheckData.money);
        // A late response on a finishing activity builds no dialog; the balance is stored anyway.
        if (activity.isFinishing()) {
            return;
        }
        MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle("提现申请成功!");
        dialog.setMessage("我们会在15个工作日内完成审核，请您耐心等待~");
        dialog.setButtonText("知道了");
        // Finishing waits for the button tap, so the success notice stays visible until the user
        // reads it.
        dialog.setOnButtonClickListener(v -> activity.finish());
        dialog.show();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        // Code -7 means the withdrawal was already completed. Every other code, unknown ones
        // included, falls through to the generic failure message about the real-name details.
        if (errCode == -7) {
            MessageDialog dialog = new MessageDialog(context);
            dialog.setTitle("提现失败");
            dialog.setMessage("你已经完成过此提现, 去尝试其他额度的提现吧");
            dialog.setButtonText("知道了");
            dialog.show();
            return;
        }
        MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle("提现失败");
        dialog.setMessage("提现失败, 请检查您填写的实名信息, 如果信息无误, 请联系客服. 提现失败不会扣除您的金币");
        dialog.setButtonText("知道了");
        dialog.show();
    }
}
