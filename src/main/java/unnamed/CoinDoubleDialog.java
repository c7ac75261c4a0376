package unnamed;

/**
 * Despite its name, the award facade that screens call.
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
}
