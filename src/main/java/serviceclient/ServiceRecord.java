/*
 * Plain record of a version, name, time, count and flag, fixed in final fields by its constructor
 * and rebuilt from a Parcel by its TypedParcelCreator; no field is validated or derived.
 */
package serviceclient;

import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A named record with version, time, count and flag. */
public final class ServiceRecord {
	public static final Parcelable.Creator<ServiceRecord> CREATOR = new TypedParcelCreator(10);

	public final int version;
	public final String name;
	public final long time;
	public final int count;
	public final boolean flag;

	public ServiceRecord(int version, String name, long time, int count, boolean flag) {
		this.version = version;
		this.name = name;
		this.time = time;
		this.count = count;
		this.flag = flag;
	}
}
