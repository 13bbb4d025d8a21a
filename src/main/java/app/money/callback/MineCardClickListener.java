/*
 * Forwards debounced clicks on a MineFragment card view to the fragment's single onViewClicked
 * handler, which branches on the clicked view.
 */
package app.money.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.fragment.MineFragment;
import com.quateto.money.jubaopen.fragment.MineFragment_ViewBinding;

public class MineCardClickListener extends DebouncingOnClickListener {
    public final MineFragment_ViewBinding binding;
    public final MineFragment fragment;

    public MineCardClickListener(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Butterknife's debouncing parent filters out rapid repeat taps before this runs.
     */
    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
