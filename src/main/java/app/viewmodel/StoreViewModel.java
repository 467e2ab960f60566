package app.viewmodel;

import androidx.activity.c_2;
import androidx.lifecycle.c0_2;

import callback.ResponseCallback;
import collection.ValueArray;

public final class StoreViewModel extends c0_2 {
    public static final ResponseCallback companion = new ResponseCallback(14, 0);

    public final ValueArray store = new ValueArray();

    @Override // androidx.lifecycle.c0_2
    public final void a() {
        ValueArray valueArray = this.store;
        int size = valueArray.size;
        if (size > 0) {
            c_2.j(valueArray.values[0]);
            throw null;
        }
        // Nulls every used slot so the array keeps no references, then marks the store empty.
        Object[] values = valueArray.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        valueArray.size = 0;
    }
}
