package unnamed;

import android.content.Context;

import com.melrilin.punch.app.App;

import java.util.Date;

/**
 * Despite its name, the award facade that screens call: every coin, user and withdrawal request
 * to the backend, with the caller's loading view shown while it runs.
 */
public class CoinDoubleDialog {

    /**
     * What a request shows while it runs; the screens implement it.
     */
    public interface LoadingView {
        boolean isActivityFinishing();

        void cancelLoading();

        void showLoadingMessage(String msg);
    }

    public static Context context() {
        return App.getInstance();
    }

    /**
     * Asks the server to pay a task: coin coins added, cost coins spent. The server answers with
     * the award and the balances, or refuses (a task past its daily limit, too few coins).
     */
    public static void requestTaskAward(LoadingView view, boolean showLoading, String task, int coin, int cost, String title, ApiCallback callback) {
        ApiClient.getInstance().completeTask(context(), task, coin, cost, LoadingCallback.wrap(view, showLoading, title, callback));
    }

    public static void show(LoadingView view, boolean showLoading, String task, int coin, int cost, String title, ApiCallback callback) {
        requestTaskAward(view, showLoading, task, coin, cost, title, callback);
    }

    public static void show(LoadingView view, String task, int coin, int cost, String title, ApiCallback callback) {
        requestTaskAward(view, true, task, coin, cost, title, callback);
    }

    public static void requestAward(LoadingView view, String task, int coin, int cost, String title, ApiCallback callback) {
        requestTaskAward(view, true, task, coin, cost, title, callback);
    }

    public static void addCoins(LoadingView view, String task, int coin, int cost, String title, ApiCallback callback) {
        requestTaskAward(view, true, task, coin, cost, title, callback);
    }

    public static void runTask(LoadingView view, String task, int coin, int cost, String title, ApiCallback callback) {
        requestTaskAward(view, false, task, coin, cost, title, callback);
    }

    public static void reportTask(LoadingView view, boolean showLoading, String task, int coin, int cost, String title, ApiCallback callback) {
        requestTaskAward(view, showLoading, task, coin, cost, title, callback);
    }

    /**
     * The guess-idiom award: its one caller passes the coins and the cost in requestAward's order.
     */
    public static void consume(LoadingView view, String task, Integer coin, int cost, String title, ApiCallback callback) {
        requestTaskAward(view, true, task, coin, cost, title, callback);
    }

    /**
     * Multiplies an award already paid (recordId, after its reward video): the server pays the
     * extra part once; the stored balances follow its answer.
     */
    public static void doubleCoins(LoadingView view, String task, String recordId, int multiple, String title, ApiCallback callback) {
        ApiClient.getInstance().claimMultipleReward(context(), task, recordId, multiple, LoadingCallback.wrap(view, true, title, new DoubleCallback(task, callback)));
    }

    public static void showDouble(LoadingView view, String task, String recordId, int multiple, String title, ApiCallback callback) {
        doubleCoins(view, task, recordId, multiple, title, callback);
    }

    public static void show(LoadingView view, String task, String recordId, int multiple, String title, ApiCallback callback) {
        doubleCoins(view, task, recordId, multiple, title, callback);
    }

    public static void showCoinText(LoadingView view, String task, String recordId, int multiple, String title, ApiCallback callback) {
        doubleCoins(view, task, recordId, multiple, title, callback);
    }

    public static void requestDoubleAward(LoadingView view, String task, String recordId, int multiple, String title, ApiCallback callback) {
        doubleCoins(view, task, recordId, multiple, title, callback);
    }

    /**
     * The daily award of a device with no user: a visitor login, which makes the user.
     */
    public static void requestDailyAward(LoadingView view, int initialCoin, long installTime, boolean risky, ApiCallback callback) {
        ApiClient.getInstance().loginForVisitor(context(), initialCoin, installTime, risky, LoadingCallback.wrap(view, false, null, callback));
    }

    public static void requestUserInfo(LoadingView view, boolean showLoading, ApiCallback callback) {
        ApiClient.getInstance().getUserInfo(context(), LoadingCallback.wrap(view, showLoading, null, callback));
    }

    public static void requestFriendList(LoadingView view, boolean withDetail, Date day, ApiCallback callback) {
        ApiClient.getInstance().getDailyDetails(context(), withDetail, day, LoadingCallback.wrap(view, true, null, callback));
    }

    /**
     * Withdraws the cash of a withdrawal mission; the server refuses it without enough cash.
     */
    public static void showWithdrawConfirm(LoadingView view, boolean showLoading, String withdrawId, String comment, ApiCallback callback) {
        ApiClient.getInstance().completeMission(context(), withdrawId, comment, LoadingCallback.wrap(view, showLoading, null, callback));
    }

    public static void showWithdrawConfirmWithIdentity(LoadingView view, boolean showLoading, String withdrawId, String realName, String idCard, ApiCallback callback) {
        ApiClient.getInstance().completeMissionWithRealName(context(), withdrawId, realName, idCard, LoadingCallback.wrap(view, showLoading, null, callback));
    }

    public static void requestWithdraw(LoadingView view, String withdrawId, String realName, String idCard, ApiCallback callback) {
        showWithdrawConfirmWithIdentity(view, true, withdrawId, realName, idCard, callback);
    }

    /**
     * Binds WeChat to the user with the code of its sign-in answer.
     */
    public static void authorizeWeChat(LoadingView view, String appId, String code, ApiCallback callback) {
        ApiClient.getInstance().bindWechat(context(), appId, code, LoadingCallback.wrap(view, true, null, callback));
    }

    public static void authorizeWeChatSimple(LoadingView view, String appId, String code, ApiCallback callback) {
        ApiClient.getInstance().bindWechatCode(context(), appId, code, LoadingCallback.wrap(view, true, null, callback));
    }

    /**
     * Shows the loading message while a request runs and hides it after; the answer is dropped
     * once the screen is finishing.
     */
    public static class LoadingCallback extends ApiCallback<Object> {
        public final LoadingView view;
        public final ApiCallback callback;

        public LoadingCallback(LoadingView view, ApiCallback callback) {
            this.view = view;
            this.callback = callback;
        }

        public static ApiCallback wrap(LoadingView view, boolean showLoading, String message, ApiCallback callback) {
            if (view != null && showLoading) {
                view.showLoadingMessage(message);
            }
            return new LoadingCallback(view, callback);
        }

        public boolean gone() {
            if (view == null) {
                return false;
            }
            view.cancelLoading();
            return view.isActivityFinishing();
        }

        @Override
        public void onSuccess(Object result) {
            if (!gone() && callback != null) {
                callback.notifySuccess(result);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            if (!gone() && callback != null) {
                callback.notifyFailure(code, msg);
            }
        }
    }

    /**
     * A paid doubling: the stored balances and the local coin records take its extra part.
     */
    public static class DoubleCallback extends ApiCallback<CoinResponse> {
        public final String task;
        public final ApiCallback callback;

        public DoubleCallback(String task, ApiCallback callback) {
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void onSuccess(CoinResponse response) {
            UserManager.updateBalance(response.data.currentCoin, response.data.currentCash);
            CoinManager.getInstance().changeCoins(response.data.coinDelta, task, "金币翻倍");
            if (callback != null) {
                callback.notifySuccess(response);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            if (callback != null) {
                callback.notifyFailure(code, msg);
            }
        }
    }
}
