package creative.vast;

import com.taurusx.ads.core.internal.creative.vast.model.VAST;

import c.w.a.b_2;

public class VastParser {
    /**
     * Builds a new factory and builder on every call; nothing is cached.
     */
    public static VAST parse(String xml) {
        VastTypeAdapterFactory factory = new VastTypeAdapterFactory();
        b_2 builder = new b_2();
        builder.a(factory);
        builder.a(true);
        builder.b(true);
        return builder.a().a(xml, VAST.class);
    }
}
