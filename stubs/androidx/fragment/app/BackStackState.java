// Stand-in for an AndroidX fragment class, served only as an AAR with other creators.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.creators.TypedParcelCreator;

/** A saved back-stack state: the ids of its fragments. */
public final class BackStackState {
	/**
	 * Unlike AndroidX's, this class does not implement Parcelable.
	 */
	public static final Parcelable.Creator<BackStackState> CREATOR = new TypedParcelCreator(3);

	public final ArrayList<String> fragments;

	public BackStackState(Parcel parcel) {
		fragments = parcel.createStringArrayList();
	}
}
