/*
 * Lists punch-in records and starts punch-ins. onCreate loads the list through
 * onRewardDialogDismissed, and a tap on either button calls ApiService.punch with a
 * PunchListCallback that knows whether it is a make-up. The static methods take the activity as
 * their first argument, so the callback and listener classes can drive the award flow through
 * them. showRewardDialog reads reward, so setReward must come first.
 */
package com.quateto.money.jubaopen.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.unit.AdUnitManager;
import app.dati.callbacks.PunchAwardDialogListener;
import app.dati.callbacks.PunchDismissListener;
import app.dati.callbacks.PunchListCallback;
import app.dati.callbacks.PunchRetryDismissListener;
import app.data.bean.AwardResponse;
import app.entity.PunchRecord;
import app.net.ApiService;
import app.util.ToastUtil;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.adapter.TextListAdapter;
import com.quateto.money.jubaopen.view.dialog.AwardCoinDarkDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The punch-in records: the days punched in, a punch-in for today and a make-up for yesterday,
 * each paying coins that a video may double.
 */
public class PunchActivity extends _BaseActivity implements View.OnClickListener {

    /**
     * Reset to false each time an award dialog opens.
     */
    public boolean awardClaimed;
    public final List<PunchRecord> punchRecords = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
    public AwardResponse reward;

    public static void setReward(PunchActivity activity, AwardResponse reward) {
        activity.reward = reward;
    }

    public static void showRewardDialog(PunchActivity activity) {
        activity.awardClaimed = false;
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // The award amount fills the %d of the message.
        dialog.setCoinText("恭喜获得 %d 金币", new Object[]{activity.reward.data.award.amount});
        dialog.setNativeAdUnit(AdUnitManager.adUnit.getPunchDialogNativeUnit());
        dialog.setCloseAdUnit(AdUnitManager.adUnit.getPunchDialogCloseUnit());
        // The double button is tied to a rewarded-video unit, and the badge marks it as x2.
        dialog.setDoubleButton(AdUnitManager.adUnit.getPunchDoubleVideoUnit(), "金币翻倍", new Object[0]);
        dialog.setBadge("x2", true);
        dialog.setListener(new PunchAwardDialogListener(activity, activity.reward));
        dialog.setOnDismissListener(new PunchDismissListener(activity));
        dialog.show(activity);
    }

    // The video doubled the award: its record pays once more
    public static void doubleReward(PunchActivity activity, int amount) {
        // A result of 0 means the record had nothing to double: only the toast shows, with no
        // dialog.
        if (ApiService.doubleRecord(activity.reward.data.record.id) == 0) {
            ToastUtil.show("翻倍失败：没有可翻倍的奖励");
            return;
        }
        AwardCoinDarkDialog dialog = new AwardCoinDarkDialog(activity);
        // The amount comes from the caller, not from reward.
        dialog.setCoinText("翻倍成功，再得 %d 金币", new Object[]{amount});
        dialog.setOnDismissListener(new PunchRetryDismissListener(activity));
        dialog.show(activity);
    }

    // The list is read again once an award dialog is gone
    public static void onRewardDialogDismissed(PunchActivity activity) {
        // Clearing and refilling the same list instance keeps the adapter, which shares it, in
        // step.
        activity.punchRecords.clear();
        activity.punchRecords.addAll(ApiService.punchRecords());
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_punch_layout);
        RecyclerView recycler = findViewById(R.id.punch_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // TextListAdapter shows each record as its String.valueOf text.
        adapter = new TextListAdapter(punchRecords);
        recycler.setAdapter(adapter);
        findViewById(R.id.punch_in_tv).setOnClickListener(this);
        findViewById(R.id.punch_makeup_tv).setOnClickListener(this);
        // The first load goes through the same refresh path used after a dialog closes.
        onRewardDialogDismissed(this);
    }

    @Override
    public void onClick(View v) {
        // Any click that is not the make-up view counts as today's punch-in.
        boolean makeup = v.getId() == R.id.punch_makeup_tv;
        ApiService.punch(this, makeup, new PunchListCallback(this, makeup));
    }
}
