/*
 * Shows the current scratch cards in a text list. ButterKnife binds the views in onCreate and
 * unbinds them in onDestroy. loadCards replaces the list, shows the tip only when it is empty,
 * prints the next refresh time and starts the TimerTextView with loadCards as its callback.
 * Whenever that callback runs, the list reloads and the timer restarts toward the new refresh
 * time.
 */
package com.quateto.money.jubaopen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.net.ApiService;

import com.quateto.money.jubaopen.R;
import com.quateto.money.jubaopen.adapter.TextListAdapter;
import com.quateto.money.jubaopen.view.TimerTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The scratch cards of the current period, and the countdown to the next refresh, which loads the
 * new cards.
 */
public class ScratchCardListActivity extends _BaseActivity {

    public RecyclerView scratchRecycler;
    public TextView tipTv;
    public RelativeLayout refreshTimeRl;
    public TimerTextView refreshTimeTv;
    public TextView finalRefreshTime;

    public Unbinder unbinder;
    /**
     * Shared with the TextListAdapter, so it is refilled in place and never replaced.
     */
    public final List<String> cards = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scratch_card_list_layout);
        unbinder = ButterKnife.bind(this);
        scratchRecycler.setLayoutManager(new LinearLayoutManager(this));
        scratchRecycler.setAdapter(new TextListAdapter(cards));
        loadCards();
    }

    public final void loadCards() {
        cards.clear();
        cards.addAll(ApiService.scratchCards());
        // The adapter holds this same list, so it only needs a notify.
        scratchRecycler.getAdapter().notifyDataSetChanged();
        tipTv.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
        long refreshAt = ApiService.scratchRefreshAt();
        // Formats the millisecond timestamp as HH:mm in the device time zone.
        finalRefreshTime.setText("下次刷新 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(refreshAt)));
        // Passing loadCards itself makes every invocation reload the cards and start a fresh
        // countdown.
        refreshTimeTv.start("距离刷新 ", refreshAt, this::loadCards);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife field bindings made in onCreate.
        unbinder.unbind();
    }
}
