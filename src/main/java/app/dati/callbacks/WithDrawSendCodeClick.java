/*
 * Butter Knife debounced click listener on the withdrawal check screen that passes the tapped view
 * to WithDrawCheckActivity.onSendPhoneCodeAction. DebouncingOnClickListener filters out repeated
 * quick taps first.
 */
package app.dati.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.WithDrawCheckActivity;
import com.quateto.money.jubaopen.activity.WithDrawCheckActivity_ViewBinding;

public class WithDrawSendCodeClick extends DebouncingOnClickListener {

    public final WithDrawCheckActivity_ViewBinding binding;
    public final WithDrawCheckActivity activity;

    public WithDrawSendCodeClick(WithDrawCheckActivity_ViewBinding binding, WithDrawCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onSendPhoneCodeAction(v);
    }
}
