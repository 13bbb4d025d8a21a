package app.quiz.main.core.callbacks;

import app.net.ApiCallback;
import app.quiz.main.core.data.user.store.WithdrawRecord;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.activity.WithdrawRecordsActivity;

import java.util.ArrayList;

/**
 * Loaded withdraw records go to the records screen; a failure toasts and leaves the empty row.
 */
public class RecordsLoadCallback extends ApiCallback<ArrayList<WithdrawRecord>> {

    public final WithdrawRecordsActivity activity;

    public RecordsLoadCallback(WithdrawRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<WithdrawRecord> records) {
        WithdrawRecordsActivity.accessSetRecords(activity, records);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtil.show("加载提现记录失败 " + errCode);
    }
}
