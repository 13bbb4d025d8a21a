package app.data.bean;

/**
 * A reward reply: the coins granted, and the record that a double-up names.
 */
public class AwardResponse {
    public Data data = new Data();
    public Reward reward = new Reward();

    public static class Data {
        public int coins;
        public Record record = new Record();
        public Award award = new Award();
    }

    public static class Record {
        public int id;
    }

    public static class Award {
        public int amount;
    }

    public static class Reward {
        public int amount;
        public Detail detail = new Detail();
    }

    public static class Detail {
        public int id;
    }
}
