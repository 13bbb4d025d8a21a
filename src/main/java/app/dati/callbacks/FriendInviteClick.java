/*
 * Butter Knife debounced click listener that forwards a tap to
 * FriendListActivity.onGotoInviteClicked. DebouncingOnClickListener filters out repeated quick
 * taps before they reach the activity.
 */
package app.dati.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.FriendListActivity;
import com.quateto.money.jubaopen.activity.FriendListActivity_ViewBinding;

public class FriendInviteClick extends DebouncingOnClickListener {

    public final FriendListActivity_ViewBinding binding;
    public final FriendListActivity activity;

    public FriendInviteClick(FriendListActivity_ViewBinding binding, FriendListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onGotoInviteClicked();
    }
}
