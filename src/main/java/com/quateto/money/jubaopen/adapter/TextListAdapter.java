/*
 * Shows any list as rows of text, using String.valueOf of each item in a TextView built in code.
 * It never notifies by itself, so whoever changes the list must do so.
 */
package com.quateto.money.jubaopen.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each item of a list as one line of text; the list stays the caller's.
 */
public class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<?> items;

    public TextListAdapter(List<?> items) {
        // No copy is made; the caller keeps changing this same list.
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // Padding values are raw pixels.
        tv.setPadding(16, 16, 16, 16);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
