package callback;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.StoreViewModel;

/**
 * Kind 13 and 14 are view model factories: 13 makes the fragment manager's view model, 14 the
 * store view model. Kind 1 is the edit text helper of an EditText in target.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Object target;
    public boolean enabled = true;

    public ViewModelFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (kind) {
            case 13:
                return (T) new androidx.fragment.app.FragmentStateViewModel(true);
            default:
                return (T) new StoreViewModel();
        }
    }

    /**
     * Without emoji spans in the text there is nothing to delete as a unit, so keys go to the
     * given listener.
     */
    public KeyListener getKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }
}
