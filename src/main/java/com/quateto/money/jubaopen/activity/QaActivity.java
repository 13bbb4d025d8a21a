/*
 * Shows the questions-and-answers text page through AboutActivity.showTextPage, with its title and
 * content strings.
 */
package com.quateto.money.jubaopen.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quateto.money.jubaopen.R;

/**
 * Questions and answers, opened from the mine tab.
 */
public class QaActivity extends _BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutActivity.showTextPage(this, R.string.qa_title, R.string.qa_content);
    }
}
