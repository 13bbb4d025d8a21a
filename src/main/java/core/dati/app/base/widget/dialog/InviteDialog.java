/*
 * Three buttons share one click handler. The code confirm hands the trimmed code to the
 * InviteDialogListener and closes only when it returns true. The task and close buttons dismiss
 * first, and the task button then claims the task with the stored id and title.
 */
package core.dati.app.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import core.dati.app.base.callback.InviteDialogListener;

import com.quateto.money.jubaopen.R;

/**
 * Invite dialog: enter a friend's invite code, or claim the invite task named by its id and title.
 */
public class InviteDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional; without it, code confirm does nothing and the task button only closes.
     */
    public InviteDialogListener listener;
    public String taskId;
    public String taskTitle;
    public EditText codeEt;

    public InviteDialog(Activity activity) {
        super(activity, R.style.dialogNoBg);
        setContentView(R.layout.dialog_invite_layout);
        codeEt = findViewById(R.id.invite_code_et);
        findViewById(R.id.invite_code_confirm_tv).setOnClickListener(this);
        findViewById(R.id.invite_task_tv).setOnClickListener(this);
        findViewById(R.id.invite_close_tv).setOnClickListener(this);
    }

    public void setListener(InviteDialogListener listener) {
        this.listener = listener;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskTitle(String taskTitle) {
        // The title also becomes the task button's label.
        this.taskTitle = taskTitle;
        ((TextView) findViewById(R.id.invite_task_tv)).setText(taskTitle);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The code entry stays open on an empty code; the listener says why.
        if (id == R.id.invite_code_confirm_tv) {
            if (listener != null && listener.onCodeEntered(codeEt.getText().toString().trim())) {
                dismiss();
            }
            return;
        }
        dismiss();
        if (id == R.id.invite_task_tv && listener != null) {
            // taskId is passed as stored, and is null if setTaskId was never called.
            listener.onTaskClaim(taskId, taskTitle);
        }
    }
}
