/*
 * Turns the prize-pool answer into the entity's cloud awards and reports to the listener. On
 * success the error is null and the list follows; on failure the message comes with a single null.
 */
package unnamed;

import com.melrilin.punch.app.acts.turntable.cloud.ActAwardsBase;
import com.melrilin.punch.app.acts.turntable.cloud.CloudAwards;
import com.melrilin.punch.app.acts.turntable.cloud.TurntableActEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖池的请求结果: 转成 CloudAwards 列表, 存入活动配置后回调
 */
public class CloudAwardsCallback extends ApiCallback<PeriodResult> {
    public final TurntableHelper owner;
    public final TurntableActEntity entity;
    public final TurntableCallback listener;

    public CloudAwardsCallback(TurntableHelper owner, TurntableActEntity entity, TurntableCallback listener) {
        this.owner = owner;
        this.entity = entity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(PeriodResult result) {
        List<CloudAwards> awards = new ArrayList<>();
        // A null awards array gives an empty list, not null, so cloudAwards is still replaced.
        if (result.awards != null) {
            for (ActAwardsBase item : result.awards) {
                CloudAwards award = owner.buildCloudAwards(item, entity);
                // Items that buildCloudAwards turns into null are skipped: three items with one
                // rejected give a list of two.
                if (award != null) {
                    awards.add(award);
                }
            }
        }
        // Stored before the listener runs, so the listener can already read entity.cloudAwards.
        entity.cloudAwards = awards;
        listener.onResult(null, awards);
    }

    @Override
    public void onFailure(int code, String msg) {
        // A failure leaves entity.cloudAwards as it was.
        listener.onResult(msg, new Object[]{null});
    }
}
