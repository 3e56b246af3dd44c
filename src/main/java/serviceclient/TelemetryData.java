/*
 * Pairs a version with a list of MethodInvocation records; the constructor keeps the caller's own
 * ArrayList, so later changes to that list show through invocations.
 */
package serviceclient;

import android.os.Parcelable;

import java.util.ArrayList;

import parcel.creators.TypedParcelCreator;

/** A batch of recorded method invocations. */
public final class TelemetryData {
	public static final Parcelable.Creator<TelemetryData> CREATOR = new TypedParcelCreator(9);

	public final int version;
	public final ArrayList<MethodInvocation> invocations;

	public TelemetryData(int version, ArrayList<MethodInvocation> invocations) {
		this.version = version;
		this.invocations = invocations;
	}
}
