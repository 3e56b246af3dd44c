/*
 * Extends View.BaseSavedState with one int field.
 */
package views;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.creators.TypedParcelCreator;

/** A view's saved state plus one int value. */
public final class SavedState extends View.BaseSavedState {
	public static final Parcelable.Creator<SavedState> CREATOR = new TypedParcelCreator(24);

	public int value;

	public SavedState(Parcel parcel) {
		super(parcel);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The base class writes its state first, so value is appended after the base fields in the
		// parcel.
		super.writeToParcel(parcel, flags);
		parcel.writeInt(value);
	}
}
