package com.melrilin.punch.app.acts.gas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrilin.punch.app.activity.CommonWebActivity;
import com.walkfun.cloudmatch.CloudMatch;

import unnamed.DouyinRingConfig;
import unnamed.JsonUtil;
import unnamed.SpUtil;

/**
 * The gas station act's entry: the gas page that the home tab's tile opens (the web page at the
 * cloud config's address). A first visit completes the new-user gas trial, which the task list
 * then offers to claim (flag 1).
 */
public class GasActivity extends CommonWebActivity {

    public static void launch(Activity activity, String from) {
        DouyinRingConfig config = JsonUtil.fromJson(CloudMatch.get().getCloudConfig("douyin_ring_cloud_key", ""), DouyinRingConfig.class);
        CommonWebActivity.pageType = 3;
        Intent intent = new Intent(activity, GasActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("param_url", config == null ? null : config.settingUrl);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpUtil.getInt("sp_task_user_gas", 0) == 0) {
            SpUtil.putInt("sp_task_user_gas", 1);
        }
    }
}
