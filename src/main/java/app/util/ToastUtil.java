/*
 * Shows short toasts through the application Context, so App.onCreate must have run first;
 * showToast is an alias of show.
 */
package app.util;

import android.widget.Toast;

import com.quateto.money.jubaopen.App;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        show(text);
    }
}
