/*
 * Binds the scratch-card list screen's views with Butter Knife. The constructor looks up five
 * views by id inside the given root view and writes them into the activity's fields. unbind clears
 * the same fields, so the constructor must run before the activity reads them, and unbind may run
 * only once.
 */
package com.quateto.money.jubaopen.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.view.TimerTextView;

public class ScratchCardListActivity_ViewBinding implements Unbinder {

    /**
     * Kept so unbind knows which activity's fields to clear. It is set to null on the first
     * unbind, which is how a second call is detected.
     */
    public ScratchCardListActivity target;

    @UiThread
    public ScratchCardListActivity_ViewBinding(ScratchCardListActivity scratchCardListActivity, View view) {
        this.target = scratchCardListActivity;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // layout or the view has another class. A layout change therefore fails here rather than
        // as a later null.
        scratchCardListActivity.scratchRecycler = Utils.findRequiredViewAsType(view, R.id.scratch_recycler, "field 'scratchRecycler'", RecyclerView.class);
        scratchCardListActivity.tipTv = Utils.findRequiredViewAsType(view, R.id.empty_card_tv, "field 'tipTv'", TextView.class);
        scratchCardListActivity.refreshTimeRl = Utils.findRequiredViewAsType(view, R.id.rl_card_refresh_time, "field 'refreshTimeRl'", RelativeLayout.class);
        scratchCardListActivity.refreshTimeTv = Utils.findRequiredViewAsType(view, R.id.latest_refresh_time_tv, "field 'refreshTimeTv'", TimerTextView.class);
        scratchCardListActivity.finalRefreshTime = Utils.findRequiredViewAsType(view, R.id.final_refresh_time_tv, "field 'finalRefreshTime'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ScratchCardListActivity scratchCardListActivity = this.target;
        if (scratchCardListActivity != null) {
            this.target = null;
            scratchCardListActivity.scratchRecycler = null;
            scratchCardListActivity.tipTv = null;
            scratchCardListActivity.refreshTimeRl = null;
            scratchCardListActivity.refreshTimeTv = null;
            scratchCardListActivity.finalRefreshTime = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
