/*
 * Saves a CoordinatorLayout's own state plus one Parcelable per child, keyed by int id in
 * childStates. writeToParcel writes the super state, a count, the id array and the state array.
 * The Parcel constructor reads the count, ids and states back in that order and rebuilds the
 * SparseArray.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.appcompat.widget.SavedStateCreator;

import androidx.customview.view.AbsSavedState;

public final class CoordinatorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<CoordinatorSavedState> CREATOR = new SavedStateCreator(2);
    public SparseArray childStates;

    public CoordinatorSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        int size = parcel.readInt();
        // The reads must match the writes in writeToParcel: count, ids, then states, with ids[i]
        // paired to states[i].
        final int[] ids = new int[size];
        parcel.readIntArray(ids);
        final Parcelable[] states = parcel.readParcelableArray(loader);
        this.childStates = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            this.childStates.append(ids[i], states[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getSuperState(), flags);
        SparseArray sparseArray = this.childStates;
        // A null childStates is written as count zero with empty arrays, so reading it back gives
        // an empty SparseArray.
        int size = sparseArray != null ? sparseArray.size() : 0;
        dest.writeInt(size);
        final int[] ids = new int[size];
        final Parcelable[] states = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            ids[i] = this.childStates.keyAt(i);
            states[i] = (Parcelable) this.childStates.valueAt(i);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(states, flags);
    }

    public CoordinatorSavedState(Parcelable superState) {
        super(superState);
    }
}
