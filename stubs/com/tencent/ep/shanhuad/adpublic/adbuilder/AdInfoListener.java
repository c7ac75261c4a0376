// Stand-in for the Tencent TMS coin-task ad SDK (com.tencent.ep.shanhuad), which no registry serves: the events of an ad request.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.ADError;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

import java.util.List;

public interface AdInfoListener {
    void onAdError(ADError error);

    void onAdLoaded(List<AdMetaInfo> list);

    void onAdClick(NativeUnifiedADData data);

    void onAdShow();

    void onGDTEventStatusChanged(int type);
}
