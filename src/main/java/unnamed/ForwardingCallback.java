/*
 * Forwards both forms of onComplete to the wrapped Callback, with or without a model URL, and does
 * nothing when no callback was supplied.
 */
package unnamed;

public class ForwardingCallback implements ActionCallbackHolder.Listener {

    public final ConfigHolder owner;
    public final Callback listener;

    public ForwardingCallback(ConfigHolder holder, Callback callback) {
        owner = holder;
        listener = callback;
    }

    @Override
    public void onComplete(String modelURL) {
        if (listener != null) {
            listener.onComplete(modelURL);
        }
    }

    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onComplete();
        }
    }
}
