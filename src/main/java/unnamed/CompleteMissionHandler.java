package unnamed;

/**
 * A withdrawal the server paid leaves the cash it answers with.
 */
public class CompleteMissionHandler extends ApiHandler<WithdrawResult> {
    public CompleteMissionHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }

    @Override
    public void onResult(WithdrawResult response) {
        if (response.data != null) {
            UserManager.updateBalance(UserManager.getCoins(), response.data.cashBalance);
        }
    }
}
