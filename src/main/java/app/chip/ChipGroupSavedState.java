/*
 * Carries a chip group's single-selection flag through saved view state. The parcel constructor
 * reads the parent state and then one int, and writeToParcel writes them in that same order, so
 * the two must stay in step.
 */
package app.chip;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.SavedStateCreator;

import androidx.customview.view.AbsSavedState;

public final class ChipGroupSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ChipGroupSavedState> CREATOR = new SavedStateCreator(10);
    public boolean singleSelection;

    public ChipGroupSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Only 1 reads back as true; any other stored int gives false.
        this.singleSelection = parcel.readInt() == 1;
    }

    @Override // androidx.customview.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        parcel.writeInt(this.singleSelection ? 1 : 0);
    }

    /**
     * Wraps the parent's state; singleSelection stays false until the caller sets it.
     */
    public ChipGroupSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
