package unnamed;

/**
 * What the privacy agreement dialog tells its opener: agreed (onDismiss) or refused (onToast).
 */
public interface PrivacyListener {
    void onDismiss();

    void onToast();
}
