/*
 * Parcelable request to bind to a service, carrying the caller's identity, optional account,
 * scopes, extra arguments and feature lists. Every field is final and set once by the constructor.
 * Reading goes through CREATOR and writing through TypedParcelCreator.writeGetServiceRequest, so
 * the two live in the same class.
 */
package serviceclient;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import parcel.creators.Feature;
import parcel.creators.TypedParcelCreator;

/** A request to bind to a service, with the caller's account, scopes and features. */
public final class GetServiceRequest implements Parcelable {
	public static final Parcelable.Creator<GetServiceRequest> CREATOR = new TypedParcelCreator(17);
	/**
	 * Zero-length arrays shared by all users; being empty, they hold nothing that could be
	 * changed.
	 */
	public static final Scope[] DEFAULT_SCOPES = new Scope[0];
	public static final Feature[] DEFAULT_FEATURES = new Feature[0];

	public final int version;
	public final int serviceId;
	public final int clientVersion;
	public final String callingPackage;
	public final IBinder accountAccessor;
	public final Scope[] scopes;
	public final Bundle extraArgs;
	public final Account account;
	public final Feature[] defaultFeatures;
	public final Feature[] apiFeatures;
	public final boolean supportsConnectionInfo;
	public final int clientMode;
	public final boolean telemetryEnabled;
	public final String attributionTag;

	/**
	 * Arrays and the Bundle are stored by reference, not copied, so later changes the caller makes
	 * to them show through.
	 */
	public GetServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor, Scope[] scopes, Bundle extraArgs, Account account, Feature[] defaultFeatures, Feature[] apiFeatures, boolean supportsConnectionInfo, int clientMode, boolean telemetryEnabled, String attributionTag) {
		this.version = version;
		this.serviceId = serviceId;
		this.clientVersion = clientVersion;
		this.callingPackage = callingPackage;
		this.accountAccessor = accountAccessor;
		this.scopes = scopes;
		this.extraArgs = extraArgs;
		this.account = account;
		this.defaultFeatures = defaultFeatures;
		this.apiFeatures = apiFeatures;
		this.supportsConnectionInfo = supportsConnectionInfo;
		this.clientMode = clientMode;
		this.telemetryEnabled = telemetryEnabled;
		this.attributionTag = attributionTag;
	}

	@Override
	public int describeContents() {
		// Zero tells Parcel that no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writing and the CREATOR used for reading both belong to TypedParcelCreator, so a field
		// change must be made on both sides there to keep the layouts matching.
		TypedParcelCreator.writeGetServiceRequest(this, parcel, flags);
	}
}
