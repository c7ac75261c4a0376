package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Counts down an ad's limited-time badge: the text shows the seconds left, and at the end the badge
 * is hidden.
 */
public class CountDownHelper extends CountDownTimer {
    public final ImageView imageView;
    public final TextView textView;

    public CountDownHelper(long millisInFuture, long countDownInterval, ImageView imageView, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }
}
