/*
 * Runs on OkHttp's callback thread when the privacy policy fetch ends. On a successful answer with
 * a body, the body text is written to UserPrefs through the helper's context. A failed call is
 * only logged.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Keeps the fetched policy, so that a later check can tell whether it changed.
 */
public class PolicyFetchCallback implements Callback {
    public final PrivacyAgreementHelper helper;

    public PolicyFetchCallback(PrivacyAgreementHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        DebugLog.log("policy fetch failed: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx answer or a missing body stores nothing, so the policy saved earlier stays as
        // it was.
        if (response.isSuccessful() && response.body() != null) {
            // string() reads the whole body into memory and can be read only once.
            UserPrefs.get(PrivacyAgreementHelper.getContext(helper)).setPolicy(response.body().string());
        }
    }
}
