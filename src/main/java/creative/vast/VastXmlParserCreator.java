package creative.vast;

import android.util.Xml;
import com.stanfy.gsonxml.XmlParserCreator;
import org.xmlpull.v1.XmlPullParser;

// The pull parser gson-xml reads VAST XML with
public class VastXmlParserCreator implements XmlParserCreator {
    @Override
    public XmlPullParser createParser() {
        return Xml.newPullParser();
    }
}
