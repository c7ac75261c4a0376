package unnamed;

/**
 * The callback of every backend request that ApiClient sends: one result or one failure with
 * the server's code and message.
 */
public abstract class ApiCallback<T> {

    public void notifySuccess(T result) {
        onSuccess(result);
    }

    public void notifyFailure(int code, String msg) {
        onFailure(code, msg);
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String msg);
}
