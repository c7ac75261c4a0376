// Stand-in for the Udesk customer-service SDK (cn.udesk), which no registry serves: it keeps the
// registered keys and opens a plain local chat screen (UdeskChatActivity) for the user the config
// names. Nothing is sent anywhere.
package cn.udesk;

import android.content.Context;
import android.content.Intent;

import cn.udesk.config.UdeskConfig;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();
    private String domain;

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
    }

    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        Intent intent = new Intent(context, UdeskChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(UdeskChatActivity.EXTRA_NICK, config.defaultUserInfo.get("nick_name"));
        intent.putExtra(UdeskChatActivity.EXTRA_DOMAIN, domain);
        context.startActivity(intent);
    }
}
