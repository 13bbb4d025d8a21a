/*
 * Shows the privacy consent dialog, whose text has the user agreement and privacy policy titles
 * turned into spans. The constructor inflates and binds the layout and then builds the text, which
 * needs contentTv bound and the context field already set. viewClick handles taps by id.
 * Disagreeing dismisses the dialog and ends the process. Agreeing stores the consent flag in
 * SpUtil and then dismisses.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.quiz.money.core.ui.handler.PrivacyPolicySpan;
import app.quiz.money.core.ui.handler.UserAgreementSpan;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;

public class PrivacyDialog extends Dialog {

    public TextView contentTv;


    public Unbinder unbinder;

    public Context context;


    public PrivacyDialog(Context context, int theme) {
        super(context, theme);

        this.context = context;

        View contentView = View.inflate(context, R.layout.privacy_dialog_layout, null);
        unbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initAgreementText();

    }

    public final void initAgreementText(){
        SpannableStringBuilder sp = new SpannableStringBuilder();

        String text = context.getResources().getString(R.string.policy_content);
        // Both titles must appear in policy_content. If one is missing, indexOf returns -1, and
        // setSpan rejects the negative start as out of range.
        int userAgreementStart = text.indexOf("《用户协议》");
        int privacyPolicyStart = text.indexOf("《隐私政策》");

        sp.append(text);

        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this, Color.parseColor("#5F87FF"));
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this, Color.parseColor("#5F87FF"));

        // each title, brackets included, is 6 characters long
        sp.setSpan(userAgreementSpan, userAgreementStart, userAgreementStart+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicyStart+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A TextView passes taps on to clickable spans in its text only when it uses
        // LinkMovementMethod.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        contentTv.setText(sp);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // unbind is called here without a guard, so each dialog should be dismissed only once. A
        // second call reaches the binding after it has cleared its target and throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.disagree_tv:
                dismiss();
                // Only the agree branch saves sp_is_agree_privacy. The disagree branch saves
                // nothing and exits with status 0.
                System.exit(0);
                break;
            case R.id.agree_tv:
                SpUtil.put("sp_is_agree_privacy", true);
                dismiss();
                break;
        }
    }

}
