package app.api.response.bean;

/**
 * An invited friend: the coins the inviter earned from them, and whether they are active.
 */
public class Friend {
    public String nickname;
    public int coin;
    public boolean active;
}
