package app.api.response;

public class WithdrawResponse {
    public Data data = new Data();

    // The balance left after the withdrawal, in coins and in yuan
    public static class Data {
        public int coin;
        public float money;
    }
}
