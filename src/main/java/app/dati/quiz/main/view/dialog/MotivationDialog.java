package app.dati.quiz.main.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.quateto.money.jubaopen.view.dialog.MessageDialog;

/**
 * Offers the 0.3 yuan withdrawal for watching a video; the button runs the listener.
 */
public class MotivationDialog extends MessageDialog {

    public MotivationDialog(@NonNull Context context) {
        super(context);
        setTitle("提现0.3元");
        setMessage("观看一段视频, 即可提现0.3元到微信");
        setButtonText("看视频提现");
    }

    public void setListener(View.OnClickListener listener) {
        setOnButtonClickListener(listener);
    }
}
