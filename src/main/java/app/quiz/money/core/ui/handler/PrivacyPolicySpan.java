/*
 * Clickable span for the privacy-policy words of PrivacyDialog. It is tinted with the colour given
 * at construction, and on click it opens the policy page in CommonWebActivity from the dialog's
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
 * The 《隐私政策》 link of the privacy dialog: opens the privacy policy.
 */
public class PrivacyPolicySpan extends ClickableSpan {

    public final PrivacyDialog dialog;
    public final int color;

    public PrivacyPolicySpan(PrivacyDialog dialog, int color) {
        this.dialog = dialog;
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Without a super call, the default underline and link colour are not applied.
        ds.setColor(color);
    }

    @Override
    public void onClick(@NonNull View widget) {
        CommonWebActivity.start(dialog.context, "隐私政策", "http://www.docs.example/config/remoteconf_files/app/user_privacy.html", 1);
    }
}
