/*
 * Reads the safe-parcel layout that SafeParcelWriter writes. validateObjectHeader returns the
 * object's end position, field readers each take the field's header int already read by the
 * caller, and ensureAtEnd confirms that the reads finished exactly at that end. Every field size
 * comes from readSize, so packed and extended headers are read the same way.
 */
package safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

import parsing.ParseException;

/** Reads safe-parcel objects: tagged fields, each with its id and size in a header int. */
public final class SafeParcelReader {
	public static int validateObjectHeader(Parcel parcel) {
		int header = parcel.readInt();
		// The cast keeps only the low 16 bits, which must equal the id that beginField wrote for
		// the object.
		if ((char) header != 20293) {
			throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
		}
		int size = readSize(header, parcel);
		int start = parcel.dataPosition();
		int end = start + size;
		// end below start catches int overflow from a huge size; end past dataSize catches a size
		// larger than the parcel.
		if (end < start || end > parcel.dataSize()) {
			throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
		}
		return end;
	}

	public static void ensureAtEnd(int end, Parcel parcel) {
		if (parcel.dataPosition() != end) {
			throw new ParseException("Overread allowed size end=" + end, parcel);
		}
	}

	public static int readSize(int header, Parcel parcel) {
		// If the high half is all ones, the size is in the next int; otherwise the high half is
		// the size. For example, 0x00040002 gives size 4, and 0xFFFF0001 reads the next int.
		return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
	}

	public static void skipUnknownField(int header, Parcel parcel) {
		int size = readSize(header, parcel);
		parcel.setDataPosition(parcel.dataPosition() + size);
	}

	public static int readInt(int header, Parcel parcel) {
		checkSize(header, parcel, 4);
		return parcel.readInt();
	}

	public static boolean readBoolean(int header, Parcel parcel) {
		checkSize(header, parcel, 4);
		return parcel.readInt() != 0;
	}

	public static long readLong(int header, Parcel parcel) {
		checkSize(header, parcel, 8);
		return parcel.readLong();
	}

	public static String createString(int header, Parcel parcel) {
		return read(header, parcel, Parcel::readString);
	}

	public static Object createParcelable(Parcel parcel, int header, Parcelable.Creator<?> creator) {
		return read(header, parcel, creator::createFromParcel);
	}

	public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
		return read(header, parcel, p -> p.createTypedArrayList(creator));
	}

	public static Object[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<?> creator) {
		return read(header, parcel, p -> p.createTypedArray(creator));
	}

	public static Bundle createBundle(int header, Parcel parcel) {
		return read(header, parcel, Parcel::readBundle);
	}

	private static void checkSize(int header, Parcel parcel, int expected) {
		int size = readSize(header, parcel);
		// A fixed-size field with another length fails here instead of misreading the bytes that
		// follow.
		if (size != expected) {
			throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
		}
	}

	private static <T> T read(int header, Parcel parcel, Function<Parcel, T> reader) {
		int size = readSize(header, parcel);
		// A zero-size field reads as null without moving the parcel position.
		if (size == 0) {
			return null;
		}
		int start = parcel.dataPosition();
		T value = reader.apply(parcel);
		// Moving to start plus size keeps later fields aligned even if the reader consumed more or
		// fewer bytes than the header stated.
		parcel.setDataPosition(start + size);
		return value;
	}
}
