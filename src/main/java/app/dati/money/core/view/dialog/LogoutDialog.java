/*
 * Confirmation dialog for logging out.
 */
package app.dati.money.core.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import core.dati.app.base.user.data.model.UserManager;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.activity.SplashActivity;

/**
 * Asks before logging out. Confirm forgets the user and starts the launcher flow again.
 */
public class LogoutDialog extends Dialog implements View.OnClickListener {

    public LogoutDialog(Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_logout_layout);
        findViewById(R.id.logout_cancel_tv).setOnClickListener(this);
        findViewById(R.id.logout_confirm_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Either button closes the dialog, and only the confirm button then does anything else.
        dismiss();
        if (view.getId() == R.id.logout_confirm_tv) {
            // Saving null drops the stored user, so the restarted flow begins signed out.
            UserManager.save(null);
            Intent intent = new Intent(getContext(), SplashActivity.class);
            // CLEAR_TASK removes every screen in the current task, so back cannot return to a
            // signed-in page. NEW_TASK lets this start work from a context that is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getContext().startActivity(intent);
        }
    }
}
