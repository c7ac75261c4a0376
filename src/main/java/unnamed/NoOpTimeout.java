package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Setters return this unchanged and throwIfReached never throws, so no limit ever applies.
 */
public final class NoOpTimeout extends Hya {
    @Override
    public Hya timeout(long timeout, TimeUnit unit) {
        return this;
    }

    @Override
    public Hya deadlineNanoTime(long deadlineNanoTime) {
        return this;
    }

    @Override
    public void throwIfReached() throws IOException {
    }
}
