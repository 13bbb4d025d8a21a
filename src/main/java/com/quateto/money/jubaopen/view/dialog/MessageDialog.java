/*
 * A one-button message dialog that InvalidInviteDialog builds on: the constructor keeps the
 * layout's title, message and button views, and the setters write into them.
 */
package com.quateto.money.jubaopen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quateto.money.jubaopen.R;

/**
 * A title, a message and one button; the button closes the dialog, then runs its listener.
 */
public class MessageDialog extends Dialog {

    public TextView titleText;
    public TextView messageText;
    public TextView button;
    public View.OnClickListener buttonListener;

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.dialogNoBg);
        setContentView(R.layout.dialog_message_layout);
        titleText = findViewById(R.id.message_dialog_title);
        messageText = findViewById(R.id.message_dialog_message);
        button = findViewById(R.id.message_dialog_button);
        // The button always dismisses first, so the optional listener runs with the dialog already
        // closed; with no listener the button only closes.
        button.setOnClickListener(v -> {
            dismiss();
            if (buttonListener != null) {
                buttonListener.onClick(v);
            }
        });
    }

    /**
     * Taking a String makes this an overload of Dialog.setTitle(CharSequence); it writes the
     * layout's title view, not the window title.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        buttonListener = listener;
    }
}
