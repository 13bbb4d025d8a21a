/*
 * Runs the punch-in tab: onCreateView inflates the layout, wires the punch row, the rule row and
 * four floating coins to onClick, and picks which coins still show. Each coin's claimed flag sits
 * in prefs under the FLOAT_AWARD_KEYS entry at the same index as its view in floatCoinGroup. All
 * four flags are cleared when the stored claim time falls on a date other than today. A coin tap
 * claims an earn task named by today's date and the coin index, and that index is passed to its
 * callback.
 */
package com.quateto.money.jubaopen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.money.callback.FloatCoinAwardCallback;
import app.money.callback.PunchAwardCallback;
import app.money.callback.PunchDoubleCallback;
import app.net.ApiService;
import core.dati.app.base.util.DateUtil;
import core.dati.app.base.util.SpUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.view.dialog.PunchRuleDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The punch-in tab: the daily punch-in, four floating coins a day, and the rules.
 */
public class PunchFragment extends _BaseFragment implements View.OnClickListener {

    public static final int FLOAT_COINS = 20;
    /**
     * Entry i is the claimed flag of floatCoinGroup[i], so this order must match the view order
     * built in onCreateView.
     */
    public static final String[] FLOAT_AWARD_KEYS = {"sp_first_coin_is_award", "sp_second_coin_is_award",
            "sp_third_coin_is_award", "sp_forth_coin_is_award"};

    /**
     * Filled in onCreateView; the static helpers index into it and fail if the view was never
     * created.
     */
    public View[] floatCoinGroup;

    public static void onFloatCoinAwarded(PunchFragment fragment, int index) {
        // The bobbing animation repeats without end, so it is cleared before the coin is hidden;
        // index must be 0 to 3.
        fragment.floatCoinGroup[index].clearAnimation();
        fragment.floatCoinGroup[index].setVisibility(View.GONE);
    }

    public static void doubleFloatCoinAward(PunchFragment fragment, int recordId) {
        // The two double helpers differ only in the title sent with the record id; both hand the
        // result to a PunchDoubleCallback.
        ApiService.doubleAward(fragment, recordId, "悬浮金币翻倍", new PunchDoubleCallback(fragment));
    }

    public static void doublePunchAward(PunchFragment fragment, int recordId) {
        ApiService.doubleAward(fragment, recordId, "打卡翻倍", new PunchDoubleCallback(fragment));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_layout, container, false);
        floatCoinGroup = new View[]{view.findViewById(R.id.float_coin_1), view.findViewById(R.id.float_coin_2),
                view.findViewById(R.id.float_coin_3), view.findViewById(R.id.float_coin_4)};
        view.findViewById(R.id.punch_tv).setOnClickListener(this);
        view.findViewById(R.id.punch_rule_tv).setOnClickListener(this);
        // The coins come back the day after the last one was taken
        String lastDay = new SimpleDateFormat(DateUtil.DATE_FORMAT, Locale.CHINA).format(new Date(SpUtil.get("sp_float_coin_award_timestamp", 0L)));
        // With no stored time, the epoch date is formatted, which never equals today, so a first
        // run counts as a new day.
        boolean newDay = !DateUtil.format(DateUtil.DATE_FORMAT).equals(lastDay);
        for (int i = 0; i < floatCoinGroup.length; i++) {
            if (newDay) {
                // Only the flags are reset here and the time is not written, so each create on
                // that day clears them again until a claim stores a new time.
                SpUtil.put(FLOAT_AWARD_KEYS[i], false);
            }
            ((TextView) floatCoinGroup[i]).setText("+" + FLOAT_COINS);
            floatCoinGroup[i].setOnClickListener(this);
            if (SpUtil.get(FLOAT_AWARD_KEYS[i], false)) {
                floatCoinGroup[i].setVisibility(View.GONE);
            } else {
                // Floats up and down without end
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -30);
                // Coin 0 rises in 800 ms and coin 3 in 1250 ms, so the coins move out of step;
                // REVERSE sends each one back down the 30 px.
                animation.setDuration(800 + 150 * i);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                floatCoinGroup[i].startAnimation(animation);
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.punch_tv) {
            ApiService.punch(this, false, new PunchAwardCallback(this));
        } else if (v.getId() == R.id.punch_rule_tv) {
            new PunchRuleDialog(getContext()).show();
        } else {
            for (int i = 0; i < floatCoinGroup.length; i++) {
                // Views are matched by identity. The task key, for example float_coin_<today>_2,
                // differs for each coin and each date.
                if (floatCoinGroup[i] == v) {
                    ApiService.claimEarnTask(this, "float_coin_" + DateUtil.format(DateUtil.DATE_FORMAT) + "_" + i, FLOAT_COINS,
                            new FloatCoinAwardCallback(this, i, FLOAT_COINS));
                }
            }
        }
    }
}
