/*
 * Shows a non-cancellable full-screen result image with either the success or the failed
 * background. On tap it reports a click event, closes, and shows an ad for the small-amount-end
 * unit when one is ready. Callers choose the outcome with showSuccess or showFailed. Each of them
 * shows the dialog first and then sets the image and the tap handler on bg. The same adListener
 * instance is passed to every AdHelper.showAd call.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ads.unit.AdUnitManager;
import app.dati.money.core.stat.EventTracker;
import app.quiz.money.core.ui.handler.SmallAmountEndAdListener;
import app.util.AdHelper;

import com.quateto.money.jubaopen.R;
import com.taurusx.ads.core.api.listener.AdListener;

public class SmallAmountEndDialog extends Dialog {

    public ImageView bg;

    public Unbinder unbinder;

    public AdListener adListener = new SmallAmountEndAdListener(this);

    public SmallAmountEndDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }

    public SmallAmountEndDialog(@NonNull Context context, int theme) {
        super(context, theme);
        View contentView = View.inflate(context, R.layout.dialog_small_amount_end_layout, null);
        unbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        initDialog();
    }

    public final void setWindowStyle() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void initDialog() {
        setWindowStyle();
        // With setCancelable(false), back presses and taps outside do not close the dialog. It
        // closes only through the image tap handler or an explicit dismiss.
        setCancelable(false);
    }

    public void showFailed() {
        show();

        bg.setImageResource(R.drawable.small_amount_failed_bg);

        bg.setOnClickListener(v -> {
            EventTracker.getInstance().report("nowcredit_fail_click");

            dismiss();

            // dismiss runs first and unbinds, so bg is null from here on. The ad call uses only
            // getContext() and the ad unit, and it is skipped with no message when isAdReady
            // returns false.
            showAdIfReady();
        });

    }

    public final void showAdIfReady() {
        if( AdHelper.isAdReady(AdUnitManager.adUnit.getSmallAmountEndUnit())) {
            AdHelper.showAd(getContext(), AdUnitManager.adUnit.getSmallAmountEndUnit(), adListener);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // unbind is called here without a guard, so each dialog should be dismissed only once. The
        // binding throws IllegalStateException on a second unbind.
        unbinder.unbind();
    }

    public void showSuccess() {
        show();

        bg.setImageResource(R.drawable.small_amount_success_bg);

        bg.setOnClickListener(v -> {
            EventTracker.getInstance().report("nowcredit_pass_click");

            dismiss();

            showAdIfReady();
        });
    }


}
