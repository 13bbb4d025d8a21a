/*
 * Supplies the variant of AdUnitBase that AdUnitManager installs when its tag check matches
 * "shenhe", in which every getter overridden here returns the empty string. Callers receive a
 * non-null value of length zero in place of each slot id, so code reading from the shared adUnit
 * gets an empty id rather than null once this variant is selected. The class has no fields, so
 * every instance behaves the same and selectAdUnit may create a new one on each call.
 */
package app.ads.unit;

/**
 * Overrides the same getter names, in the same order, as AdUnitCommon and AdUnitDouyin, so the
 * three files can be compared line by line.
 */
public class AdUnitShenhe extends AdUnitBase {

    @Override
    public String getSlotIdA() {
        return "";
    }

    @Override
    public String getSlotIdB() {
        return "";
    }

    @Override
    public String getSlotIdC() {
        return "";
    }

    @Override
    public String getSlotIdD() {
        return "";
    }

    @Override
    public String getSlotIdE() {
        return "";
    }

    @Override
    public String getSlotIdF() {
        return "";
    }

    @Override
    public String getSlotIdG() {
        return "";
    }

    @Override
    public String getSlotIdH() {
        return "";
    }

    @Override
    public String getSlotIdI() {
        return "";
    }

    @Override
    public String getSlotIdJ() {
        return "";
    }

    @Override
    public String getSlotIdK() {
        return "";
    }

    @Override
    public String getSlotIdL() {
        return "";
    }

    @Override
    public String getSlotIdM() {
        return "";
    }

    @Override
    public String getSlotIdN() {
        return "";
    }

    @Override
    public String getSlotIdO() {
        return "";
    }

    @Override
    public String getSlotIdP() {
        return "";
    }

    @Override
    public String getSlotIdQ() {
        return "";
    }

    @Override
    public String getSlotIdR() {
        return "";
    }

    @Override
    public String getSlotIdS() {
        return "";
    }

    @Override
    public String getSlotIdT() {
        return "";
    }

    @Override
    public String getSlotIdU() {
        return "";
    }

    @Override
    public String getSlotIdV() {
        return "";
    }

    @Override
    public String getSlotIdW() {
        return "";
    }

    @Override
    public String getSlotIdX() {
        return "";
    }

    @Override
    public String getSlotIdY() {
        return "";
    }

    @Override
    public String getSlotIdZ() {
        return "";
    }

    /**
     * Aa, LowerB and Ba sit between Z and LowerC, matching the order used in the other two
     * variants.
     */
    @Override
    public String getSlotIdAa() {
        return "";
    }

    @Override
    public String getSlotIdLowerB() {
        return "";
    }

    @Override
    public String getSlotIdBa() {
        return "";
    }

    @Override
    public String getSlotIdLowerC() {
        return "";
    }

    @Override
    public String getSlotIdLowerD() {
        return "";
    }

    @Override
    public String getSlotIdLowerE() {
        return "";
    }

    @Override
    public String getSlotIdLowerF() {
        return "";
    }

    @Override
    public String getSlotIdLowerG() {
        return "";
    }

    @Override
    public String getSlotIdLowerH() {
        return "";
    }

    @Override
    public String getSlotIdLowerI() {
        return "";
    }

    @Override
    public String getSlotIdLowerJ() {
        return "";
    }

    @Override
    public String getSlotIdLowerK() {
        return "";
    }

    @Override
    public String getSlotIdLowerL() {
        return "";
    }

    @Override
    public String getSlotIdLowerM() {
        return "";
    }

    @Override
    public String getSlotIdLowerN() {
        return "";
    }

    @Override
    public String getSlotIdLowerO() {
        return "";
    }

    @Override
    public String getSlotIdLowerP() {
        return "";
    }

    @Override
    public String getSlotIdLowerQ() {
        return "";
    }

    @Override
    public String getSlotIdLowerR() {
        return "";
    }

    @Override
    public String getSlotIdLowerS() {
        return "";
    }

    @Override
    public String getSlotIdLowerT() {
        return "";
    }

    @Override
    public String getSlotIdLowerU() {
        return "";
    }

    @Override
    public String getSlotIdLowerV() {
        return "";
    }

    @Override
    public String getSlotIdLowerW() {
        return "";
    }

    @Override
    public String getSlotIdLowerX() {
        return "";
    }

    @Override
    public String getSlotIdLowerY() {
        return "";
    }

    @Override
    public String getSlotIdLowerZ() {
        return "";
    }

}
