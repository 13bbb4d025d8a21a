package com.quateto.money.jubaopen.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Tells the user that a withdrawal needs 5 invited friends, 5 of them active, and their counts.
 */
public class InvalidInviteDialog extends MessageDialog {

    public InvalidInviteDialog(@NonNull Context context) {
        super(context);
        setTitle("暂时无法提现");
        setButtonText("知道了");
    }

    public void setInviteInfo(int friendCount, int activeCount) {
        setMessage(String.format(Locale.getDefault(), "提现需邀请5位好友且5位好友活跃\n已邀请%d位, 活跃%d位", friendCount, activeCount));
    }
}
