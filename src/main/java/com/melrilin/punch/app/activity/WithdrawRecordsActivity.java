/*
 * Shows the last withdrawal amount saved under the preference key sp_withdraw_amount, or "0" when
 * none was saved. The back button finishes the page.
 */
package com.melrilin.punch.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrilin.punch.app.R;

import unnamed.SpUtil;

/**
 * The user's last withdrawal, as UserManager.saveWithdraw keeps it.
 */
public class WithdrawRecordsActivity extends _BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain back and withdraw_record_amount_tv, or findViewById returns null
        // and the next lines throw.
        setContentView(R.layout.act_withdraw_records_layout);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.withdraw_record_amount_tv)).setText(SpUtil.getString("sp_withdraw_amount", "0"));
    }
}
