/*
 * Loads the user's level from the server into preferences and the DatiFragment header. An empty
 * reply posts level 1 to the server and sets lottery_level to 1. Otherwise both level and
 * lottery_level take the parsed value. It then stores the experience needed for the next level and
 * updates the level text, experience text and progress bar. A failure asks the fragment to refresh
 * the level again.
 */
package app.money.callback;

import android.text.TextUtils;

import app.net.ApiCallback;
import app.net.ApiService;
import app.money.core.base.util.LevelUtil;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.fragment.DatiFragment;

public class UserLevelCallback extends ApiCallback<String> {
    public final DatiFragment fragment;

    public UserLevelCallback(DatiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        SpUtil.put("is_first_get_level", false);
        if (TextUtils.isEmpty(data)) {
            // This branch does not write "level", so the reads below use the default 1 when
            // nothing is stored.
            ApiService.getInstance().post(this.fragment.getContext(), "user_level", "1", new UserLevelResultCallback(this));
            SpUtil.put("lottery_level", 1);
        } else {
            // Integer.parseInt throws NumberFormatException if the reply is not a plain integer.
            SpUtil.put("level", Integer.parseInt(data));
            SpUtil.put("lottery_level", Integer.parseInt(data));
        }
        SpUtil.put("jingyan_level", LevelUtil.nextLevelExp(SpUtil.get("level", 1)));
        this.fragment.mLevel.setText("Lv." + SpUtil.get("level", 1));
        this.fragment.mJingyan.setText(LevelUtil.formatExp(SpUtil.get("jingyan", 0.0f)) + "/" + LevelUtil.formatExp(SpUtil.get("jingyan_level", 100.0f)));
        // Progress is a percentage; for example, 30 experience against 120 needed gives
        // (30*100)/120 = 25.
        this.fragment.mProgressbar.setProgress((int) ((SpUtil.get("jingyan", 0.0f) * 100.0f) / SpUtil.get("jingyan_level", 100.0f)));
    }

    @Override
    public void onFailure(int code, String msg) {
        DatiFragment.invokeRefreshLevel(this.fragment);
    }
}
