/*
 * RecyclerView adapter for the answers of one quiz question, with each row reporting its tap to
 * OnAnswerListener. DatiActivity drives it: setAnswers, setSelection and setAnswerEnabled only
 * store state, and the caller must then call notifyDataSetChanged. onBindViewHolder colours each
 * row from selected and right, and gates taps on answerEnabled.
 */
package com.quateto.money.jubaopen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quateto.money.jubaopen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers of one question. After an answer the picked row and the right row are coloured.
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.Holder> {

    public List<String> answers = new ArrayList<>();
    public boolean answerEnabled = true;
    public int selected = -1;
    /**
     * -1 matches no row, so all rows use the plain background.
     */
    public int right = -1;
    public final OnAnswerListener listener;

    public AnswerAdapter(OnAnswerListener listener) {
        this.listener = listener;
    }

    public void setAnswers(List<String> answers) {
        // Stores the caller's list as given.
        this.answers = answers;
    }

    public void setAnswerEnabled(boolean answerEnabled) {
        this.answerEnabled = answerEnabled;
    }

    // -1, -1 clears both marks
    public void setSelection(int selected, int right) {
        this.selected = selected;
        this.right = right;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.answerTv.setText(answers.get(position));
        // The right row is checked first, so a correct pick shows the right background. Example:
        // selected 2, right 0 colours row 0 right and row 2 wrong.
        holder.answerTv.setBackgroundResource(position == right ? R.drawable.answer_right_bg
                : position == selected ? R.drawable.answer_wrong_bg : R.drawable.answer_bg);
        holder.itemView.setOnClickListener(v -> {
            // only one answer per question
            if (answerEnabled) {
                // Reads the position at click time rather than at bind time, so it reflects the
                // row's current place.
                listener.onAnswer(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView answerTv;

        public Holder(View itemView) {
            super(itemView);
            answerTv = itemView.findViewById(R.id.answer_tv);
        }
    }

    public interface OnAnswerListener {
        void onAnswer(int position);
    }
}
