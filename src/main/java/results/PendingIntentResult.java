/*
 * Immutable holder of one PendingIntent, kept by reference. Parcels are read through the
 * TypedParcelCreator set up for this class.
 */
package results;

import android.app.PendingIntent;
import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A result holding one PendingIntent. */
public final class PendingIntentResult {
	public static final Parcelable.Creator<PendingIntentResult> CREATOR = new TypedParcelCreator(19);

	public final PendingIntent pendingIntent;

	public PendingIntentResult(PendingIntent pendingIntent) {
		this.pendingIntent = pendingIntent;
	}
}
