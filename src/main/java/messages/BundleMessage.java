/*
 * Immutable wrapper of a Bundle, kept by reference. Parcels are read through the
 * TypedParcelCreator set up for this class.
 */
package messages;

import android.os.Bundle;
import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A message carrying one Bundle. */
public final class BundleMessage {
	public static final Parcelable.Creator<BundleMessage> CREATOR = new TypedParcelCreator(22);

	public final Bundle bundle;

	public BundleMessage(Bundle bundle) {
		this.bundle = bundle;
	}
}
