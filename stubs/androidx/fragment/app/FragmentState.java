// Stand-in for an AndroidX fragment class, served only as an AAR with other creators.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A saved fragment: its class name and id. */
public final class FragmentState {
	/**
	 * Unlike AndroidX's, this class does not implement Parcelable.
	 */
	public static final Parcelable.Creator<FragmentState> CREATOR = new TypedParcelCreator(6);

	public final String className;
	public final String who;

	public FragmentState(Parcel parcel) {
		className = parcel.readString();
		who = parcel.readString();
	}
}
