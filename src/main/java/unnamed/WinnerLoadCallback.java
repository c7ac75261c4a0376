/*
 * Receives the winner list as a JSON string from an API call. It parses the list into strings and
 * hands it to the WinnerListAdapter of the new year screen's RecyclerView. It does this only when
 * the context is a NewYearActivity that is not finishing and whose list view exists. A failure is
 * only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.melrilin.punch.app.acts.newyearblessing.NewYearActivity;
import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;
import com.melrilin.punch.app.adapter.WinnerListAdapter;

import java.util.List;

/**
 * The saved winner lines (SPRING_USER_WIN_RMB, a JSON list of texts) fill the lantern screen's
 * winner list when they were loaded for it.
 */
public class WinnerLoadCallback extends ApiCallback<String> {
    public final NewYearHelper helper;
    public final Context context;

    public WinnerLoadCallback(NewYearHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onSuccess(String value) {
        DebugLog.log("福气中奖名单 = " + value);
        // A null or empty body, or a context that is not a NewYearActivity, ends here before any
        // view is touched.
        if (TextUtils.isEmpty(value) || !(context instanceof NewYearActivity)) {
            return;
        }
        NewYearActivity activity = (NewYearActivity) context;
        // A closing screen or an unbound list gets no update.
        if (activity.isFinishing() || activity.winnerListRecycleView == null) {
            return;
        }
        // Gson needs a JSON array of strings here; other JSON throws out of onSuccess. The cast
        // requires the list's adapter to be a WinnerListAdapter.
        List<String> lines = JsonUtil.GSON.fromJson(value, new TypeToken<List<String>>() {}.getType());
        ((WinnerListAdapter) activity.winnerListRecycleView.getAdapter()).setData(lines);
    }

    @Override
    public void onFailure(int code, String msg) {
        DebugLog.log("福气中奖名单失败 " + code + " " + msg);
    }
}
