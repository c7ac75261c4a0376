package unnamed;

/**
 * The callbacks of the ads that open and leave screens.
 */
public class AdHelper {
    /** What the splash ad tells the splash screen. */
    public interface StartupCallback {
        void hideSplashBackground();

        void finishSplash();

        void onClick();

        void onClose();
    }

    /** A full-screen ad shown on leaving a break-egg screen: onExit runs when the ad closes. */
    public static class EggResultListener extends AdManager.AdListener {
        @Override
        public void onClosed() {
            super.onClosed();
            onExit();
        }

        public void onExit() {
        }
    }
}
