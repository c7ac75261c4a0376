/*
 * Handles the answer to a partner token refresh. A valid answer has a response, ret 0 and data.
 * Its access token is saved in TokenStore for the partner, and then the stream is requested again
 * with the same context, partner, secret and category. Any failure goes to the stream callback
 * instead, or is dropped silently when that callback is null.
 */
package unnamed;

import android.content.Context;

/**
 * Stores the partner's new token and then asks for the stream that needed it.
 */
public class RefreshTokenCallback extends HttpClient.JsonCallback<TokenStore.TokenResponse> {
    public final UnionApi.StreamCallback callback;
    public final Context context;
    public final String partner;
    public final String secret;
    public final String category;

    public RefreshTokenCallback(UnionApi.StreamCallback callback, Context context, String partner, String secret, String category) {
        this.callback = callback;
        this.context = context;
        this.partner = partner;
        this.secret = secret;
        this.category = category;
    }

    @Override
    public void onFailure(Exception e) {
        // A transport failure has no server code, so -1 is passed along with the exception's
        // message.
        if (callback != null) callback.onFailure(-1, e.getMessage());
    }

    @Override
    public void onSuccess(boolean ok, TokenStore.TokenResponse response) {
        // An answer missing any one of the three parts is treated as a refused refresh, and no
        // token is saved.
        if (response == null || response.ret != 0 || response.data == null) {
            // With no response, the stream callback gets -1 and an empty message. Otherwise it
            // gets the server's ret and msg, so a ret of 0 that has no data still arrives as code
            // 0.
            if (callback != null) callback.onFailure(response == null ? -1 : response.ret, response == null ? "" : response.msg);
            return;
        }
        // Saved before the new request is made, so the token is kept even if that stream request
        // fails.
        TokenStore.saveToken(context, partner, response.data.access_token);
        UnionApi.requestStream(context, partner, secret, category, callback);
    }
}
