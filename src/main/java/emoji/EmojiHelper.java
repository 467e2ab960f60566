package emoji;

import android.widget.EditText;

import callback.ViewModelFactory;

/**
 * The edit text's helper; impl does the work.
 */
public final class EmojiHelper {
    public final Object impl;

    public EmojiHelper(EditText editText) {
        this.impl = new ViewModelFactory(1, editText);
    }
}
