/*
 * Supplies the slot id strings for the common variant of AdUnitBase, with one overriding getter
 * per slot and each getter returning a fixed string literal. AdUnitManager starts with an instance
 * of this class in its shared adUnit field. It installs a new one for any tag other than "douyin"
 * or "shenhe", so these values are what callers read unless one of those two tags was selected.
 * The getters hold no state and take no arguments, so they can be called in any order, and
 * repeated calls return the same interned literal.
 */
package app.ads.unit;

/**
 * Overrides the same getter names that AdUnitDouyin and AdUnitShenhe override, so editing a value
 * here changes the common variant only and leaves the other two untouched.
 */
public class AdUnitCommon extends AdUnitBase {

    @Override
    public String getSlotIdA() {
        return "YOUR_COMMON_SLOT_ID_A";
    }

    @Override
    public String getSlotIdB() {
        return "YOUR_COMMON_SLOT_ID_B";
    }

    @Override
    public String getSlotIdC() {
        return "YOUR_COMMON_SLOT_ID_C";
    }

    @Override
    public String getSlotIdD() {
        return "YOUR_COMMON_SLOT_ID_D";
    }

    @Override
    public String getSlotIdE() {
        return "YOUR_COMMON_SLOT_ID_E";
    }

    @Override
    public String getSlotIdF() {
        return "YOUR_COMMON_SLOT_ID_F";
    }

    @Override
    public String getSlotIdG() {
        return "YOUR_COMMON_SLOT_ID_G";
    }

    @Override
    public String getSlotIdH() {
        return "YOUR_COMMON_SLOT_ID_H";
    }

    @Override
    public String getSlotIdI() {
        return "YOUR_COMMON_SLOT_ID_I";
    }

    @Override
    public String getSlotIdJ() {
        return "YOUR_COMMON_SLOT_ID_J";
    }

    @Override
    public String getSlotIdK() {
        return "YOUR_COMMON_SLOT_ID_K";
    }

    @Override
    public String getSlotIdL() {
        return "YOUR_COMMON_SLOT_ID_L";
    }

    @Override
    public String getSlotIdM() {
        return "YOUR_COMMON_SLOT_ID_M";
    }

    @Override
    public String getSlotIdN() {
        return "YOUR_COMMON_SLOT_ID_N";
    }

    @Override
    public String getSlotIdO() {
        return "YOUR_COMMON_SLOT_ID_O";
    }

    @Override
    public String getSlotIdP() {
        return "YOUR_COMMON_SLOT_ID_P";
    }

    @Override
    public String getSlotIdQ() {
        return "YOUR_COMMON_SLOT_ID_Q";
    }

    @Override
    public String getSlotIdR() {
        return "YOUR_COMMON_SLOT_ID_R";
    }

    @Override
    public String getSlotIdS() {
        return "YOUR_COMMON_SLOT_ID_S";
    }

    @Override
    public String getSlotIdT() {
        return "YOUR_COMMON_SLOT_ID_T";
    }

    @Override
    public String getSlotIdU() {
        return "YOUR_COMMON_SLOT_ID_U";
    }

    @Override
    public String getSlotIdV() {
        return "YOUR_COMMON_SLOT_ID_V";
    }

    @Override
    public String getSlotIdW() {
        return "YOUR_COMMON_SLOT_ID_W";
    }

    @Override
    public String getSlotIdX() {
        return "YOUR_COMMON_SLOT_ID_X";
    }

    @Override
    public String getSlotIdY() {
        return "YOUR_COMMON_SLOT_ID_Y";
    }

    @Override
    public String getSlotIdZ() {
        return "YOUR_COMMON_SLOT_ID_Z";
    }

    /**
     * From here the getters run Aa, LowerB, Ba and then LowerC through LowerZ, in the same order
     * used by the other two variants, so keeping the three files aligned name by name makes a
     * missing override easy to spot.
     */
    @Override
    public String getSlotIdAa() {
        return "YOUR_COMMON_SLOT_ID_AA";
    }

    @Override
    public String getSlotIdLowerB() {
        return "YOUR_COMMON_SLOT_ID_LOWER_B";
    }

    @Override
    public String getSlotIdBa() {
        return "YOUR_COMMON_SLOT_ID_BA";
    }

    @Override
    public String getSlotIdLowerC() {
        return "YOUR_COMMON_SLOT_ID_LOWER_C";
    }

    @Override
    public String getSlotIdLowerD() {
        return "YOUR_COMMON_SLOT_ID_LOWER_D";
    }

    @Override
    public String getSlotIdLowerE() {
        return "YOUR_COMMON_SLOT_ID_LOWER_E";
    }

    @Override
    public String getSlotIdLowerF() {
        return "YOUR_COMMON_SLOT_ID_LOWER_F";
    }

    @Override
    public String getSlotIdLowerG() {
        return "YOUR_COMMON_SLOT_ID_LOWER_G";
    }

    @Override
    public String getSlotIdLowerH() {
        return "YOUR_COMMON_SLOT_ID_LOWER_H";
    }

    @Override
    public String getSlotIdLowerI() {
        return "YOUR_COMMON_SLOT_ID_LOWER_I";
    }

    @Override
    public String getSlotIdLowerJ() {
        return "YOUR_COMMON_SLOT_ID_LOWER_J";
    }

    @Override
    public String getSlotIdLowerK() {
        return "YOUR_COMMON_SLOT_ID_LOWER_K";
    }

    @Override
    public String getSlotIdLowerL() {
        return "YOUR_COMMON_SLOT_ID_LOWER_L";
    }

    @Override
    public String getSlotIdLowerM() {
        return "YOUR_COMMON_SLOT_ID_LOWER_M";
    }

    @Override
    public String getSlotIdLowerN() {
        return "YOUR_COMMON_SLOT_ID_LOWER_N";
    }

    @Override
    public String getSlotIdLowerO() {
        return "YOUR_COMMON_SLOT_ID_U";
    }

    @Override
    public String getSlotIdLowerP() {
        return "YOUR_COMMON_SLOT_ID_LOWER_P";
    }

    @Override
    public String getSlotIdLowerQ() {
        return "YOUR_COMMON_SLOT_ID_LOWER_Q";
    }

    @Override
    public String getSlotIdLowerR() {
        return "YOUR_COMMON_SLOT_ID_LOWER_R";
    }

    @Override
    public String getSlotIdLowerS() {
        return "YOUR_COMMON_SLOT_ID_U";
    }

    @Override
    public String getSlotIdLowerT() {
        return "YOUR_COMMON_SLOT_ID_LOWER_T";
    }

    @Override
    public String getSlotIdLowerU() {
        return "YOUR_COMMON_SLOT_ID_LOWER_U";
    }

    @Override
    public String getSlotIdLowerV() {
        return "YOUR_COMMON_SLOT_ID_LOWER_V";
    }

    @Override
    public String getSlotIdLowerW() {
        return "YOUR_COMMON_SLOT_ID_LOWER_W";
    }

    @Override
    public String getSlotIdLowerX() {
        return "YOUR_COMMON_SLOT_ID_U";
    }

    @Override
    public String getSlotIdLowerY() {
        return "YOUR_COMMON_SLOT_ID_LOWER_Y";
    }

    /**
     * Last getter; its literal, like the others, is a compile-time constant stored in the class,
     * so changing a slot id for the common variant means editing this file and rebuilding.
     */
    @Override
    public String getSlotIdLowerZ() {
        return "YOUR_COMMON_SLOT_ID_LOWER_Z";
    }


}
