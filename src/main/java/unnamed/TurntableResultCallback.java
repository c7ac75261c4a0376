/*
 * Relays the outcome of a turntable request back to TurntableHelper.drawAwardFromConfig. It passes
 * on every value captured at construction plus a success flag. Both callbacks end in that single
 * call, so only the helper decides what to draw.
 */
package unnamed;

import android.text.TextUtils;

import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

public class TurntableResultCallback extends ApiCallback<String> {
    public final int count;
    public final TurntableActEntity entity;
    public final String key;
    public final TurntableHelper owner;
    public final TurntableCallback channel;
    public final int index;
    public final int page;
    public final String tag;

    public TurntableResultCallback(TurntableHelper turntableHelper, TurntableActEntity turntableActEntity, TurntableCallback turntableCallback, int index, int page, int count, String key, String tag) {
        owner = turntableHelper;
        entity = turntableActEntity;
        channel = turntableCallback;
        this.index = index;
        this.page = page;
        this.count = count;
        this.key = key;
        this.tag = tag;
    }

    @Override
    public void onSuccess(String result) {
        // Success needs both a non-empty result and a non-null entity; for example, an empty
        // string or a null entity gives false, the same as a failure.
        boolean success = true;
        if (TextUtils.isEmpty(result) || entity == null) {
            success = false;
        }
        owner.drawAwardFromConfig(channel, index, page, count, success, entity, key, tag);
    }

    @Override
    public void onFailure(int code, String message) {
        // The error code and message are dropped; only the false flag reaches the helper.
        owner.drawAwardFromConfig(channel, index, page, count, false, entity, key, tag);
    }
}
