/*
 * The constructor inflates the lottery layout, binds its views with ButterKnife, fills the two
 * counters from prefs and loads a bottom ad. Clicks go to the ActListener, which must be set
 * before a click, and dismiss also unbinds the views.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ads.unit.AdUnitManager;
import app.util.AdHelper;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;

/**
 * Shows the owned lottery draws and the draws left to the cash prize; its buttons open the lottery
 * or the quiz through the listener.
 */
public class MoneyActDialog extends Dialog implements View.OnClickListener {

    public RelativeLayout mBottomAdContainer;
    public TextView mGetNumTv;
    public TextView mNumTv;
    public ImageView mGoLottery;
    public TextView mDati;

    public Unbinder unbinder;
    public ActListener listener;

    public MoneyActDialog(Context context) {
        super(context, R.style.dialogNoBg);
        View contentView = View.inflate(context, R.layout.dialog_money_act_layout, null);
        // Binding must come before the fields are used below, or they would still be null.
        unbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        mGetNumTv.setTypeface(Typeface.createFromAsset(context.getAssets(), "coin.ttf"));
        // Shows the owned draws, 0 when the key is unset, in the coin.ttf typeface.
        mGetNumTv.setText("" + SpUtil.get("money_own_lottery_time", 0));
        // Counts down to draw 10 once the user has cashed out, else to draw 5 and then 15.
        int used = SpUtil.get("money_used_lottery_time", 0);
        // For example, 3 draws used and not cashed out shows 5-3=2, 7 used shows 15-7=8, and 4
        // used after cashing out shows 10-4=6.
        mNumTv.setText("" + (SpUtil.get("user_is_get_money", false) ? 10 - used : used < 5 ? 5 - used : 15 - used));
        mGoLottery.setOnClickListener(this);
        mDati.setOnClickListener(this);
        AdHelper.loadBottomAd(context, AdUnitManager.adUnit.getMoneyChanceUnit(), mBottomAdContainer);
    }

    public void setListener(ActListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding clears the bound view fields, so they must not be touched after dismiss.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only go_lottery and the quiz button are registered on this handler, so every other click
        // is the quiz.
        if (v.getId() == R.id.go_lottery) {
            listener.onLotteryClick();
        } else {
            listener.onDatiClick();
        }
    }

    public interface ActListener {
        void onDatiClick();

        void onLotteryClick();
    }
}
