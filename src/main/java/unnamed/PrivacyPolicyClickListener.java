/*
 * Click action that opens PolicyActivity from the host view's context and passes the ordinal of
 * Tag.PRIVACY_POLICY as an int extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.nefarian.privacy.policy.Tag;

import privacy.web.page.PolicyActivity;

public class PrivacyPolicyClickListener extends ClickAction {
    public final HostView host;

    public PrivacyPolicyClickListener(HostView host, int closeIconId) {
        super(closeIconId);
        this.host = host;
    }

    @Override
    public void onClick(@NonNull View v) {
        Intent intent = new Intent(host.getContext(), PolicyActivity.class);
        // The ordinal is sent instead of the enum, so PolicyActivity must map it back through the
        // same constant order; reordering Tag's constants changes the value sent.
        intent.putExtra(bF.a("eD48"), Tag.PRIVACY_POLICY.ordinal());
        host.getContext().startActivity(intent);
    }
}
