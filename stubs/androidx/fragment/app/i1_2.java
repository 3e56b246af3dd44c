// Stand-in for an AndroidX fragment class, served only as an AAR with other creators.
package androidx.fragment.app;

import android.os.Parcelable;

import java.util.ArrayList;

import parcel.creators.TypedParcelCreator;

/** A fragment manager's saved state. */
public final class i1_2 {
	public static final Parcelable.Creator<i1_2> CREATOR = new TypedParcelCreator(5);

	public ArrayList<String> R;
	public ArrayList<String> S;
	public b_2[] T;
	public int U;
	public String V;
	public ArrayList<String> W;
	public ArrayList<c_2> X;
	public ArrayList<c1_2> Y;
}
