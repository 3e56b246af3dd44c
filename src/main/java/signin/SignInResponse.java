/*
 * Holds a version, a ConnectionResult and a nested ResolveAccountResponse, which carries a
 * ConnectionResult of its own; the constructor stores both results unrelated, and nothing here
 * ties one to the other. CREATOR is a TypedParcelCreator for rebuilding from a Parcel.
 */
package signin;

import android.os.Parcelable;

import parcel.creators.ConnectionResult;
import parcel.creators.TypedParcelCreator;

import serviceclient.ResolveAccountResponse;

/** The answer to a sign-in request. */
public final class SignInResponse {
	public static final Parcelable.Creator<SignInResponse> CREATOR = new TypedParcelCreator(28);

	public final int version;
	public final ConnectionResult connectionResult;
	public final ResolveAccountResponse resolveResponse;

	public SignInResponse(int version, ConnectionResult connectionResult, ResolveAccountResponse resolveResponse) {
		this.version = version;
		this.connectionResult = connectionResult;
		this.resolveResponse = resolveResponse;
	}
}
