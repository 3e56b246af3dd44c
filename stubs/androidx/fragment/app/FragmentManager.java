// Stand-in for an AndroidX fragment class, served only as an AAR with other creators.
package androidx.fragment.app;

import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** Holds the saved record of a launched activity-result request. */
public class FragmentManager {
	/** A launched activity-result request: the fragment's id and the request code. */
	public static final class LaunchedFragmentInfo {
		/**
		 * Unlike AndroidX's, this class does not implement Parcelable.
		 */
		public static final Parcelable.Creator<LaunchedFragmentInfo> CREATOR = new TypedParcelCreator(4);

		public String who;
		public int requestCode;
	}
}
