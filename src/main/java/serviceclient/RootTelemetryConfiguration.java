/*
 * Carries telemetry switches and limits in public final fields set once by the constructor, with a
 * TypedParcelCreator as its Parcelable.Creator. No range is checked, so batchPeriod and
 * maxInvocations keep whatever ints the caller passes, including zero or negative ones.
 */
package serviceclient;

import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** Process-wide telemetry settings. */
public final class RootTelemetryConfiguration {
	public static final Parcelable.Creator<RootTelemetryConfiguration> CREATOR = new TypedParcelCreator(14);

	public final int version;
	public final boolean methodInvocationEnabled;
	public final boolean methodTimingEnabled;
	public final int batchPeriod;
	public final int maxInvocations;

	public RootTelemetryConfiguration(int version, boolean methodInvocationEnabled, boolean methodTimingEnabled, int batchPeriod, int maxInvocations) {
		this.version = version;
		this.methodInvocationEnabled = methodInvocationEnabled;
		this.methodTimingEnabled = methodTimingEnabled;
		this.batchPeriod = batchPeriod;
		this.maxInvocations = maxInvocations;
	}
}
