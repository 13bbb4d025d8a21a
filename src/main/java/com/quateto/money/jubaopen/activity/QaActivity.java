package com.quateto.money.jubaopen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quateto.money.jubaopen.R;

/**
 * Questions and answers, opened from the mine tab.
 */
public class QaActivity extends _BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_text_page_layout);
        ((TextView) findViewById(R.id.text_page_title_tv)).setText(R.string.qa_title);
        ((TextView) findViewById(R.id.text_page_content_tv)).setText(R.string.qa_content);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
