package app.dati.callbacks;

import com.quateto.money.jubaopen.activity.DatiActivity;
import com.quateto.money.jubaopen.view.dialog.XianshiAnswerDialog;

/**
 * Confirm of the time-out dialog: the answer still counts for exp, then the next question follows.
 */
public class XianshiAnswerConfirmListener implements XianshiAnswerDialog.OnActionListener {

    public final CoinAnimEndListener owner;
    public final XianshiAnswerDialog dialog;

    public XianshiAnswerConfirmListener(CoinAnimEndListener owner, XianshiAnswerDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        DatiActivity.addExp(owner.activity, DatiActivity.RIGHT_EXP);
        DatiActivity.getHandler(owner.activity).sendEmptyMessage(0);
    }
}
