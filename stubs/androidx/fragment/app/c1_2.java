// Stand-in for an AndroidX fragment class, served only as an AAR with other creators.
package androidx.fragment.app;

import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A launched activity-result request: the fragment's id and the request code. */
public final class c1_2 {
	public static final Parcelable.Creator<c1_2> CREATOR = new TypedParcelCreator(4);

	public String R;
	public int S;
}
