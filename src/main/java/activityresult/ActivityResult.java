/*
 * Immutable pair of an activity's result code and the Intent it returned, which may be null.
 * Parcels are read through the TypedParcelCreator set up for this class.
 */
package activityresult;

import android.content.Intent;
import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A result code and the optional Intent an activity returned. */
public final class ActivityResult {
	public static final Parcelable.Creator<ActivityResult> CREATOR = new TypedParcelCreator(7);

	public final int resultCode;
	public final Intent data;

	public ActivityResult(int resultCode, Intent data) {
		this.resultCode = resultCode;
		this.data = data;
	}
}
