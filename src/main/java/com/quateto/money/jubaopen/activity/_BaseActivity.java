package com.quateto.money.jubaopen.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens.
 */
public class _BaseActivity extends AppCompatActivity {
}
