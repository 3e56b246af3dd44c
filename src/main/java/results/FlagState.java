/*
 * Immutable count and enabled flag. Parcels are read through the TypedParcelCreator set up for
 * this class.
 */
package results;

import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A count and an enabled flag. */
public final class FlagState {
	public static final Parcelable.Creator<FlagState> CREATOR = new TypedParcelCreator(18);

	public final int count;
	public final boolean enabled;

	public FlagState(int count, boolean enabled) {
		this.count = count;
		this.enabled = enabled;
	}
}
