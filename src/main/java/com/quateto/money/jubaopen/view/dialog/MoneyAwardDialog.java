/*
 * Shows a full-screen reward dialog on a transparent background, with amount text that depends on
 * an int type, and loads a bottom ad into its container. The constructor inflates the layout,
 * binds the views through ButterKnife, and then configures them in initView, so every view field
 * is set before initView reads it. A tap on the claim image is passed to the AwardListener given
 * through setListener. dismiss releases the bindings.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ads.unit.AdUnitManager;
import app.util.AdHelper;

import com.quateto.money.jubaopen.R;

public class MoneyAwardDialog extends Dialog implements View.OnClickListener {

    public TextView mGetNumTv;
    public TextView mTipTv;
    public TextView mTip2Tv;

    public ImageView mLingqu;
    public RelativeLayout mBottomAdContainer;

    public Unbinder unbinder;
    public AwardListener listener;

    public MoneyAwardDialog(@NonNull Context context, int type){
        this(context, R.style.dialogNoBg,type);
    }

    public MoneyAwardDialog(@NonNull Context context, int theme,int type){
        super(context, theme);
        View contentView = View.inflate(context, R.layout.dialog_money_award_layout, null);
        unbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // initView must come after the bind call above, because it dereferences the bound fields.
        // The ad load after it also needs mBottomAdContainer to be bound.
        initView(context,type);
        AdHelper.loadBottomAd(context, AdUnitManager.adUnit.getMoneyAwardUnit(),mBottomAdContainer);
    }

    public void setListener(AwardListener listener){
        this.listener = listener;
    }

    public final void initView(Context context,int type) {
        mLingqu.setOnClickListener(this);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "coin.ttf");
        mGetNumTv.setTypeface(typeface);
        // Only types 0, 1 and 6 change the text. Type 6 also switches the unit label and shows the
        // second tip, so it displays "0.3" with the cash label. Any other type leaves the layout's
        // own text in place.
        if(type == 0)
            mGetNumTv.setText("100");
        else if(type == 1)
            mGetNumTv.setText("666");
        else if(type == 6){
            mGetNumTv.setText("0.3");
            mTipTv.setText("元现金");
            mTip2Tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        // The unbind runs after super.dismiss(), once; a second dismiss() does nothing more.
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lingqu:
                // setListener must be called before the dialog can be tapped, because listener
                // starts as null and is used here without a check.
                listener.onConfirm();
                break;
        }
    }
    public interface AwardListener{
        void onConfirm();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
