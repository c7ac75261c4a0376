// Stand-in for the Tencent TMS coin-task ad SDK (com.tencent.ep.shanhuad), which no registry serves: one served ad's creative, a plain placeholder.
package com.tencent.ep.shanhuad.adpublic.models;

public class AdMetaInfo {
    public final int positionId;
    public final String title;
    public final String desc;
    public final String iconUrl;
    public final String btnText;
    public final String jumpUrl;
    public final boolean isApp;

    public AdMetaInfo(int positionId) {
        this.positionId = positionId;
        title = "TMS ad " + positionId;
        desc = "A placeholder creative";
        iconUrl = "placeholder:icon";
        btnText = "Open";
        jumpUrl = "about:blank";
        isApp = false;
    }
}
