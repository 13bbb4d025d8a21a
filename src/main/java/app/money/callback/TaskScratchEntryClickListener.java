/*
 * Debounced click listener for the task screen's scratch entry; it keeps the
 * TaskFragment_ViewBinding and the fragment, and DebouncingOnClickListener calls doClick only for
 * clicks its debounce admits.
 */
package app.money.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.quateto.money.jubaopen.fragment.TaskFragment;
import com.quateto.money.jubaopen.fragment.TaskFragment_ViewBinding;

/**
 * Passes every click it receives to TaskFragment.viewClick, together with the clicked view.
 */
public class TaskScratchEntryClickListener extends DebouncingOnClickListener {

    public final TaskFragment_ViewBinding binding;
    public final  TaskFragment fragment;

    public TaskScratchEntryClickListener(TaskFragment_ViewBinding binding, TaskFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The clicked view is passed on unchanged, as in the punch, sign-in and red-packet listeners.
     */
    @Override
    public void doClick(View view) {
        this.fragment.viewClick(view);
    }
}
