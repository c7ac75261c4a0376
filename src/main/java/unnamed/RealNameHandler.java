package unnamed;

/**
 * A withdrawal with the real name: the cash the server answers with stays, as with
 * CompleteMissionHandler. It extends ApiHandler itself, since the answer's type is read from the
 * handler's own superclass.
 */
public class RealNameHandler extends ApiHandler<WithdrawResult> {
    public RealNameHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }

    @Override
    public void onResult(WithdrawResult response) {
        if (response.data != null) {
            UserManager.updateBalance(UserManager.getCoins(), response.data.cashBalance);
        }
    }
}
