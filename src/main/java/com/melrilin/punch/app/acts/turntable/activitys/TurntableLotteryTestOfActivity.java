/*
 * Runs a chosen number of lottery draws, one after another, for an activity and period, and
 * tallies how often each result key reaches a value of at least 10. onViewClicked reads the inputs
 * and starts runTest. runTest calls itself from each draw's callback, so draws never overlap.
 * After the last draw the tally is written to the title.
 */
package com.melrilin.punch.app.acts.turntable.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity._BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.EventLogger;
import unnamed.TurntableHelper;
import unnamed.ToastUtil;

public class TurntableLotteryTestOfActivity extends _BaseActivity {

    public EditText etCoin;
    public EditText etTestTimes;
    public EditText etTestActid;
    public EditText etTestActperiodid;
    public TextView title;
    public TextView content;

    public int coinAmount;
    public String actId;
    public String periodId;
    public int testTimes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.turntable_activity_lottery_test_new);
        ButterKnife.bind(this);
        // Default inputs: 5000 coins and 100 draws.
        etCoin.setText("5000");
        etTestTimes.setText("100");
    }

    public void onViewClicked() {
        // Non-numeric coin or count input throws here and is reported by the catch; errors inside
        // later draw callbacks are not caught by it.
        try {
            coinAmount = Integer.parseInt(etCoin.getText().toString().trim());
            actId = etTestActid.getText().toString().trim();
            periodId = etTestActperiodid.getText().toString().trim();
            testTimes = Integer.parseInt(etTestTimes.getText().toString().trim());
            if (coinAmount < 0) {
                ToastUtil.show("params error");
                return;
            }

            HashMap<String, Integer> map = new HashMap<>();

            runTest(1, map, (error, t) -> title.setText((String) t[0]));
        } catch (Exception e) {
            ToastUtil.show("exception=" + e.getLocalizedMessage());
            Log.d("=testlog=", "(TurntableLotteryTestOfActivity.onViewClicked): exception=" + e.getLocalizedMessage());
        }
    }


    /**
     * i counts from 1. Once it exceeds testTimes, the tally is formatted as one line per key; for
     * example, a key counted 7 times in 100 draws gives key (7 /100). With testTimes 0 or below
     * the listener gets an empty string at once. HashMap order leaves the line order unspecified.
     */
    public final void runTest(int i, HashMap<String, Integer> map, EventLogger listener) {

        if (i > testTimes) {
            StringBuilder builder = new StringBuilder();
            for (String s : map.keySet()) {
                builder.append(s + " (" + map.get(s) + " /" + testTimes + ")\n");
            }
            listener.log(null, builder.toString());
            return;
        }

        TurntableHelper.getInstance().startDrawLottery(this, coinAmount, actId, periodId, (error, t) -> {
            // A draw error shows a message and ends the run without reporting the tally so far.
            if (!TextUtils.isEmpty(error)) {
                ToastUtil.show(error);
                return;
            }

            Map<String, Integer> result = (Map<String, Integer>) t[0];
            Set<String> keys = result.keySet();
            for (String item : keys) {

                int id = result.get(item);
                // Entries below 10 are ignored, so a key never seen at 10 or more has no line in
                // the result.
                if (id >= 10) {
                    Integer integer = map.get(item);

                    if (integer == null) {
                        map.put(item, 1);
                    } else {
                        map.put(item, ++integer);
                    }
                }
            }

            Log.d("=testlog=", "执行第几次 = " + i);
            runTest(i + 1, map, listener);

        });
    }
}
