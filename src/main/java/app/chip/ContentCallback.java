package app.chip;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Takes the content an input method commits; returns whether it was taken.
 */
public interface ContentCallback {
    boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
}
