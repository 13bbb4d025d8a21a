package core.dati.app.base.callback;

import app.net.ApiCallback;
import app.util.ToastUtil;
import core.dati.app.base.user.data.model.UserInfo;
import core.dati.app.base.user.data.model.UserManager;

import com.quateto.money.jubaopen.fragment.MineFragment;

/**
 * Fresh user for the mine tab: keeps it in the holder, then repaints the profile and the friend badge.
 */
public class UserInfoCallback extends ApiCallback<UserInfo> {
    public final MineFragment fragment;

    public UserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserInfo user) {
        UserManager.save(user);
        MineFragment.setFriendCount(fragment, user.friendCount);
        MineFragment.triggerUserInfoRefresh(fragment);
        fragment.refreshFriendCount();
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ToastUtil.show(errMsg);
    }
}
