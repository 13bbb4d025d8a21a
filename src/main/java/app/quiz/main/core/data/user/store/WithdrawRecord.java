package app.quiz.main.core.data.user.store;

import android.graphics.Color;

/**
 * One withdrawal: amount in yuan, time, and type (1 pending, 2 paid, 3 failed, 5 rejected; a
 * failed or rejected one carries a reason).
 */
public class WithdrawRecord {
    public float amount;
    public String time;
    public int type;
    public String reason;

    public String statusText() {
        switch (type) {
            case 2:
                return "已到账";
            case 3:
                return "提现失败";
            case 5:
                return "审核未通过";
            default:
                return "审核中";
        }
    }

    public int statusColor() {
        return type == 2 ? Color.parseColor("#4CAF50") : type == 3 || type == 5 ? Color.parseColor("#E53935") : Color.parseColor("#FFA000");
    }
}
