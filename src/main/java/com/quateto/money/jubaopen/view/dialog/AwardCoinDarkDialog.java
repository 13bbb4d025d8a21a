package com.quateto.money.jubaopen.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.money.callback.AwardDoubleVideoListener;
import app.util.AdHelper;

import com.quateto.money.jubaopen.R;

/**
 * The dark coin-award dialog: the coins won, a button that confirms or (with a double unit) plays a
 * rewarded video to double them, an optional badge, a native ad and an ad on close.
 */
public class AwardCoinDarkDialog extends Dialog implements View.OnClickListener {

    public TextView coinTv;
    public TextView doubleTv;
    public TextView badgeTv;
    public FrameLayout adContainer;

    public String nativeAdUnit;
    public String doubleAdUnit;
    public String closeAdUnit;
    public Listener listener;

    public AwardCoinDarkDialog(Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_award_coin_dark_layout);
        coinTv = findViewById(R.id.award_coin_tv);
        doubleTv = findViewById(R.id.award_double_tv);
        badgeTv = findViewById(R.id.award_badge_tv);
        adContainer = findViewById(R.id.award_ad_container);
        doubleTv.setOnClickListener(this);
        findViewById(R.id.award_close_iv).setOnClickListener(this);
    }

    public void setMessage(String format, Object[] args) {
        coinTv.setText(String.format(format, args));
    }

    public void setCoinText(String format, Object[] args) {
        setMessage(format, args);
    }

    public void setNativeAdUnit(String unit) {
        nativeAdUnit = unit;
    }

    // The button then plays the unit's rewarded video before the listener gets the double
    public void setDoubleButton(String unit, String label, Object[] args) {
        doubleAdUnit = unit;
        doubleTv.setText(String.format(label, args));
    }

    public void setCloseAdUnit(String unit) {
        closeAdUnit = unit;
    }

    public void setBadge(String text, boolean show) {
        badgeTv.setText(text);
        badgeTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Clears the badge; a later setBadge shows it again
    public void reset() {
        setBadge("", false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show();
        if (nativeAdUnit != null) {
            AdHelper.showNativeAd(activity, nativeAdUnit, adContainer);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.award_close_iv) {
            dismiss();
            if (closeAdUnit != null) {
                AdHelper.showAd(getContext(), closeAdUnit);
            }
        } else if (doubleAdUnit != null) {
            AdHelper.showRewardedVideo(getContext(), doubleAdUnit, new AwardDoubleVideoListener(this));
        } else if (listener != null) {
            listener.onConfirm(this);
        } else {
            dismiss();
        }
    }

    /**
     * Told when the award is confirmed, or doubled by the video; a double confirms unless a
     * subclass handles it.
     */
    public static class Listener {
        public void onConfirm(AwardCoinDarkDialog dialog) {
        }

        public void onDoubleAward(AwardCoinDarkDialog dialog) {
            onConfirm(dialog);
        }
    }
}
