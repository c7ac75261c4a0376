package unnamed;

import android.content.Context;

/**
 * Hands a page of the stream to the caller. A refused request drops the partner's token, so the
 * next fetch registers the device again.
 */
public class StreamResponseCallback extends HttpClient.JsonCallback<VideoListData> {
    public final UnionApi.StreamCallback callback;
    public final Context context;
    public final String partner;

    public StreamResponseCallback(UnionApi.StreamCallback callback, Context context, String partner) {
        this.callback = callback;
        this.context = context;
        this.partner = partner;
    }

    @Override
    public void onFailure(Exception e) {
        if (callback != null) callback.onFailure(-1, e.getMessage());
    }

    @Override
    public void onSuccess(boolean ok, VideoListData response) {
        if (response == null || response.ret != 0 || response.data == null) {
            TokenStore.saveToken(context, partner, "");
            if (callback != null) callback.onFailure(response == null ? -1 : response.ret, response == null ? "" : response.msg);
            return;
        }
        if (callback != null) callback.onSuccess(response.data, response.has_more);
    }
}
