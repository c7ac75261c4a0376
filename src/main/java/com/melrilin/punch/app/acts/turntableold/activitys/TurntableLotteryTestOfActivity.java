/*
 * Test screen that runs the lottery simulation a chosen number of times and counts, for each key,
 * in how many runs its value reached 10. onViewClicked reads coins, run count and activity id from
 * three text fields and writes the tally into the title view.
 */
package com.melrilin.punch.app.acts.turntableold.activitys;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActUtil;
import unnamed.ToastUtil;

public class TurntableLotteryTestOfActivity extends _BaseActivity {

    public EditText etCoin;
    public EditText etTestTimes;
    public EditText etTestActid;
    public TextView title;
    public TextView content;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turntable_activity_lottery_test);
        ButterKnife.bind(this);
        // The fields start at 5000 coins and a single run.
        etCoin.setText("5000");
        etTestTimes.setText("1");
    }

    public void onViewClicked() {
        try {
            int coins = Integer.parseInt(etCoin.getText().toString().trim());
            int times = Integer.parseInt(etTestTimes.getText().toString().trim());
            String actId = etTestActid.getText().toString().trim();
            // Zero coins is accepted, but the run count must be at least 1.
            if (coins < 0 || times <= 0) {
                ToastUtil.show("params error");
                return;
            }
            Map<String, Integer> result = new HashMap<>();
            for (int i = 0; i < times; i++) {
                Map<String, Integer> count = ActUtil.simulateLottery(coins, actId);
                for (String key : count.keySet()) {
                    Integer value = count.get(key);
                    int v = value == null ? 0: value;
                    // A key scores a run only when its value reaches 10. Keys that never do are
                    // missing from the output.
                    if (v >= 10) {
                        Integer temp = result.get(key);
                        temp = temp==  null?0:temp;
                        result.put(key, temp + 1);
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            for (String key : result.keySet()) {
                // Prints one line per key as hits / runs. For example, a key that reaches 10 in 2
                // of 3 runs prints "<key> 2 / 3". HashMap does not fix the order of the lines.
                sb.append(key + " " + result.get(key) +" / " +times +"\n");
            }
            title.setText(sb.toString());
        } catch (Exception e) {
            ToastUtil.show("exception=" + e.getLocalizedMessage());
            Log.d("=devlog=",
                    "(TurntableLotteryTestOfActivity.onViewClicked): exception=" + e.getLocalizedMessage());
        }
    }
}
