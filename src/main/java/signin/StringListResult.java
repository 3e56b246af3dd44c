/*
 * Pairs a name with an ArrayList of strings, both stored by reference in final fields; CREATOR, a
 * TypedParcelCreator, rebuilds instances from a Parcel.
 */
package signin;

import android.os.Parcelable;

import java.util.ArrayList;

import parcel.creators.TypedParcelCreator;

/** A named list of strings. */
public final class StringListResult {
	public static final Parcelable.Creator<StringListResult> CREATOR = new TypedParcelCreator(26);

	public final String name;
	public final ArrayList<String> list;

	public StringListResult(String name, ArrayList<String> list) {
		this.name = name;
		this.list = list;
	}
}
