package core.dati.app.base.user.data.model;

/**
 * Holds the current user; null until the first fetch from the server is saved.
 */
public class UserManager {

    public static UserInfo user;

    public static UserInfo get() {
        return user;
    }

    public static UserInfo getCurrentUser() {
        return user;
    }

    public static UserInfo getUserInfo() {
        return user;
    }

    public static int getCoins() {
        return user == null ? 0 : user.coin;
    }

    public static void save(UserInfo info) {
        user = info;
    }

    // The balance the server reports after a withdrawal
    public static void updateBalance(int coin, float money) {
        if (user != null) {
            user.coin = coin;
        }
    }
}
