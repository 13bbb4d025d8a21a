/*
 * Shows a full-screen dialog with a bottom ad that reports how many lottery draws are left. It
 * offers either a rewarded-video retry or a switch to answering questions. initView reads the
 * displayed count and picks the visible button from SpUtil values and an A/B config, once only.
 * Later changes to those values show up only in a newly built dialog. Button taps go to the
 * ChanceListener set with setListener, and dismiss unbinds the views once.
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
import app.util.ToastUtil;
import core.dati.app.base.util.SpUtil;

import com.bytedance.applog.AppLog;
import com.quateto.money.jubaopen.R;

public class MoneyChanceDialog extends Dialog implements View.OnClickListener {

    public TextView mGetNumTv;
    public ImageView mAgain;
    public ImageView mDati;

    public RelativeLayout mBottomAdContainer;
    public TextView mTip2;

    public Unbinder unbinder;
    public MoneyChanceDialog.ChanceListener listener;



    public MoneyChanceDialog(@NonNull Context context){
        this(context, R.style.dialogNoBg);
    }

    public MoneyChanceDialog(@NonNull Context context, int theme){
        super(context, theme);
        View contentView = View.inflate(context, R.layout.dialog_money_nochance_layout, null);
        unbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView(context);
        AdHelper.loadBottomAd(context,AdUnitManager.adUnit.getMoneyChanceUnit(),mBottomAdContainer);
    }

    public void setListener(MoneyChanceDialog.ChanceListener listener){
        this.listener = listener;
    }

    public final void initView(Context context) {
        mAgain.setOnClickListener(this);
        mDati.setOnClickListener(this);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "coin.ttf");
        mGetNumTv.setTypeface(typeface);
        // shows the number of lottery draws still left
        int timeUsed = SpUtil.getInt("money_used_lottery_time",0);
        boolean isGet = SpUtil.getBoolean("user_is_get_money",false);
        if(isGet){
            mGetNumTv.setText((10-timeUsed)+"");
        } else if(timeUsed<5){
            mGetNumTv.setText((5-timeUsed)+"");
        }else {
            mGetNumTv.setText((15-timeUsed)+"");
        }
        int level = SpUtil.getInt("level",1);
        // The cap comes from this A/B config key and defaults to 1 when absent. With that default,
        // a user at level 6 sees the retry button only until one ad chance has been used.
        int limit = AppLog.getAbConfig("lottery_money_reward_num", 1);
        int usedChances = SpUtil.getInt("user_use_lottery_ad_chance_num", 0);
        // again shows only while usedChances is below that cap and level is above 5. Otherwise dati and tip2
        // replace it.
        if( usedChances< limit && level>5){
            mAgain.setVisibility(View.VISIBLE);
            mDati.setVisibility(View.GONE);
            mTip2.setVisibility(View.GONE);
        }else{
            mAgain.setVisibility(View.GONE);
            mDati.setVisibility(View.VISIBLE);
            mTip2.setVisibility(View.VISIBLE);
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
            case R.id.again:
                // The retry reaches the listener only when the rewarded video for the chance video
                // unit is already loaded. Otherwise a toast tells the user the video is loading
                // and to try later, and the listener is not called.
                if (AdHelper.isRewardedVideoReady(AdUnitManager.adUnit.getMoneyChanceVideoUnit())) {
                    listener.onAgainClick();
                } else {
                    ToastUtil.show("视频加载中，请稍后再试！");
                }
                break;
            case R.id.dati:
                listener.onDatiClick();
                break;
        }
    }
    public interface ChanceListener{
        void onAgainClick();
        void onDatiClick();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
