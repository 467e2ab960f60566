/*
 * Gives TextWatcher subclasses empty before- and on-change callbacks. Because onTextChanged is
 * final, subclasses can only supply afterTextChanged.
 */
package app.chip;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
