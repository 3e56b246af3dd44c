// Stand-in for AndroidX versionedparcelable's ParcelImpl (served only as an AAR): one string.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A parcel wrapper around one string payload. */
public final class ParcelImpl {
	public static final Parcelable.Creator<ParcelImpl> CREATOR = new TypedParcelCreator(23);

	/**
	 * AndroidX's ParcelImpl wraps a VersionedParcelable instead.
	 */
	public final String payload;

	public ParcelImpl(Parcel parcel) {
		payload = parcel.readString();
	}
}
