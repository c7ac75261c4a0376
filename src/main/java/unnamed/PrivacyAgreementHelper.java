/*
 * Drives the user agreement and privacy policy prompt. It shows a non-cancelable dialog, fetches
 * the policy in the background when none is stored, opens PolicyActivity on either document and
 * reports dismiss or toast events to an optional listener. Network calls share one lazily built
 * OkHttpClient with no cache, and their results go to PolicyFetchCallback or PageFetchCallback,
 * which receive this helper.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrilin.punch.app.view.dialog.PrivacyDialog;
import com.nefarian.privacy.policy.Tag;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import privacy.web.page.PolicyActivity;

/**
 * 用户协议和隐私政策
 */

public class PrivacyAgreementHelper {

    public final Context context;
    public Dialog dialog;
    /**
     * Shared by every instance and built on first use by getHttpClient.
     */
    public static OkHttpClient client;
    public final PrivacyListener listener;

    public static OkHttpClient getHttpClient() {
        if (client == null) {
            Dispatcher dispatcher = new Dispatcher();
            // With a maximum of one request, a second enqueued call waits until the first
            // finishes, so a policy fetch and a page check never run side by side.
            dispatcher.setMaxRequests(1);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cache(null)
                    .dispatcher(dispatcher);
            client = builder.build();
        }
        return client;
    }

    /**
     * A null dialog makes the helper build its own PrivacyDialog and hand itself to it.
     */
    public PrivacyAgreementHelper(Context context, PrivacyListener listener, Dialog dialog) {
        this.context = context;
        if (dialog != null) {
            this.dialog = dialog;
        } else {
            this.dialog = new PrivacyDialog(context, this);
        }

        this.listener = listener;
    }

    /**
     * There is no setter for dialog. Unless the public field is assigned directly, build() passes
     * null and the helper creates a PrivacyDialog.
     */
    public static class Builder {
        public final Context context;
        public Dialog dialog;
        public PrivacyListener listener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PrivacyListener listener) {
            this.listener = listener;
            return this;
        }

        public PrivacyAgreementHelper build() {
            return new PrivacyAgreementHelper(context, listener, dialog);
        }
    }

    /**
     * The dialog is shown before the fetch is enqueued, so it appears at once while the policy
     * loads in the background.
     */
    public void show2() {
        dialog.setCancelable(false);
        dialog.show();

        fetchPolicyIfNeeded();
    }

    public final void fetchPolicyIfNeeded() {
        UserPrefs prefs = UserPrefs.get(context);
        String policy = prefs.getPolicy();
        String url = UrlConstants.buildUrl(context);
        // The policy address is hidden (UrlConstants); without a usable one nothing is fetched.
        if (TextUtils.isEmpty(policy) && HttpUrl.parse(url) != null) {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            getHttpClient().newCall(request)
                    .enqueue(new PolicyFetchCallback(this));
        }
    }

    /**
     * The main-looper handler goes to PageFetchCallback along with the result callback.
     */
    public void requestWithCallback(ResultCallback callback) {
        String url = UrlConstants.buildUrl(context);
        Handler handler = new Handler(Looper.getMainLooper());
        // Without a usable policy address there is no update to find.
        if (HttpUrl.parse(url) == null) {
            // The false result is posted rather than called inline, so the callback never runs
            // before this method returns.
            handler.post(() -> callback.onResult(false));
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .build();
        getHttpClient().newCall(request)
                .enqueue(new PageFetchCallback(this, handler, callback));
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(context, PolicyActivity.class);
        // The document is chosen by the ordinal of a Tag constant, so reordering Tag changes which
        // page opens.
        intent.putExtra(StringDecoder2.decode(""), Tag.PRIVACY_POLICY.ordinal());
        context.startActivity(intent);
    }

    public void openUserAgreement() {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra(StringDecoder2.decode(""), Tag.USER_AGREEMENT.ordinal());
        context.startActivity(intent);
    }

    /**
     * The listener hears of the dismissal before the dialog is actually dismissed.
     */
    public void dismissAndNotify() {
        if (listener != null) {
            listener.onDismiss();
        }
        dialog.dismiss();
    }

    /**
     * Notifies the listener first, then shows a short toast on the helper's context.
     */
    public void showToastAndNotify() {

        if (listener != null) {
            listener.onToast();
        }
        Toast.makeText(context, StringDecoder2.decode(""), Toast.LENGTH_SHORT).show();
    }

    public static Context getContext(PrivacyAgreementHelper helper) {
        return helper.context;
    }
}
