// Stand-in for the Tencent TMS coin SDK (com.tmsdk.module.coin), which no registry serves: the ad
// settings of one coin task type.
package com.tmsdk.module.coin;

import android.os.Bundle;

public class AdConfig {
    public enum AD_KEY {
        AD_NUM, AD_CHANNEL_NO
    }

    public final int taskTypeId;
    public final Bundle extras;

    public AdConfig(int taskTypeId, Bundle extras) {
        this.taskTypeId = taskTypeId;
        this.extras = extras;
    }
}
