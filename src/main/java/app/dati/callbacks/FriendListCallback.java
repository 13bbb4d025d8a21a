/*
 * Fills the friend list screen from a friend info reply. It shows and stores the friend count,
 * sums every friend's coin into the total label and gives the list to the activity's adapter. A
 * failure only toasts the server's message.
 */
package app.dati.callbacks;

import app.ads.prefs.PrefKeys;
import app.api.response.FriendInfoResponse;
import app.api.response.bean.Friend;
import app.net.ApiCallback;
import app.util.ToastUtil;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.activity.FriendListActivity;

import java.util.List;

public class FriendListCallback extends ApiCallback<FriendInfoResponse> {

    public final FriendListActivity activity;

    public FriendListCallback(FriendListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(FriendInfoResponse response) {
        int friendCount = response.data.friendCount;
        activity.countTv.setText(String.valueOf(friendCount));
        // The count is saved under PrefKeys.friendCountKey in addition to being shown.
        SpUtil.putInt(PrefKeys.friendCountKey, friendCount);
        List<Friend> list = response.data.friends;
        // The total starts at 0, so an empty list shows 0; friends with coins 10, 20 and 5 show
        // 35.
        int amount = 0;
        for (Friend friend : list) {
            amount += friend.coin;
        }
        activity.coinTotalTv.setText(String.valueOf(amount));
        FriendListActivity.getAdapter(activity).setData(list);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtil.show(errMsg);
    }
}
