/*
 * Receives WeChat bind results for the Mine fragment. Success and error each send an analytics
 * event with the same "from" property; success also swaps the bind prompt for the invite code and
 * refreshes user info, and a received token is only shown as a toast.
 */
package unnamed;

import android.view.View;

import com.melrilin.punch.app.fragment.MineFragment;

import java.util.HashMap;
import java.util.Locale;

public class MineFragmentCallback implements WeChatLoginHelper.LoginCallback {
    public final MineFragment fragment;

    public MineFragmentCallback(MineFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onError(String error) {
        ToastUtil.show(error);
        // A new property map per event, so the success and failure events never share a map.
        HashMap<String, String> prop = new HashMap<>();
        prop.put("from", "我的");
        AnalyticsManager.getInstance().trackEvent("user_bind_wechat_fail", prop);
    }

    @Override
    public void onTokenReceived(String token) {
        ToastUtil.show(token);
    }

    /**
     * A bound WeChat: records the bind event, hides the bind prompt, shows the invite code and then
     * refreshes user info.
     */
    @Override
    public void onSuccess(String openId) {
        HashMap<String, String> prop = new HashMap<>();
        prop.put("from", "我的");
        AnalyticsManager.getInstance().trackEvent("user_bind_wechat_succ", prop);
        fragment.mineBindWechatTv.setVisibility(View.GONE);
        fragment.mineInviteCodeTv.setVisibility(View.VISIBLE);
        // The invite code comes from MineFragment.getInviteCode before refreshUserInfo runs, so
        // the text reflects the fragment's state at bind time; e.g. code ABC123 appears after the
        // fixed label prefix.
        fragment.mineInviteCodeTv.setText(String.format(Locale.getDefault(), "我的邀请码:%s", MineFragment.getInviteCode(fragment)));
        MineFragment.refreshUserInfo(fragment);
    }

    @Override
    public void onCancel() {
    }
}
