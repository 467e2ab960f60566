/*
 * ViewModel that owns a ValueArray store. When the model is cleared, it closes every Closeable
 * value. It then nulls the used slots and sets size to zero, so the store no longer holds any
 * value.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import callback.ViewModelFactory;

import collection.ValueArray;

import java.io.Closeable;
import java.io.IOException;

public final class StoreViewModel extends ViewModel {
    public static final ViewModelFactory companion = new ViewModelFactory(14, 0);

    public final ValueArray store = new ValueArray();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        ValueArray valueArray = this.store;
        // The size is read once; both loops cover only the first size slots.
        int size = valueArray.size;
        // Each stored value that holds resources is closed before the store lets it go.
        for (int i = 0; i < size; i++) {
            if (valueArray.values[i] instanceof Closeable) {
                // A failing close is swallowed so that the remaining values are still closed and
                // cleared.
                try {
                    ((Closeable) valueArray.values[i]).close();
                } catch (IOException ignored) {
                }
            }
        }
        Object[] values = valueArray.values;
        // Nulling the slots drops the array's references after closing, which lets the values be
        // collected.
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        valueArray.size = 0;
    }
}
