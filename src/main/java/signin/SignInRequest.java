/*
 * Wraps one ResolveAccountRequest together with a version in final fields; the nested request is
 * held by reference, not copied, and CREATOR, a TypedParcelCreator, rebuilds the pair from a
 * Parcel.
 */
package signin;

import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

import serviceclient.ResolveAccountRequest;

/** A sign-in request wrapping a ResolveAccountRequest. */
public final class SignInRequest {
	public static final Parcelable.Creator<SignInRequest> CREATOR = new TypedParcelCreator(27);

	public final int version;
	public final ResolveAccountRequest resolveRequest;

	public SignInRequest(int version, ResolveAccountRequest resolveRequest) {
		this.version = version;
		this.resolveRequest = resolveRequest;
	}
}
