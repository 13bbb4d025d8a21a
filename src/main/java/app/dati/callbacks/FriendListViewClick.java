/*
 * Butter Knife debounced click listener that calls FriendListActivity.onViewClicked for the bound
 * view. Quick repeated taps are filtered by DebouncingOnClickListener before they reach the
 * activity.
 */
package app.dati.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.FriendListActivity;
import com.quateto.money.jubaopen.activity.FriendListActivity_ViewBinding;

public class FriendListViewClick extends DebouncingOnClickListener {

    public final FriendListActivity_ViewBinding binding;
    public final FriendListActivity activity;

    public FriendListViewClick(FriendListActivity_ViewBinding binding, FriendListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
