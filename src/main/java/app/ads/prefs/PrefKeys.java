/*
 * Holds two public static, non-final key name strings that any code can read or reassign.
 */
package app.ads.prefs;

public class PrefKeys {

    public static String invitedCodeKey  = "is_input_invited_code";

    public static String friendCountKey = "sp_pre_friend_count";

}
