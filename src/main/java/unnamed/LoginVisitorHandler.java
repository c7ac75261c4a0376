package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * A visitor login stores the user the server made and sends its id with every later request.
 */
public class LoginVisitorHandler extends ApiHandler<LoginResult> {
    public final Context context;
    public final HashMap<String, String> params;

    public LoginVisitorHandler(ApiClient client, ApiCallback callback, Context context, HashMap<String, String> params) {
        super(client, callback);
        this.context = context;
        this.params = params;
    }

    @Override
    public void onResult(LoginResult response) {
        if (response.data != null) {
            client.setUserId(response.data.userId);
            UserManager.saveUser(response.data);
        }
        Logger.log("loginForVisitor done with param: " + params);
    }
}
