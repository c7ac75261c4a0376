package unnamed;

/**
 * The app's one event bus, greenrobot's default bus, under the names its callers use.
 */
public class EventBus {
    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return getDefault();
    }

    public static org.greenrobot.eventbus.EventBus get() {
        return getDefault();
    }
}
