/*
 * Writes tagged fields that SafeParcelReader reads back. Variable-length fields reserve their
 * size, write the body, and then patch the real length in.
 */
package safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes safe-parcel fields in the layout SafeParcelReader reads. */
public final class SafeParcelWriter {
	public static int beginField(int id, Parcel parcel) {
		// Always uses the extended header form, so the following placeholder int is where readSize
		// looks for the size.
		parcel.writeInt(0xFFFF0000 | id);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	public static void finishField(int start, Parcel parcel) {
		int end = parcel.dataPosition();
		// The placeholder sits just before start. For example, with start 8 and end 20, 12 is
		// written at position 4 before returning to 20.
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	public static void writeHeader(Parcel parcel, int id, int size) {
		// Sizes below 0xFFFF fit in the high half; writeHeader(parcel, 2, 4) writes 0x00040002.
		if (size < 0xFFFF) {
			parcel.writeInt(size << 16 | id);
		} else {
			parcel.writeInt(0xFFFF0000 | id);
			parcel.writeInt(size);
		}
	}

	public static void writeString(Parcel parcel, int id, String value) {
		write(parcel, id, value, () -> parcel.writeString(value));
	}

	public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
		write(parcel, id, values, () -> parcel.writeTypedArray(values, flags));
	}

	public static void writeBundle(Parcel parcel, int id, Bundle value) {
		write(parcel, id, value, () -> parcel.writeBundle(value));
	}

	public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
		write(parcel, id, value, () -> value.writeToParcel(parcel, flags));
	}

	private static void write(Parcel parcel, int id, Object value, Runnable writer) {
		// A null value writes nothing at all, not even a header, so readers see the field as
		// absent.
		if (value != null) {
			int start = beginField(id, parcel);
			writer.run();
			finishField(start, parcel);
		}
	}
}
