package app.money.callback;

import android.view.View;

import b.a.b_2;

import com.quateto.money.jubaopen.fragment.TaskFragment;
import com.quateto.money.jubaopen.fragment.TaskFragment_ViewBinding;

/**
 * Passes every click it receives to TaskFragment.viewClick, together with the clicked view.
 */
public class TaskViewClickListener5 extends b_2 {

    public final TaskFragment_ViewBinding binding;
    public final  TaskFragment fragment;

    public TaskViewClickListener5(TaskFragment_ViewBinding binding, TaskFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        this.fragment.viewClick(view);
    }
}
