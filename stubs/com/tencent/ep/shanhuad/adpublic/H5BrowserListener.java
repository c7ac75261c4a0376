// Stand-in for the Tencent TMS coin-task ad SDK (com.tencent.ep.shanhuad), which no registry serves: what opens an ad's landing page or app page.
package com.tencent.ep.shanhuad.adpublic;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

public interface H5BrowserListener {
    void openH5(String url);

    void openAppDetailPage(AdMetaInfo adMetaInfo);
}
