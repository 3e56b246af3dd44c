/*
 * Runtime exception thrown by SafeParcelReader when a header, size or position does not match what
 * it expects.
 */
package parsing;

import android.os.Parcel;

/** Thrown when a parcel does not hold the layout a reader expects. */
public final class ParseException extends RuntimeException {
	public ParseException(String message, Parcel parcel) {
		super(message);
	}
}
