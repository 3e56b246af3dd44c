// Stand-in for an AndroidX fragment class, served only as an AAR with other creators.
package androidx.fragment.app;

import android.os.Parcelable;

import java.util.ArrayList;

import parcel.creators.TypedParcelCreator;

/** A fragment manager's saved state. */
public final class FragmentManagerState {
	/**
	 * Unlike AndroidX's, this class does not implement Parcelable.
	 */
	public static final Parcelable.Creator<FragmentManagerState> CREATOR = new TypedParcelCreator(5);

	public ArrayList<String> active;
	public ArrayList<String> added;
	public BackStackRecordState[] backStack;
	public int backStackIndex;
	public String primaryNavActiveWho;
	public ArrayList<String> backStackStateKeys;
	public ArrayList<BackStackState> backStackStates;
	public ArrayList<FragmentManager.LaunchedFragmentInfo> launchedFragments;
}
