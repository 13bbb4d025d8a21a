package app.money.callback;

import android.text.TextUtils;

import app.money.core.base.net.ApiCallback;
import app.money.core.base.net.ApiClient;
import app.money.core.base.util.Prefs;

import com.quateto.money.jubaopen.fragment.DatiFragment;

public class AdChanceCallback extends ApiCallback<String> {
    public final DatiFragment fragment;

    public AdChanceCallback(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        Prefs.put("pref_user_is_use_lottery_ad_chance", true);
        // An empty reply means no count is stored on the server, so 0 is posted. Otherwise the
        // reply must be an integer string.
        if (TextUtils.isEmpty(data)) {
            ApiClient.getInstance().post(this.fragment.getContext(), "user_use_lottery_ad_chance_num", "0", new LotteryAdResultCallback(this));
        } else {
            Prefs.put("user_use_lottery_ad_chance_num", Integer.parseInt(data));
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // On failure the fragment runs its lottery-ad-chance check again.
        DatiFragment.invokeCheckLotteryAdChance(this.fragment);
    }
}
