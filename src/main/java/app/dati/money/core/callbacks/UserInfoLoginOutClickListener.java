/*
 * Debounced click on the user-info screen's log-out button. It calls onLoginOutClicked on the
 * activity, passes no view, and drops quick repeat taps before they get here.
 */
package app.dati.money.core.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.UserInfoActivity;
import com.quateto.money.jubaopen.activity.UserInfoActivity_ViewBinding;

public class UserInfoLoginOutClickListener extends DebouncingOnClickListener {
    public final UserInfoActivity_ViewBinding binding;
    public final UserInfoActivity activity;

    public UserInfoLoginOutClickListener(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLoginOutClicked();
    }
}
