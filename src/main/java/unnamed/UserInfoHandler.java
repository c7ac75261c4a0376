package unnamed;

/**
 * The user info read back replaces the stored user.
 */
public class UserInfoHandler extends ApiHandler<ResponseUtil> {
    public UserInfoHandler(ApiClient client, ApiCallback callback) {
        super(client, callback);
    }

    @Override
    public void onResult(ResponseUtil response) {
        if (response.data != null) {
            UserManager.saveUser(response.data);
        }
    }
}
