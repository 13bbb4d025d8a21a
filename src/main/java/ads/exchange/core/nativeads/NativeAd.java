package ads.exchange.core.nativeads;

// A loaded native ad (type only: no loader hands one out yet)
public class NativeAd {
}
