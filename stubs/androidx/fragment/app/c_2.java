// Stand-in for an AndroidX fragment class, served only as an AAR with other creators.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.creators.TypedParcelCreator;

/** A saved back-stack state: the ids of its fragments. */
public final class c_2 {
	public static final Parcelable.Creator<c_2> CREATOR = new TypedParcelCreator(3);

	public final ArrayList<String> fragments;

	public c_2(Parcel parcel) {
		fragments = parcel.createStringArrayList();
	}
}
