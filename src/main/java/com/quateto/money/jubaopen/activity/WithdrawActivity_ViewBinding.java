/*
 * Binds WithdrawActivity's views. The constructor looks up ten views by id and stores them on the
 * activity, then puts a click listener object on six of them, each built with this binding and the
 * target. Five of the clickable views are also exposed as target fields; the draw button is kept
 * only here. The six clickable views are held in fields so unbind can detach their listeners.
 * unbind refuses to run twice by checking and clearing target first.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.dati.callbacks.WithdrawBackClickListener;
import app.dati.callbacks.WithdrawReadClickListener;
import app.dati.callbacks.Withdraw20ClickListener;
import app.dati.callbacks.Withdraw50ClickListener;
import app.dati.callbacks.Withdraw100ClickListener;
import app.dati.callbacks.WithdrawSubmitClickListener;

import com.quateto.money.jubaopen.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    public WithdrawActivity target;

    public View viewBack;

    public View viewRead;

    public View viewWithDraw20;

    public View viewWithDraw50;

    public View viewWithDraw100;

    /**
     * The draw button has no field on the activity, so this reference is the only one unbind can
     * use to clear its listener.
     */
    public View viewWithDrawDraw;

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        // Views that are both fields and click targets are fetched once as plain Views and then
        // cast, so the field and the listener share one instance. A missing id or a wrong view
        // type throws at bind time.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new WithdrawBackClickListener(this, target));
        target.withdrawTotalMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_total_money, "field 'withdrawTotalMoney'", TextView.class);
        target.withDrawMoneyTextView = Utils.findRequiredViewAsType(source, R.id.with_draw_money_textView, "field 'withDrawMoneyTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.read, "field 'read' and method 'onViewClicked'");
        target.read = Utils.castView(view, R.id.read, "field 'read'", ImageView.class);
        viewRead = view;
        view.setOnClickListener(new WithdrawReadClickListener(this, target));
        // withDraw03 is the container whose visibility applySmallAmountMode toggles. withDraw03ll
        // is the inner layout whose background marks the 0.3 tile as selected.
        target.withDraw03 = Utils.findRequiredViewAsType(source, R.id.withDraw_03, "field 'withDraw03'", ConstraintLayout.class);
        target.withDraw03ll = Utils.findRequiredViewAsType(source, R.id.withDraw_03_ll, "field 'withDraw03ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.withDraw_20, "field 'withDraw20' and method 'onViewClicked'");
        target.withDraw20 = Utils.castView(view, R.id.withDraw_20, "field 'withDraw20'", LinearLayout.class);
        viewWithDraw20 = view;
        view.setOnClickListener(new Withdraw20ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.withDraw_50, "field 'withDraw50' and method 'onViewClicked'");
        target.withDraw50 = Utils.castView(view, R.id.withDraw_50, "field 'withDraw50'", LinearLayout.class);
        viewWithDraw50 = view;
        view.setOnClickListener(new Withdraw50ClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.withDraw_100, "field 'withDraw100' and method 'onViewClicked'");
        target.withDraw100 = Utils.castView(view, R.id.withDraw_100, "field 'withDraw100'", LinearLayout.class);
        viewWithDraw100 = view;
        view.setOnClickListener(new Withdraw100ClickListener(this, target));
        target.withdrawAgreeUrl = Utils.findRequiredViewAsType(source, R.id.withdraw_agree_url, "field 'withdrawAgreeUrl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.with_draw_draw, "method 'onViewClicked'");
        viewWithDrawDraw = view;
        view.setOnClickListener(new WithdrawSubmitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // target serves as the bound flag, so a second unbind throws instead of running on cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.withdrawTotalMoney = null;
        target.withDrawMoneyTextView = null;
        target.read = null;
        target.withDraw03 = null;
        target.withDraw03ll = null;
        target.withDraw20 = null;
        target.withDraw50 = null;
        target.withDraw100 = null;
        target.withdrawAgreeUrl = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listener objects that were built with this binding and the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRead.setOnClickListener(null);
        viewRead = null;
        viewWithDraw20.setOnClickListener(null);
        viewWithDraw20 = null;
        viewWithDraw50.setOnClickListener(null);
        viewWithDraw50 = null;
        viewWithDraw100.setOnClickListener(null);
        viewWithDraw100 = null;
        viewWithDrawDraw.setOnClickListener(null);
        viewWithDrawDraw = null;
    }
}
