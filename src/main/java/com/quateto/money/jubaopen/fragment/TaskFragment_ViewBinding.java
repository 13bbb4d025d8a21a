/*
 * Binds TaskFragment's views. The constructor looks up five required text views by id, writes them
 * into the target's fields, and puts one click listener on each of five views. Each listener
 * receives both this binding and the target. unbind undoes this in reverse: it drops the target,
 * nulls the five fields and removes every listener. It throws if it is called a second time.
 */
package com.quateto.money.jubaopen.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.money.callback.TaskSignInClickListener;
import app.money.callback.TaskSignInDoubleClickListener;
import app.money.callback.TaskTimedRedPacketClickListener;
import app.money.callback.TaskPunchEntryClickListener;
import app.money.callback.TaskScratchEntryClickListener;

import com.quateto.money.jubaopen.R;

/**
 * Fills TaskFragment's text fields and wires its five rows to viewClick.
 */
public class TaskFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and serves as the marker that the bindings are already cleared.
     */
    public TaskFragment target;
    /**
     * Indices 0 to 4 must stay in step with the five setOnClickListener calls below.
     */
    public View[] clickViews;

    @UiThread
    public TaskFragment_ViewBinding(TaskFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or is not a TextView; the quoted
        // string names the field in that error.
        target.coinTv = Utils.findRequiredViewAsType(source, R.id.task_coin_tv, "field 'coinTv'", TextView.class);
        target.signInDaysTv = Utils.findRequiredViewAsType(source, R.id.sign_in_days_tv, "field 'signInDaysTv'", TextView.class);
        target.signInTv = Utils.findRequiredViewAsType(source, R.id.sign_in_tv, "field 'signInTv'", TextView.class);
        target.signInDoubleTv = Utils.findRequiredViewAsType(source, R.id.sign_in_double_tv, "field 'signInDoubleTv'", TextView.class);
        target.redPacketTv = Utils.findRequiredViewAsType(source, R.id.timed_redpacket_tv, "field 'redPacketTv'", TextView.class);
        // The first three reuse the fields just bound; the two entry rows are looked up only here
        // and are never kept on the target.
        clickViews = new View[]{target.signInTv, target.signInDoubleTv, target.redPacketTv,
                Utils.findRequiredView(source, R.id.punch_entry_tv, "method 'viewClick'"),
                Utils.findRequiredView(source, R.id.scratch_entry_tv, "method 'viewClick'")};
        clickViews[0].setOnClickListener(new TaskSignInClickListener(this, target));
        clickViews[1].setOnClickListener(new TaskSignInDoubleClickListener(this, target));
        clickViews[2].setOnClickListener(new TaskTimedRedPacketClickListener(this, target));
        clickViews[3].setOnClickListener(new TaskPunchEntryClickListener(this, target));
        clickViews[4].setOnClickListener(new TaskScratchEntryClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskFragment target = this.target;
        // A second unbind lands here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.coinTv = null;
        target.signInDaysTv = null;
        target.signInTv = null;
        target.signInDoubleTv = null;
        target.redPacketTv = null;
        // Removing the listeners drops their references to this binding and the fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
