/*
 * Builds saved states from a Parcel for two widget classes, choosing the class by kind. The
 * one-argument form delegates with a null loader.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.chip.ChipGroupSavedState;
import app.coordinator.CoordinatorSavedState;

/**
 * Parcelable creator picked by kind: 2 makes CoordinatorSavedState, 10 ChipGroupSavedState.
 * Without a class loader the states are read with null, the default loader.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        // Any kind other than 2 yields a ChipGroupSavedState.
        switch (this.kind) {
            case 2:
                return new CoordinatorSavedState(parcel, loader);
            default:
                return new ChipGroupSavedState(parcel, loader);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // A null loader makes the state read its nested parcelables with the default class loader.
        return createFromParcel(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The array's element type follows the same kind as createFromParcel, so the typed arrays
        // hold the matching state class.
        switch (this.kind) {
            case 2:
                return new CoordinatorSavedState[size];
            default:
                return new ChipGroupSavedState[size];
        }
    }
}
