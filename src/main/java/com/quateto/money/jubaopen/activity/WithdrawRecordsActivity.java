/*
 * Shows the user's withdrawal history in a list. onCreate inflates the layout, binds, and calls
 * initRecordList, which attaches a RecordsAdapter before asking the server for records.
 * setRecords, reachable by callbacks through accessSetRecords, hands the loaded list to the
 * adapter. The adapter renders one placeholder row while it has no records, and one row per record
 * otherwise. Tapping the status of a type 3 or 5 record that has a reason opens
 * WithdrawStatusDialog with that reason.
 */
package com.quateto.money.jubaopen.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.quiz.main.core.callbacks.RecordsLoadCallback;
import app.net.ApiService;
import app.quiz.main.core.data.user.store.WithdrawRecord;

import com.quateto.money.jubaopen.R;

import java.util.ArrayList;

public class WithdrawRecordsActivity extends _BaseActivity {

    public RecordsAdapter adapter;
    public RecyclerView withdrawRecordListView;

    // Accessor used by the record loading callback.
    public static void accessSetRecords(WithdrawRecordsActivity activity, ArrayList records) {
        activity.setRecords(records);
    }

    public void initRecordList() {
        // The adapter is created and attached before loadRecords is called, so a reply arriving
        // through setRecords finds adapter already set.
        withdrawRecordListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordsAdapter(this);
        withdrawRecordListView.setAdapter(adapter);
        ApiService.loadRecords(this, new RecordsLoadCallback(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw_record_layout);
        // initRecordList depends on withdrawRecordListView being set, so it runs after the layout
        // is set and bind is called.
        ButterKnife.bind(this);
        initRecordList();
    }

    public void onNavBackClicked() {
        finish();
    }

    public final void setRecords(ArrayList<WithdrawRecord> records) {
        adapter.setRecords(records);
    }

    private static class RecordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<WithdrawRecord> records;
        public Context context;

        public RecordsAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the given list reference and redraws all rows. Passing null or an empty list
         * brings back the placeholder row.
         */
        public void setRecords(ArrayList<WithdrawRecord> records) {
            this.records =  records;
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // An empty or missing list still reports one item so the placeholder has a slot. For
            // example, 0 records give a count of 1, and 3 records give 3.
            if (records == null || records.size() == 0) {
                return 1;
            }
            return records.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 marks the placeholder. Real rows get the default type 0, which
            // onCreateViewHolder turns into an ItemViewHolder.
            if (records == null || records.size() == 0) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
            // The placeholder holder is skipped, so records.get is never reached while the list is
            // null or empty.
            if (holder instanceof ItemViewHolder) {
                final WithdrawRecord record = this.records.get(pos);
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // The amount is shown with one decimal; for example, a record amount of 100 reads
                // as +100.0.
                itemHolder.titleText.setText("现金提现 +" + String.format("%.1f", record.amount));
                itemHolder.timeText.setText(record.time);
                itemHolder.statusText.setText(record.statusText());
                itemHolder.statusText.setBackgroundColor(record.statusColor());
                itemHolder.statusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only records of type 5 or 3 with a non-empty reason open the dialog;
                        // taps on other statuses do nothing.
                        if (record.type == 5 || record.type == 3) {
                            if (!TextUtils.isEmpty(record.reason)) {
                                WithdrawStatusDialog dialog = new WithdrawStatusDialog(context);
                                dialog.showReason(record.reason);
                                dialog.show();
                            }
                        }
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType 1 comes from getItemViewType in the empty case and gets the empty layout;
            // every other type gets a record row.
            if (viewType == 1) {
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.empty_layout, parent, false);
                return new EmptyViewHolder(itemView);
            }
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.withdraw_record_item_layout, parent, false);
            return new ItemViewHolder(itemView);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView titleText;
            public TextView timeText;
            public TextView statusText;
            public ItemViewHolder(View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.titleText = this.rootView.findViewById(R.id.withdraw_record_item_title);
                this.timeText = this.rootView.findViewById(R.id.withdraw_record_item_time);
                this.statusText = this.rootView.findViewById(R.id.withdraw_record_item_status);
            }
        }

        class EmptyViewHolder extends RecyclerView.ViewHolder {
            public EmptyViewHolder(View rootView) {
                super(rootView);
            }
        }
    }

    /**
     * Full-screen dialog with a transparent background that can be closed only through its own
     * button.
     */
    private static class WithdrawStatusDialog extends Dialog {

        public ViewGroup reasonLayout;
        public TextView reasonText;

        public WithdrawStatusDialog(@NonNull Context context) {
            this(context, R.style.dialogNoBg);
        }

        public WithdrawStatusDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            // setupView runs inside the constructor, so reasonLayout and reasonText are set before
            // showReason can be called.
            setupView(context);
        }

        public void setupView(Context context) {

            View v = LayoutInflater.from(context).inflate(R.layout.alert_withdraw_status_info_dialog, null);

            setContentView(v);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ButterKnife.bind(this,v);

            // Back presses and outside taps cannot close the dialog; only the button wired below
            // dismisses it.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            this.reasonLayout = v.findViewById(R.id.alert_withdraw_status_info_my_reason_layout);
            this.reasonText = v.findViewById(R.id.alert_withdraw_status_info_my_reason_tv);
            v.findViewById(R.id.alert_withdraw_status_info_iknow_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Returns this so calls can chain. An empty or null reason hides the reason area instead
         * of showing blank text.
         */
        public WithdrawStatusDialog showReason(String reason) {
            if (TextUtils.isEmpty(reason)) {
                this.reasonLayout.setVisibility(View.GONE);
                return this;
            }
            this.reasonText.setText(reason);
            this.reasonLayout.setVisibility(View.VISIBLE);
            return this;
        }
    }
}
