/*
 * Parcelable named feature with an old int version, a long version and a flag. writeToParcel
 * writes one object header and then four tagged fields in SafeParcelWriter's layout.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelWriter;

/** A named API feature and its version. */
public final class Feature implements Parcelable {
	public static final Parcelable.Creator<Feature> CREATOR = new TypedParcelCreator(1);

	public final String name;
	public final int oldVersion;
	public final long version;
	public final boolean flag;

	public Feature(String name, int oldVersion, long version, boolean flag) {
		this.name = name;
		this.oldVersion = oldVersion;
		this.version = version;
		this.flag = flag;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Opens the object header whose id SafeParcelReader.validateObjectHeader checks.
		// finishField later patches in its size.
		int start = SafeParcelWriter.beginField(20293, parcel);
		SafeParcelWriter.writeString(parcel, 1, name);
		// Fixed-size fields get a packed header holding their byte count, which matches the size
		// checks in readInt, readLong and readBoolean.
		SafeParcelWriter.writeHeader(parcel, 2, 4);
		parcel.writeInt(oldVersion);
		SafeParcelWriter.writeHeader(parcel, 3, 8);
		parcel.writeLong(version);
		SafeParcelWriter.writeHeader(parcel, 4, 4);
		// The flag is written as a 4-byte int, 1 or 0, which readBoolean reads back as nonzero.
		parcel.writeInt(flag ? 1 : 0);
		SafeParcelWriter.finishField(start, parcel);
	}
}
