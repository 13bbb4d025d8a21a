package core.dati.app.base.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares the invite text with the user's invite code through the system share sheet.
 */
public class ShareUtil {

    public static void share(Activity activity, String inviteCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "一起来聚宝盆答题赚金币，填我的邀请码" + inviteCode + "领奖励");
        activity.startActivity(Intent.createChooser(intent, "邀请好友"));
    }
}
