// Stand-in for an AndroidX fragment class, served only as an AAR with other creators.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A saved fragment: its class name and id. */
public final class m1_2 {
	public static final Parcelable.Creator<m1_2> CREATOR = new TypedParcelCreator(6);

	public final String className;
	public final String who;

	public m1_2(Parcel parcel) {
		className = parcel.readString();
		who = parcel.readString();
	}
}
