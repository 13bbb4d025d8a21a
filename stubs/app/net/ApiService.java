// Stand-in for the app's backend server and its client: an in-process ledger of the user; every reply is computed from it and the call.
package app.net;

import android.os.Handler;
import android.os.Looper;

import app.api.response.FriendInfoResponse;
import app.api.response.WithdrawResponse;
import app.api.response.bean.Friend;
import app.data.bean.AwardResponse;
import app.entity.PunchRecord;
import app.quiz.main.core.data.user.store.WithdrawRecord;
import core.dati.app.base.user.data.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class ApiService {

    private static final ApiService INSTANCE = new ApiService();

    // The ledger
    public static String userId = "100001";
    public static int coins;
    public static String wechatOpenId;
    public static final HashMap<String, String> values = new HashMap<>();
    public static final HashMap<String, Integer> tasks = new HashMap<>();
    public static final HashSet<String> claimed = new HashSet<>();
    public static final ArrayList<Friend> friends = new ArrayList<>();
    public static final ArrayList<WithdrawRecord> withdrawRecords = new ArrayList<>();
    public static int lastRecordId;
    public static int newRedAmount = 8000;
    // false: the server cannot be reached and every call fails with -1
    public static boolean online = true;

    static {
        reset();
    }

    // The ledger of a new user
    public static void reset() {
        online = true;
        coins = 0;
        wechatOpenId = null;
        values.clear();
        tasks.clear();
        claimed.clear();
        friends.clear();
        withdrawRecords.clear();
        lastRecordId = 0;
        tasks.put(getInviteTaskId(), 3000);
    }

    public static ApiService getInstance() {
        return INSTANCE;
    }

    // A nested host type of the task calls (any screen)
    public interface Host {
    }

    public abstract static class TaskCloseListener {
        public abstract void onTaskClosed();
    }

    /** Tells a task list the user's coins and the latest reward record. */
    public static class TaskCoinNotifier {
        public interface Listener {
            void setCoinCount(long coinCount);

            void refreshTaskState(int recordId);
        }

        public final Listener listener;

        public TaskCoinNotifier(Listener listener) {
            this.listener = listener;
        }

        public void refresh() {
            listener.setCoinCount(coins);
            listener.refreshTaskState(lastRecordId);
        }
    }

    private static <T> void reply(ApiCallback<T> cb, T data) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onSuccess(data));
    }

    private static void fail(ApiCallback<?> cb, int code, String message) {
        new Handler(Looper.getMainLooper()).post(() -> cb.onFailure(code, message));
    }

    // An unreachable server fails the call before it changes anything
    private static boolean offline(ApiCallback<?> cb) {
        if (!online) {
            fail(cb, -1, "网络连接失败");
        }
        return !online;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // Credits coins and answers with the new reward record
    private static AwardResponse award(int amount) {
        coins += amount;
        AwardResponse r = new AwardResponse();
        r.data.coins = amount;
        r.data.award.amount = amount;
        r.reward.amount = amount;
        r.data.record.id = ++lastRecordId;
        r.reward.detail.id = lastRecordId;
        return r;
    }

    // ---- user values ----

    /** Reads a user value; "" when it was never set. */
    public static void request(Object context, String key, ApiCallback<String> cb) {
        // An unreachable server fails a read after the connect timeout (the home tab reads again at once)
        if (!online) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> cb.onFailure(-1, "网络连接失败"), 10000);
            return;
        }
        if (isEmpty(key)) {
            fail(cb, -1, "key is empty");
            return;
        }
        String v = values.get(key);
        reply(cb, v == null ? "" : v);
    }

    public static void post(Object context, String key, String value, ApiCallback<Object> cb) {
        if (offline(cb)) return;
        if (isEmpty(key)) {
            fail(cb, -1, "key is empty");
            return;
        }
        values.put(key, value);
        reply(cb, value);
    }

    public static void setUserValue(Object context, String key, String value, ApiCallback<Object> cb) {
        post(context, key, value, cb);
    }

    public static void updateUserData(Object context, String key, String value, ApiCallback<Object> cb) {
        post(context, key, value, cb);
    }

    public static void fetchUserInfo(Object host, boolean a, boolean b, Object extra, ApiCallback<UserInfo> cb) {
        if (offline(cb)) return;
        UserInfo u = new UserInfo();
        u.userId = userId;
        u.deviceId = "device-" + userId;
        u.tag = values.containsKey("user_tag") ? values.get("user_tag") : "";
        u.inviteCode = "J" + userId;
        u.nickname = wechatOpenId == null ? "用户" + userId : "微信用户" + userId;
        u.coin = coins;
        u.wechatOpenId = wechatOpenId;
        u.wechatAccount = wechatOpenId;
        u.friendCount = friends.size();
        reply(cb, u);
    }

    // ---- tasks and rewards ----

    /** Grants a task's amount; an empty task id or no amount fails. */
    public static void claimTaskReward(Object host, String taskId, int amount, int type, String title, ApiCallback<AwardResponse> cb) {
        if (offline(cb)) return;
        if (isEmpty(taskId) || amount <= 0) {
            fail(cb, -1, "任务不存在");
            return;
        }
        claimed.add(taskId);
        reply(cb, award(amount));
    }

    /** Grants a one-time task named by its encrypted id; an unknown or already claimed one fails. */
    public static void claimTaskReward(Object host, String taskId, String encryptId, int type, String title, ApiCallback<AwardResponse> cb) {
        if (offline(cb)) return;
        Integer amount = encryptId == null ? null : tasks.get(encryptId);
        if (amount == null) {
            fail(cb, -1, "任务不存在");
        } else if (claimed.contains(encryptId)) {
            fail(cb, -3, "奖励已领取");
        } else {
            claimed.add(encryptId);
            claimed.add(taskId);
            reply(cb, award(amount));
        }
    }

    public static void showRewardDialog(Object host, String taskId, int amount, int type, String title, ApiCallback<AwardResponse> cb) {
        claimTaskReward(host, taskId, amount, type, title, cb);
    }

    /** Multiplies a claimed award: adds amount * (times - 1); a task never claimed fails. */
    public static void multiplyCoin(Object context, String taskId, int amount, int times, String title, ApiCallback<AwardResponse> cb) {
        if (offline(cb)) return;
        if (!claimed.contains(taskId) || amount <= 0 || times < 2) {
            fail(cb, -1, "没有可翻倍的奖励");
            return;
        }
        reply(cb, award(amount * (times - 1)));
    }

    public static void addTask(String encryptId, int amount) {
        tasks.put(encryptId, amount);
    }

    public static String getInviteTaskId() {
        return "invite_code_task";
    }

    public static String getInviteTaskTitle() {
        return "输入邀请码奖励";
    }

    public static boolean isVip() {
        return "true".equals(values.get("is_vip"));
    }

    public static int getNewRedAmount() {
        return newRedAmount;
    }

    // ---- friends and withdrawals ----

    public static void addFriend(String nickname, int coin, boolean active) {
        Friend f = new Friend();
        f.nickname = nickname;
        f.coin = coin;
        f.active = active;
        friends.add(f);
    }

    public static void addCoins(int amount) {
        coins += amount;
    }

    public static void loadFriendList(Object host, boolean a, Date since, ApiCallback<FriendInfoResponse> cb) {
        if (offline(cb)) return;
        FriendInfoResponse r = new FriendInfoResponse();
        r.data.friends.addAll(friends);
        for (Friend f : friends) {
            r.data.activeCount += f.active ? 1 : 0;
        }
        r.data.friendCount = friends.size();
        reply(cb, r);
    }

    public static void checkWithdraw(Object host, boolean a, Date since, ApiCallback<FriendInfoResponse> cb) {
        loadFriendList(host, a, since, cb);
    }

    private static void addRecord(float amount, int type) {
        WithdrawRecord rec = new WithdrawRecord();
        rec.amount = amount;
        rec.type = type;
        rec.time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        withdrawRecords.add(0, rec);
    }

    /** The one-time 0.3 yuan withdrawal; a second one fails with -7. */
    public static void unlockSmallAmount(Object host, String taskId, String title, String desc, ApiCallback<AwardResponse> cb) {
        if (offline(cb)) return;
        if (claimed.contains(taskId)) {
            fail(cb, -7, "已完成过此提现");
            return;
        }
        claimed.add(taskId);
        addRecord(0.3f, 2);
        reply(cb, award(0));
    }

    /** Withdraws the yuan amount named by "no_limit_<n>": each once (-7), never more than the balance (-2). */
    public static void requestWithdraw(Object host, String taskId, String name, String idNo, String phone, String desc, ApiCallback<WithdrawResponse> cb) {
        if (offline(cb)) return;
        int yuan;
        try {
            yuan = Integer.parseInt(taskId.substring(taskId.lastIndexOf('_') + 1));
        } catch (RuntimeException e) {
            fail(cb, -1, "提现任务不存在");
            return;
        }
        if (claimed.contains(taskId)) {
            fail(cb, -7, "已完成过此提现");
        } else if (isEmpty(name) || isEmpty(idNo) || isEmpty(phone)) {
            fail(cb, -4, "实名信息不完整");
        } else if (coins < yuan * 10000) {
            fail(cb, -2, "金币余额不足");
        } else {
            claimed.add(taskId);
            coins -= yuan * 10000;
            addRecord(yuan, 1);
            WithdrawResponse r = new WithdrawResponse();
            r.data.coin = coins;
            r.data.money = coins / 10000f;
            reply(cb, r);
        }
    }

    public static void loadRecords(Object host, ApiCallback<ArrayList<WithdrawRecord>> cb) {
        if (offline(cb)) return;
        reply(cb, new ArrayList<>(withdrawRecords));
    }

    // ---- WeChat ----

    /** Binds the account to the WeChat user behind an auth code. */
    public static void bindWechat(String code, ApiCallback<Object> cb) {
        if (offline(cb)) return;
        if (isEmpty(code)) {
            fail(cb, -1, "微信授权失败");
            return;
        }
        wechatOpenId = "openid-" + code;
        reply(cb, wechatOpenId);
    }

    // ---- earn tab: sign-in, timed red packet, new-user tasks, floating coins, punch-in, scratch cards ----

    public static final long TIMED_RED_PACKET_PERIOD = 10 * 60 * 1000L;
    public static final long SCRATCH_PERIOD = 4 * 60 * 60 * 1000L;
    public static final int PUNCH_COINS = 50;

    /** Grants a task once (-7 when it was claimed before); its record may then be doubled once. */
    public static void claimEarnTask(Object host, String taskId, int amount, ApiCallback<AwardResponse> cb) {
        if (offline(cb)) return;
        if (claimed.contains(taskId)) {
            fail(cb, -7, "任务已完成");
            return;
        }
        claimed.add(taskId);
        reply(cb, doubleable(amount));
    }

    private static AwardResponse doubleable(int amount) {
        AwardResponse r = award(amount);
        tasks.put("double_" + r.data.record.id, amount);
        return r;
    }

    // The coins a record may still be doubled by, taken; 0 when it may not (any more) or offline
    public static int doubleRecord(int recordId) {
        Integer amount = online ? tasks.remove("double_" + recordId) : null;
        coins += amount == null ? 0 : amount;
        return amount == null ? 0 : amount;
    }

    /** Adds a record's coins once more; a record doubled before or never granted fails. */
    public static void doubleAward(Object host, int recordId, String title, ApiCallback<AwardResponse> cb) {
        if (offline(cb)) return;
        Integer amount = tasks.remove("double_" + recordId);
        if (amount == null) {
            fail(cb, -1, "没有可翻倍的奖励");
            return;
        }
        reply(cb, award(amount));
    }

    public static long timedRedPacketDueAt() {
        String at = values.get("timed_redpacket_due_at");
        return at == null ? 0 : Long.parseLong(at);
    }

    /** Pays the due red packet and keeps its double as another record (reward.detail.id); before it is due this fails. */
    public static void openTimedRedPacket(Object host, int amount, ApiCallback<AwardResponse> cb) {
        if (offline(cb)) return;
        long now = System.currentTimeMillis();
        if (now < timedRedPacketDueAt()) {
            fail(cb, -1, "红包还没到时间");
            return;
        }
        values.put("timed_redpacket_due_at", String.valueOf(now + TIMED_RED_PACKET_PERIOD));
        int doubleId = ++lastRecordId;
        tasks.put("timed_" + doubleId, amount);
        AwardResponse r = award(amount);
        r.reward.detail.id = doubleId;
        reply(cb, r);
    }

    // Grants a red packet's double once: its coins, or 0 for any other record or offline
    public static int grantTimedAward(int recordId) {
        Integer amount = online ? tasks.remove("timed_" + recordId) : null;
        coins += amount == null ? 0 : amount;
        return amount == null ? 0 : amount;
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** Punches today in, or yesterday as a make-up, for coins; a day punched before fails with -7. */
    public static void punch(Object host, boolean makeup, DataCallback<List<PunchRecord>> cb) {
        String key = "punch_" + day(System.currentTimeMillis() - (makeup ? 24 * 60 * 60 * 1000L : 0));
        boolean done = !online || claimed.contains(key);
        AwardResponse r = done ? null : doubleable(PUNCH_COINS);
        if (!done) {
            claimed.add(key);
        }
        List<PunchRecord> records = punchRecords();
        new Handler(Looper.getMainLooper()).post(() -> cb.onResult(!online ? -1 : done ? -7 : DataCallback.CODE_SUCCESS,
                !online ? "网络连接失败" : done ? "这一天已打过卡" : "打卡成功", records, r));
    }

    // The days punched in, latest first
    public static List<PunchRecord> punchRecords() {
        ArrayList<PunchRecord> records = new ArrayList<>();
        for (String key : claimed) {
            if (key.startsWith("punch_")) {
                records.add(new PunchRecord(key.substring(6), PUNCH_COINS));
            }
        }
        records.sort((a, b) -> b.date.compareTo(a.date));
        return records;
    }

    // The cards of the current period not scratched yet
    public static List<String> scratchCards() {
        long period = System.currentTimeMillis() / SCRATCH_PERIOD;
        ArrayList<String> cards = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (!claimed.contains("scratch_" + period + "_" + i)) {
                cards.add("刮刮卡" + (i + 1) + "  最高" + (100 << i) + "金币");
            }
        }
        return cards;
    }

    public static long scratchRefreshAt() {
        return (System.currentTimeMillis() / SCRATCH_PERIOD + 1) * SCRATCH_PERIOD;
    }
}
