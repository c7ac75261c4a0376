/*
 * Shows a loaded bitmap in BitmapViewLoader's image view, making the view visible before setting
 * the image. Because it touches views, it must run on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

public final class ShowBitmapRunnable implements Runnable {
    public final BitmapLoadCallback callback;

    public final Bitmap bitmap;

    public ShowBitmapRunnable(BitmapLoadCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        BitmapViewLoader.getImageView(this.callback.loader).setVisibility(View.VISIBLE);
        BitmapViewLoader.getImageView(this.callback.loader).setImageBitmap(this.bitmap);
    }
}
