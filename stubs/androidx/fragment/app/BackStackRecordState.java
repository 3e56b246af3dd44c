// Stand-in for an AndroidX fragment class, served only as an AAR with other creators.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A saved back-stack entry: its name and index. */
public final class BackStackRecordState {
	/**
	 * Unlike AndroidX's, this class does not implement Parcelable.
	 */
	public static final Parcelable.Creator<BackStackRecordState> CREATOR = new TypedParcelCreator(2);

	public final String name;
	public final int index;

	public BackStackRecordState(Parcel parcel) {
		name = parcel.readString();
		index = parcel.readInt();
	}
}
