/*
 * Binds LotteryMoneyActivity's two count texts, its start button and the eight draw cells, and
 * clears them on unbind. It attaches no listener, since the activity sets its own click listener
 * on the start button.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quateto.money.jubaopen.R;

public class LotteryMoneyActivity_ViewBinding implements Unbinder {
    public LotteryMoneyActivity target;

    @UiThread
    public LotteryMoneyActivity_ViewBinding(LotteryMoneyActivity target, View source) {
        this.target = target;

        target.mGetNumTv = Utils.findRequiredViewAsType(source, R.id.getnumbertv, "field 'mGetNumTv'", TextView.class);
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.numbertv, "field 'mNumTv'", TextView.class);
        target.mStartLottery = Utils.findRequiredViewAsType(source, R.id.start_lottery, "field 'mStartLottery'", ImageView.class);
        // Array order is not id order: indexes 0 to 7 hold lottery_select1, 2, 3, 5, 8, 7, 6, 4.
        // So prize index 6 is lottery_select6, and index 3 is lottery_select5. All eight lookups
        // are required, so none is null and the filtered array keeps eight cells.
        target.mLotterySelects = Utils.arrayFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.lottery_select1, "field 'mLotterySelects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.lottery_select2, "field 'mLotterySelects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.lottery_select3, "field 'mLotterySelects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.lottery_select5, "field 'mLotterySelects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.lottery_select8, "field 'mLotterySelects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.lottery_select7, "field 'mLotterySelects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.lottery_select6, "field 'mLotterySelects'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.lottery_select4, "field 'mLotterySelects'", ImageView.class)});
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryMoneyActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGetNumTv = null;
        target.mNumTv = null;
        target.mStartLottery = null;
        target.mLotterySelects = null;
    }
}
