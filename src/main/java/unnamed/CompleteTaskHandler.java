package unnamed;

/**
 * A paid task updates the stored balances and is written to the local coin records under its
 * mission id.
 */
public class CompleteTaskHandler extends ApiHandler<AwardResult> {
    public final String missionId;

    public CompleteTaskHandler(ApiClient client, ApiCallback callback, String missionId) {
        super(client, callback);
        this.missionId = missionId;
    }

    @Override
    public void onResult(AwardResult response) {
        if (response.data == null) {
            return;
        }
        UserManager.updateBalance(response.data.coinBalance, response.data.cashBalance);
        if (response.data.award != null && response.data.award.coins != 0) {
            CoinManager.getInstance().changeCoins(response.data.award.coins, missionId, response.data.award.name);
        }
        TigerManager.getInstance().startTaskByName(missionId);
    }
}
