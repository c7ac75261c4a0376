/*
 * Works out how much of a scratch card's cover has been erased. In the background it copies the
 * view's bitmap into the view's pixel buffer, counts transparent pixels and publishes a rounded
 * percentage. onProgressUpdate stores and redraws that percentage on the UI thread. onPostExecute
 * then finishes the card once the percentage reaches the view's threshold.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.melrilin.punch.app.view.ScratchView;

public class ScratchAsyncTask extends AsyncTask<Integer, Integer, Boolean> {
	public final ScratchView scratchView;

	public ScratchAsyncTask(ScratchView scratchView) {
		this.scratchView = scratchView;
	}

	// Counts transparent pixels and reports the erased percentage.
	@Override
	public Boolean doInBackground(Integer... params) {
		// Callers pass width then height, and the view's pixel array must hold at least
		// width*height ints.
		final int width = params[0];
		final int height = params[1];
		ScratchView.getBitmap(scratchView).getPixels(ScratchView.getPixels(scratchView), 0, width, 0, 0, width, height);
		float erasePointNum = 0;
		for (int i = 0; i < width * height; ++i) {
			// Only a pixel value of exactly 0, all four ARGB channels zero, counts as erased.
			if (ScratchView.getPixels(scratchView)[i] == 0) {
				erasePointNum++;
			}
		}
		final float totalNum = width * height;
		int percent = 0;
		// A zero-size area skips publishing and leaves percent 0; for 200x100 with 5000 cleared
		// pixels, round(500000/20000) gives 25.
		if (erasePointNum >= 0f && totalNum > 0f) {
			percent = Math.round(erasePointNum * 100 / totalNum);
			publishProgress(percent);
		}
		return percent >= ScratchView.getThreshold(scratchView);
	}

	@Override
	public void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		ScratchView.setProgress(scratchView, values[0]);
		ScratchView.refreshView(scratchView);
	}

	// Once the threshold is reached, clears the whole cover and notifies the listener.
	@Override
	public void onPostExecute(Boolean aBoolean) {
		super.onPostExecute(aBoolean);
		// The finished flag stops a second completion when more tasks end after the threshold is
		// reached.
		if (aBoolean && !ScratchView.isFinished(scratchView)) {
			ScratchView.setFinished(scratchView, true);

			final int width = scratchView.getWidth();
			final int height = scratchView.getHeight();
			// The old cover is replaced by a new view-sized bitmap that is painted over completely
			// with the view's paint.
			ScratchView.setBitmap(scratchView, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
			ScratchView.setCanvas(scratchView, new Canvas(ScratchView.getBitmap(scratchView)));
			final Rect rect = new Rect(0, 0, width, height);
			ScratchView.getCanvas(scratchView).drawRect(rect, ScratchView.getPaint(scratchView));
			scratchView.invalidate();
			if (ScratchView.getListener(scratchView) != null)
				ScratchView.getListener(scratchView).onComplete(scratchView);
		}
	}
}
