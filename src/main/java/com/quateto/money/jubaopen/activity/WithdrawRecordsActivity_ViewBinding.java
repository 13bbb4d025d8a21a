/*
 * ButterKnife view binding for WithdrawRecordsActivity. The constructor looks up the records list
 * and the back view in source, writes the list into the activity's field and attaches the back
 * click listener. unbind undoes each of these exactly once.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.dati.callbacks.WithdrawRecordsNavBackClick;

import com.quateto.money.jubaopen.R;

/**
 * Binds the records list and the back view onto a WithdrawRecordsActivity.
 */
public class WithdrawRecordsActivity_ViewBinding implements Unbinder {
    public WithdrawRecordsActivity target;

    /**
     * Kept so unbind can detach the click listener it was given.
     */
    public View viewBack;

    @UiThread
    public WithdrawRecordsActivity_ViewBinding(WithdrawRecordsActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView; the message names the field.
        target.withdrawRecordListView = Utils.findRequiredViewAsType(source, R.id.withdraw_record_list_view, "field 'withdrawRecordListView'", RecyclerView.class);
        viewBack = Utils.findRequiredView(source, R.id.back, "method 'onNavBackClicked'");
        // The listener gets both this binding and the activity.
        viewBack.setOnClickListener(new WithdrawRecordsNavBackClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordsActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.withdrawRecordListView = null;

        // Detaching the listener drops its references to the binding and the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
