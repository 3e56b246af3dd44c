/*
 * Immutable status code and flag. Parcels are read through the TypedParcelCreator set up for this
 * class.
 */
package results;

import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A status code and a flag. */
public final class StatusFlag {
	public static final Parcelable.Creator<StatusFlag> CREATOR = new TypedParcelCreator(20);

	public final int code;
	public final boolean value;

	public StatusFlag(int code, boolean value) {
		this.code = code;
		this.value = value;
	}
}
