/*
 * Caches the server's reply about whether the user has received money, under user_is_get_money. An
 * empty reply leaves the stored value unchanged, and failures are ignored.
 */
package app.money.callback;

import android.text.TextUtils;

import app.net.ApiCallback;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.fragment.DatiFragment;

public class UserGetMoneyCallback extends ApiCallback<String> {

    public final DatiFragment fragment;

    public UserGetMoneyCallback(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Boolean.parseBoolean returns true only for "true", ignoring case; any other text
            // stores false.
            SpUtil.put("user_is_get_money", Boolean.parseBoolean(data));
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
