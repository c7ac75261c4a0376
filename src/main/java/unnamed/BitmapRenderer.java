package unnamed;

import android.graphics.Bitmap;

/**
 * Interface for objects that render a {@link BitmapSource} to a {@link Bitmap}.
 */
public interface BitmapRenderer {
  /**
   * Load a {@link BitmapSource} into a {@link Bitmap}.
   */
  Bitmap render(BitmapSource source);
}
