/*
 * Handles the answer to an act-config request made for one act id. On success each period in the
 * result goes through the TurntableHelper's parseActEntity, periods that parse to null are
 * skipped, and the list is cached in the helper under actId before the listener gets it.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.cloud.ActBaseEntity;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 活动配置的请求结果: 解析每一期为 TurntableActEntity, 按活动Id缓存后回调
 */
public class ActEntityCallback extends ApiCallback<ActivityResult> {
    public final TurntableHelper owner;
    public final TurntableCallback listener;
    public final String actId;

    public ActEntityCallback(TurntableHelper owner, TurntableCallback listener, String actId) {
        this.owner = owner;
        this.listener = listener;
        this.actId = actId;
    }

    @Override
    public void onSuccess(ActivityResult result) {
        List<TurntableActEntity> entities = new ArrayList<>();
        if (result.activities != null) {
            for (ActBaseEntity item : result.activities) {
                TurntableActEntity entity = owner.parseActEntity(item);
                if (entity != null) {
                    entities.add(entity);
                }
            }
        }
        // The cache is created lazily here, so the helper's map may stay null until a first
        // successful answer; an earlier list for the same actId is replaced.
        if (owner.entityCache == null) {
            owner.entityCache = new HashMap<>();
        }
        owner.entityCache.put(actId, entities);
        // A null message marks success; a result with no activities still caches and reports an
        // empty list.
        listener.onResult(null, entities);
    }

    @Override
    public void onFailure(int code, String msg) {
        // A failure caches nothing, so an earlier list for this actId stays, and the listener gets
        // the message with a one-element array holding null.
        listener.onResult(msg, new Object[]{null});
    }
}
