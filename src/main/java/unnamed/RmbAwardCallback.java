package unnamed;

import com.melrilin.punch.app.acts.newyearblessing.NewYearHelper;

/**
 * The server's draw of the day's cash red packet: a won draw keeps the cash award, a lost one
 * gives luck instead; a failed request ends the draw with its message.
 */
public class RmbAwardCallback extends ApiCallback<PrizeResult> {
    public final NewYearHelper helper;
    public final NewYearHelper.AwardCallback callback;
    public final NewYearHelper.Awards awards;

    public RmbAwardCallback(NewYearHelper helper, NewYearHelper.AwardCallback callback, NewYearHelper.Awards awards) {
        this.helper = helper;
        this.callback = callback;
        this.awards = awards;
    }

    @Override
    public void onSuccess(PrizeResult result) {
        boolean win = result != null && result.data != null && result.data.win;
        callback.onResult(null, win ? awards : NewYearHelper.Awards.LUCK_VALUE);
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onResult(msg, awards);
    }
}
