/*
 * Rewarded-video listener for the sign-in double: after the base onRewarded runs, it calls
 * TaskFragment.doubleSignIn with its fragment and a new DoubleSignInRewardCallback for that
 * fragment, so the double request starts only once a reward is granted.
 */
package app.money.callback;

import com.quateto.money.jubaopen.fragment.TaskFragment;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.listener.SimpleRewardedVideoAdListener;

/**
 * The sign-in double's video: once it grants its reward, today's sign-in is doubled.
 */
public class SignInDoubleVideoListener extends SimpleRewardedVideoAdListener {
    public final TaskFragment fragment;

    public SignInDoubleVideoListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewarded(RewardedVideoAd.RewardItem item) {
        super.onRewarded(item);
        TaskFragment.doubleSignIn(fragment, new DoubleSignInRewardCallback(fragment));
    }
}
