package ads.exchange;

public class Rewards {
    // The reward of a rewarded video (the SDK passes none)
    public static class Reward {
    }
}
