/*
 * Immutable outcome of a connection attempt, with a version, a status code, a PendingIntent
 * resolution and a message, either of which may be null. Parcels are read through the
 * TypedParcelCreator set up for this class.
 */
package parcel.creators;

import android.app.PendingIntent;
import android.os.Parcelable;

/** The outcome of a connection attempt: status code, optional resolution and message. */
public final class ConnectionResult {
	public static final Parcelable.Creator<ConnectionResult> CREATOR = new TypedParcelCreator(0);

	public final int version;
	public final int statusCode;
	public final PendingIntent resolution;
	public final String message;
	/**
	 * Boxed, so it can be null.
	 */
	public final Integer clientMethodKey;

	public ConnectionResult(int version, int statusCode, PendingIntent resolution, String message, Integer clientMethodKey) {
		this.version = version;
		this.statusCode = statusCode;
		this.resolution = resolution;
		this.message = message;
		this.clientMethodKey = clientMethodKey;
	}
}
