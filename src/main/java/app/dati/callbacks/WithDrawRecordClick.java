/*
 * Butter Knife debounced click listener on the withdrawal check screen that calls
 * WithDrawCheckActivity.onWithDrawRecordAction. DebouncingOnClickListener filters out repeated
 * quick taps before they reach the activity.
 */
package app.dati.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.WithDrawCheckActivity;
import com.quateto.money.jubaopen.activity.WithDrawCheckActivity_ViewBinding;

public class WithDrawRecordClick extends DebouncingOnClickListener {

    public final WithDrawCheckActivity_ViewBinding binding;
    public final WithDrawCheckActivity activity;

    public WithDrawRecordClick(WithDrawCheckActivity_ViewBinding binding, WithDrawCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onWithDrawRecordAction();
    }
}
