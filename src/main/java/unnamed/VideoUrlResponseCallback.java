/*
 * Adapts the HTTP JSON callback to UnionApi.VideoUrlCallback. Transport errors report code -1 with
 * the exception message, and answers with a non-zero ret or no data report ret and msg. Only a
 * complete answer hands its data on, and a null callback silences every outcome.
 */
package unnamed;

import android.content.Context;

/**
 * Hands a video's playable address to the caller.
 */
public class VideoUrlResponseCallback extends HttpClient.JsonCallback<VideoUrlResponse> {
    public final UnionApi.VideoUrlCallback callback;
    public final Context context;

    public VideoUrlResponseCallback(UnionApi.VideoUrlCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onFailure(Exception e) {
        if (callback != null) callback.onFailure(-1, e.getMessage());
    }

    @Override
    public void onSuccess(boolean ok, VideoUrlResponse response) {
        if (response == null || response.ret != 0 || response.data == null) {
            // A null response reports -1 with an empty message; otherwise its own ret and msg pass
            // through, e.g. ret 0 with null data reports code 0.
            if (callback != null) callback.onFailure(response == null ? -1 : response.ret, response == null ? "" : response.msg);
            return;
        }
        if (callback != null) callback.onSuccess(response.data);
    }
}
