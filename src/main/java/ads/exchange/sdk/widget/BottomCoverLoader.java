package ads.exchange.sdk.widget;

// Worker thread: the bottom view's image
public class BottomCoverLoader extends EndCoverLoader {
    public BottomCoverLoader(BottomView view) {
        super(view);
    }
}
