/*
 * Handles the server's lottery-chance reply. On success it marks the chance as used, both locally
 * and on the server. If the reply is empty, it also sets the owned lottery count to 1. A failure
 * asks DatiFragment to check the chance again.
 */
package app.money.callback;

import android.text.TextUtils;

import app.net.ApiCallback;
import app.net.ApiService;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.fragment.DatiFragment;

public class LotteryChanceCallback extends ApiCallback<String> {

    public final DatiFragment fragment;

    public LotteryChanceCallback(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        SpUtil.put("user_is_use_lottery_chance", true);
        // This post happens for every successful reply, before the empty check.
        ApiService.getInstance().post(this.fragment.getContext(), "user_is_use_lottery_chance", "true", new LotteryChanceResultCallback(this));
        if (TextUtils.isEmpty(data)) {
            // The count is set to 1 rather than incremented, which overwrites any stored value.
            SpUtil.put("money_own_lottery_time", 1);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        DatiFragment.invokeCheckLotteryChance(this.fragment);
    }
}
