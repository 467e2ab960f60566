package app.viewmodel;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;

import callback.ResponseCallback;

import java.io.Closeable;
import java.io.IOException;

public final class StoreViewModel extends ViewModel {
    public static final ResponseCallback companion = new ResponseCallback(14, 0);

    public final SparseArrayCompat store = new SparseArrayCompat();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        SparseArrayCompat valueArray = this.store;
        int size = valueArray.size();
        // Each stored value that holds resources is closed before the store lets it go.
        for (int i = 0; i < size; i++) {
            Object value = valueArray.valueAt(i);
            if (value instanceof Closeable) {
                try {
                    ((Closeable) value).close();
                } catch (IOException ignored) {
                }
            }
        }
        // Nulls every used slot so the array keeps no references, then marks the store empty.
        valueArray.clear();
    }
}
