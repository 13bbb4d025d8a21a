/*
 * Forwards a debounced tap to CommonWebActivity.onViewClicked without passing the view.
 * DebouncingOnClickListener ignores further taps until it re-enables itself on the main thread.
 */
package app.dati.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.activity.CommonWebActivity;
import com.quateto.money.jubaopen.activity.CommonWebActivity_ViewBinding;

public class CommonWebViewClickListener extends DebouncingOnClickListener {

    public final CommonWebActivity_ViewBinding binding;
    public final CommonWebActivity activity;

    public CommonWebViewClickListener(CommonWebActivity_ViewBinding binding, CommonWebActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
