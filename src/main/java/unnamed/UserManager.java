package unnamed;

/**
 * Keeps the signed-in user (null when there is none) with its coin and cash balances, stored as
 * JSON in the app's preferences.
 */
public class UserManager {
    public static final String KEY_USER = "sp_user_info";

    public static UserInfo getUser() {
        return JsonUtil.fromJson(SpUtil.getString(KEY_USER, null), UserInfo.class);
    }

    public static UserInfo getUserInfo() {
        return getUser();
    }

    public static UserInfo getCurrentUser() {
        return getUser();
    }

    public static void saveUser(UserInfo user) {
        SpUtil.putString(KEY_USER, JsonUtil.toJson(user));
    }

    public static int getCoins() {
        UserInfo user = getUser();
        return user == null ? 0 : user.coin;
    }

    public static int getCoinCount() {
        return getCoins();
    }

    public static int getTotalCoin() {
        return getCoins();
    }

    public static float getCashBalance() {
        UserInfo user = getUser();
        return user == null ? 0 : user.cash;
    }

    /**
     * Takes the balances the server answered with; nothing is kept without a user.
     */
    public static void updateBalance(int coin, float cash) {
        UserInfo user = getUser();
        if (user != null) {
            user.coin = coin;
            user.cash = cash;
            saveUser(user);
        }
    }

    /**
     * Keeps the receipt of the last withdrawal and its amount.
     */
    public static void saveWithdraw(String token, float amount) {
        SpUtil.putString("sp_withdraw_token", token);
        SpUtil.putString("sp_withdraw_amount", String.valueOf(amount));
    }

    public static void saveUserValue(String key, String value) {
        SpUtil.putString(key, value);
    }
}
