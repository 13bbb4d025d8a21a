package app.dati.callbacks;

import app.ads.unit.AdUnitManager;
import app.util.AdHelper;
import core.dati.app.base.util.GameConfig;
import core.dati.app.base.util.SpUtil;
import app.util.ToastUtil;

import com.taurusx.ads.core.api.listener.SimpleRewardedVideoAdListener;

public class CoinAdCloseListener extends SimpleRewardedVideoAdListener {

    public final CoinBonusDialogListener owner;

    public CoinAdCloseListener(CoinBonusDialogListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // The stored coin_chong_num falls by one per closed ad, starting from
        // GameConfig.coinDailyNum, and the next video is preloaded. For example, 3 becomes 2. At 0
        // the activity finishes instead.
        int chargeTime = SpUtil.getInt("coin_chong_num",
                GameConfig.coinDailyNum);
        if (chargeTime > 0) {
            --chargeTime;
            SpUtil.putInt("coin_chong_num", chargeTime);
            owner.dialog.dismiss();
            AdHelper.loadRewardedVideo(owner.owner.activity, AdUnitManager.adUnit.getCoinRechargeVideoId());
        } else {
            ToastUtil.show("今日次数已用完，明天再来吧！");
            owner.owner.activity.finish();
        }
    }
}
