/*
 * Sends the tapped view to WithdrawActivity.onViewClicked, where the view tells which option was
 * chosen. DebouncingOnClickListener ignores repeat taps until it re-enables itself on the next
 * main-thread frame.
 */
package app.dati.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.WithdrawActivity;
import com.quateto.money.jubaopen.activity.WithdrawActivity_ViewBinding;

public class Withdraw50ClickListener extends DebouncingOnClickListener {

    public final WithdrawActivity_ViewBinding binding;
    public final WithdrawActivity activity;

    public Withdraw50ClickListener(WithdrawActivity_ViewBinding binding, WithdrawActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
