/*
 * Forwards debounced clicks from the lucky-box dialog's bound views to the dialog's own click
 * handler. ButterKnife's debouncing base class calls doClick only for the first click and ignores
 * later clicks until it re-enables itself on the next main-thread frame.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.acts.idioms.GuessIdiomLuckyBoxDialog;
import com.melrilin.punch.app.acts.idioms.GuessIdiomLuckyBoxDialog_ViewBinding;

public class LuckyBoxClickListener extends DebouncingOnClickListener {

    public final GuessIdiomLuckyBoxDialog_ViewBinding binding;
    public final GuessIdiomLuckyBoxDialog dialog;

    public LuckyBoxClickListener(GuessIdiomLuckyBoxDialog_ViewBinding binding,
                                 GuessIdiomLuckyBoxDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        // The same handler receives every bound view, so the dialog must tell them apart by the
        // view passed in.
        dialog.viewClick(view);
    }
}
