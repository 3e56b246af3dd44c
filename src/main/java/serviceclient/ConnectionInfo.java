/*
 * Mutable report of a service connection's parameters, features, status and telemetry. Fields
 * start null or zero until assigned, and parcels are read through the TypedParcelCreator set up
 * for this class.
 */
package serviceclient;

import android.os.Bundle;
import android.os.Parcelable;

import parcel.creators.Feature;
import parcel.creators.TypedParcelCreator;

/** What a service reports about a connection: parameters, features, status and telemetry. */
public final class ConnectionInfo {
	public static final Parcelable.Creator<ConnectionInfo> CREATOR = new TypedParcelCreator(15);

	public Bundle params;
	public Feature[] features;
	public int connectionStatus;
	public ConnectionTelemetryConfiguration telemetryConfiguration;
}
