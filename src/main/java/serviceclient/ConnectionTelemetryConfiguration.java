/*
 * Immutable telemetry settings for a service connection: a root configuration, flags for
 * invocation and timing telemetry, the method keys each applies to, and a batch size limit.
 * Parcels are read through the TypedParcelCreator set up for this class.
 */
package serviceclient;

import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** Telemetry settings for one service connection. */
public final class ConnectionTelemetryConfiguration {
	public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new TypedParcelCreator(16);

	public final RootTelemetryConfiguration rootConfiguration;
	public final boolean invocationTelemetryEnabled;
	public final boolean timingTelemetryEnabled;
	public final int[] invocationMethodKeys;
	public final int maxInvocationsInBatch;
	public final int[] timingMethodKeys;

	/**
	 * The int arrays are stored by reference, not copied, so later changes the caller makes to
	 * them show through, and nothing here rejects null.
	 */
	public ConnectionTelemetryConfiguration(RootTelemetryConfiguration rootConfiguration, boolean invocationTelemetryEnabled, boolean timingTelemetryEnabled, int[] invocationMethodKeys, int maxInvocationsInBatch, int[] timingMethodKeys) {
		this.rootConfiguration = rootConfiguration;
		this.invocationTelemetryEnabled = invocationTelemetryEnabled;
		this.timingTelemetryEnabled = timingTelemetryEnabled;
		this.invocationMethodKeys = invocationMethodKeys;
		this.maxInvocationsInBatch = maxInvocationsInBatch;
		this.timingMethodKeys = timingMethodKeys;
	}
}
