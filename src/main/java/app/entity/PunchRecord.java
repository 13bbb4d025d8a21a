package app.entity;

/**
 * One day of the punch-in calendar: the date and the coins it paid.
 */
public class PunchRecord {
    public String date;
    public int coins;
    public boolean makeup;

    public PunchRecord(String date, int coins, boolean makeup) {
        this.date = date;
        this.coins = coins;
        this.makeup = makeup;
    }

    @Override
    public String toString() {
        return date + (makeup ? " 补卡" : " 打卡") + " +" + coins + "金币";
    }
}
