/*
 * Clickable span for the user-agreement words of PrivacyDialog. It is tinted with the colour given
 * at construction, and on click it opens the agreement page in CommonWebActivity from the dialog's
 * context.
 */
package app.quiz.money.core.ui.handler;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.quateto.money.jubaopen.activity.CommonWebActivity;
import com.quateto.money.jubaopen.view.dialog.PrivacyDialog;

/**
 * The 《用户协议》 link of the privacy dialog: opens the user agreement.
 */
public class UserAgreementSpan extends ClickableSpan {

    public final PrivacyDialog dialog;
    public final int color;

    public UserAgreementSpan(PrivacyDialog dialog, int color) {
        this.dialog = dialog;
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // No super call, so the default underline and link colour stay off and only this colour is
        // set.
        ds.setColor(color);
    }

    @Override
    public void onClick(@NonNull View widget) {
        CommonWebActivity.start(dialog.context, "用户服务协议", "http://www.docs.example/config/remoteconf_files/app/user_service.html", 2);
    }
}
