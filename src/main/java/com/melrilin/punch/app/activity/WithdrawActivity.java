package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrilin.punch.app.R;

import java.util.Locale;

import unnamed.UserManager;

/**
 * The cash the user can withdraw.
 */
public class WithdrawActivity extends _BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_withdraw_layout);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.withdraw_cash_tv)).setText(
                String.format(Locale.getDefault(), "%.2f", UserManager.getCashBalance()));
    }
}
