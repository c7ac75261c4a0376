package unnamed;

import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The policy-update check: a fetched policy that differs from the kept one is an update. It is
 * kept, and the answer is given on the handler's thread; a failed fetch is no update.
 */
public class PageFetchCallback implements Callback {
    public final PrivacyAgreementHelper helper;
    public final Handler handler;
    public final PrivacyAgreementHelper.ResultCallback callback;

    public PageFetchCallback(PrivacyAgreementHelper helper, Handler handler, PrivacyAgreementHelper.ResultCallback callback) {
        this.helper = helper;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.post(() -> callback.onResult(false));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String policy = response.isSuccessful() && response.body() != null ? response.body().string() : "";
        UserPrefs prefs = UserPrefs.get(PrivacyAgreementHelper.getContext(helper));
        String kept = prefs.getPolicy();
        boolean updated = !StringUtils.isEmpty(policy) && !StringUtils.isEmpty(kept) && !policy.equals(kept);
        if (!StringUtils.isEmpty(policy)) {
            prefs.setPolicy(policy);
        }
        handler.post(() -> callback.onResult(updated));
    }
}
