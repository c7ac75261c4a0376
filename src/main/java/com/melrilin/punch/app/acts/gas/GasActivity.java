package com.melrilin.punch.app.acts.gas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrilin.punch.app.R;

import unnamed.SpUtil;

/**
 * The gas station act's entry. A first visit completes the new-user gas trial, which the task
 * list then offers to claim (flag 1).
 */
public class GasActivity extends Activity {

    public static void launch(Activity activity, String from) {
        Intent intent = new Intent(activity, GasActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gas_layout);
        findViewById(R.id.gas_back_iv).setOnClickListener(v -> finish());
        if (SpUtil.getInt("sp_task_user_gas", 0) == 0) {
            SpUtil.putInt("sp_task_user_gas", 1);
        }
    }
}
