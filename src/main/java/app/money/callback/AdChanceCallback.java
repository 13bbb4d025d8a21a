/*
 * Handles the server's reply about used lottery ad chances and caches it in shared preferences. A
 * numeric reply becomes the local used-chance counter. An empty reply makes it post "0" back to
 * the server. A failure asks DatiFragment to run its ad-chance check again.
 */
package app.money.callback;

import android.text.TextUtils;

import app.net.ApiCallback;
import app.net.ApiService;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.fragment.DatiFragment;

public class AdChanceCallback extends ApiCallback<String> {
    public final DatiFragment fragment;

    public AdChanceCallback(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        // This flag is written before the reply is inspected, so both the empty case and the
        // numeric case set it.
        SpUtil.put("pref_user_is_use_lottery_ad_chance", true);
        if (TextUtils.isEmpty(data)) {
            ApiService.getInstance().post(this.fragment.getContext(), "user_use_lottery_ad_chance_num", "0", new LotteryAdResultCallback(this));
        } else {
            // Integer.parseInt throws NumberFormatException if the reply is not a plain integer.
            SpUtil.put("user_use_lottery_ad_chance_num", Integer.parseInt(data));
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        DatiFragment.invokeCheckLotteryAdChance(this.fragment);
    }
}
