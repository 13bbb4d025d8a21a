package app.entity;

/**
 * One day of the punch-in calendar: the date and the coins it paid.
 */
public class PunchRecord {
    public String date;
    public int coins;

    public PunchRecord(String date, int coins) {
        this.date = date;
        this.coins = coins;
    }

    @Override
    public String toString() {
        return date + " 已打卡 +" + coins + "金币";
    }
}
