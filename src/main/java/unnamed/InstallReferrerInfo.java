package unnamed;

import android.os.Bundle;

/**
 * Read-only view of an install-referrer Bundle, one key per getter. Bundle returns 0 for a missing
 * long and null for a missing string.
 */
public class InstallReferrerInfo {

    public final Bundle bundle;

    public InstallReferrerInfo(Bundle bundle) {
        this.bundle = bundle;
    }

    public long getInstallBeginTimestampSeconds() {
        return this.bundle.getLong("install_begin_timestamp_seconds");
    }

    public String getInstallReferrer() {
        return this.bundle.getString("install_referrer");
    }

    public long getReferrerClickTimestampSeconds() {
        return this.bundle.getLong("referrer_click_timestamp_seconds");
    }
}
