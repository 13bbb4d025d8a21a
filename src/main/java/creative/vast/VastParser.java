package creative.vast;

import com.taurusx.ads.core.internal.creative.vast.model.VAST;

import com.stanfy.gsonxml.GsonXmlBuilder;

public class VastParser {
    /**
     * Builds a new parser creator and builder on every call; nothing is cached.
     */
    public static VAST parse(String xml) {
        VastXmlParserCreator parserCreator = new VastXmlParserCreator();
        GsonXmlBuilder builder = new GsonXmlBuilder();
        builder.setXmlParserCreator(parserCreator);
        builder.setSameNameLists(true);
        builder.setSkipRoot(true);
        return builder.create().fromXml(xml, VAST.class);
    }
}
