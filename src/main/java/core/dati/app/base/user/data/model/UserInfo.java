package core.dati.app.base.user.data.model;

/**
 * The signed-in user as the server sends it. 10000 coins make 1 yuan; a null wechatAccount means
 * the account is not bound to WeChat.
 */
public class UserInfo {
    public String userId;
    public String deviceId;
    public String tag;
    public String inviteCode;
    public String nickname;
    public String avatarUrl;
    public int coin;
    public Object wechatAccount;
    public String wechatOpenId;
}
