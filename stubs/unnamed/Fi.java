// Stand-in for a class of the Baidu Mobile Ads SDK whose name was lost in the decompiled app: its app-settings
// holder, through which the app id is set.
package unnamed;

import android.content.Context;

public class Fi {
    private static final Fi INSTANCE = new Fi();
    private String appSid;

    public static Fi a(Context context) {
        return INSTANCE;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }
}
