/*
 * Forwards debounced clicks from views bound by GuessIdiomLuckyBoxDialog_ViewBinding to the lucky
 * box dialog's viewClick with the clicked view. The binding is only kept alongside the dialog;
 * DebouncingOnClickListener calls doClick and drops repeat clicks that arrive before it resets.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.idioms.GuessIdiomLuckyBoxDialog;
import com.melrilin.punch.app.acts.idioms.GuessIdiomLuckyBoxDialog_ViewBinding;

public class GuessIdiomClickListener extends DebouncingOnClickListener {
    public final GuessIdiomLuckyBoxDialog_ViewBinding binding;
    public final GuessIdiomLuckyBoxDialog dialog;

    public GuessIdiomClickListener(GuessIdiomLuckyBoxDialog_ViewBinding guessIdiomLuckyBoxDialog_ViewBinding, GuessIdiomLuckyBoxDialog guessIdiomLuckyBoxDialog) {
        this.binding = guessIdiomLuckyBoxDialog_ViewBinding;
        this.dialog = guessIdiomLuckyBoxDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.viewClick(view);
    }
}
