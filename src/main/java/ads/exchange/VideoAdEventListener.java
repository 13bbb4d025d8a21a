package ads.exchange;

/**
 * The full listener of the video formats: the banner events plus reward and video progress.
 */
public interface VideoAdEventListener extends AdEventListener {
    void onRewarded(Rewards.Reward reward);

    void onVideoStart();

    void onVideoCompleted();
}
