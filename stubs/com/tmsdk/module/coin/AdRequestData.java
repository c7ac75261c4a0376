// Stand-in for the Tencent TMS coin SDK (com.tmsdk.module.coin), which no registry serves: the ad
// position that a coin task type's ads are requested for.
package com.tmsdk.module.coin;

public class AdRequestData {
    public int positionId;

    public AdRequestData(AdConfig config) {
        positionId = config.taskTypeId;
    }
}
