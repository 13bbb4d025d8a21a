// Stand-in for the app's shrunk copy of gson-xml's GsonXmlBuilder (com.stanfy:gson-xml-java): delegates to the real one.
package c.w.a;

import com.stanfy.gsonxml.GsonXml;
import com.stanfy.gsonxml.GsonXmlBuilder;
import com.stanfy.gsonxml.XmlParserCreator;

public class b_2 {
    public final GsonXmlBuilder builder = new GsonXmlBuilder();

    // setXmlParserCreator
    public b_2 a(XmlParserCreator creator) {
        builder.setXmlParserCreator(creator);
        return this;
    }

    // setSameNameLists
    public b_2 a(boolean sameNameLists) {
        builder.setSameNameLists(sameNameLists);
        return this;
    }

    // setSkipRoot
    public b_2 b(boolean skipRoot) {
        builder.setSkipRoot(skipRoot);
        return this;
    }

    // create
    public Xml a() {
        return new Xml(builder.create());
    }

    public static class Xml {
        public final GsonXml gsonXml;

        public Xml(GsonXml gsonXml) {
            this.gsonXml = gsonXml;
        }

        // fromXml
        public <T> T a(String xml, Class<T> type) {
            return gsonXml.fromXml(xml, type);
        }
    }
}
