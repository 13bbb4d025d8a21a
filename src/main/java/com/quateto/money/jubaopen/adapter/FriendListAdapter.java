/*
 * Shows invited friends one per row in plain TextViews built in code. setData swaps in the list
 * and refreshes. onBindViewHolder writes each friend's nickname and coin into one formatted line.
 */
package com.quateto.money.jubaopen.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.response.bean.Friend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row per invited friend: the name and the coins that friend has brought.
 */
public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Friend> data = new ArrayList<>();

    public void setData(List<Friend> list) {
        // null becomes an empty list, so getItemCount never meets a null list.
        data = list == null ? new ArrayList<Friend>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Padding values are raw pixels, not dp.
        row.setPadding(40, 30, 40, 30);
        row.setTextSize(16);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Friend friend = data.get(position);
        ((TextView) holder.itemView).setText(String.format(Locale.getDefault(), "%s  +%d金币", friend.nickname, friend.coin));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
