/*
 * Turns a string API reply into a success flag for RewardHelper.onRewardResult, passing back the
 * request, paging and retry values and the tag it was built with. A failure reports false with the
 * same values.
 */
package unnamed;

import android.text.TextUtils;

public final class TextResultCallback extends ApiCallback<String> {
    public final MissionHolder holder;
    public final RewardHelper.RewardInfo request;
    public final int pageIndex;
    public final int pageSize;
    public final int retryCount;
    public final String tag;

    public TextResultCallback(MissionHolder holder, RewardHelper.RewardInfo rewardInfo, int pageIndex, int pageSize, int retryCount, String tag) {
        this.holder = holder;
        this.request = rewardInfo;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.retryCount = retryCount;
        this.tag = tag;
    }

    @Override
    public void onSuccess(String resultText) {
        // Success needs both a holder and non-empty text: with a holder, "" gives false and "ok"
        // gives true, while with no holder even "ok" gives false.
        boolean hasText = !TextUtils.isEmpty(resultText);
        boolean succeeded = false;
        if (this.holder != null) {
            if(hasText)
                succeeded = true;
        }
        RewardHelper.onRewardResult(this.request, this.pageIndex, this.pageSize, this.retryCount, succeeded, this.holder, this.tag);
    }

    @Override
    public void onFailure(int code, String message) {
        RewardHelper.onRewardResult(this.request, this.pageIndex, this.pageSize, this.retryCount, false, this.holder, this.tag);
    }
}
