/*
 * Cache that stores nothing: every get misses with null, and put discards the entry without
 * notifying the listener.
 */
package unnamed;

import java.io.File;

public class NullCache implements CacheStrategy {
  @Override
  public File get(CacheKey key) {
    return null;
  }

  @Override
  public void put(CacheKey key, CacheStrategy.Listener listener) {

  }
}
