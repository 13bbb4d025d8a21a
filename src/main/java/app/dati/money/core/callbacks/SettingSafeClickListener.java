/*
 * Debounced click for the settings screen's safe entry. The clicked view goes to the activity's
 * shared onViewClicked(View) handler, and quick repeat taps are dropped first.
 */
package app.dati.money.core.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.SettingActivity;
import com.quateto.money.jubaopen.activity.SettingActivity_ViewBinding;

public class SettingSafeClickListener extends DebouncingOnClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public SettingSafeClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
