/*
 * Syncs the withdrawal flag from the server. A success response is read as a boolean, saved as the
 * string "true" or "false" under tiger_sp_key_has_withdraw and reported to the listener with a
 * null message. A failure reports false with the server's message and saves nothing.
 */
package unnamed;

import android.text.TextUtils;

public class WithdrawStatusCallback extends ApiCallback<String> {
	public final TigerManager manager;
	public final String flag;
	public final TigerManager.ResultCallback listener;

	public WithdrawStatusCallback(TigerManager manager, String flag, TigerManager.ResultCallback listener) {
		this.manager = manager;
		this.flag = flag;
		this.listener = listener;
	}

	@Override
	public void onSuccess(String response) {
		boolean hasWithdrawn;
		// The server's value counts only when it is non-empty. parseBoolean is true only for
		// "true" in any case.
		if (!TextUtils.isEmpty(response)) {
			hasWithdrawn = Boolean.parseBoolean(response);
		} else {
			hasWithdrawn = false;
		}
		DebugLog.log("用户可能清除数据了,同步一下服务器的配置, 是否已提现=" + hasWithdrawn);
		SpUtil.put("tiger_sp_key_has_withdraw", "" + hasWithdrawn);
		this.listener.onResult(hasWithdrawn, null);
	}

	@Override
	public void onFailure(int code, String message) {
		this.listener.onResult(false, message);
	}
}
