/*
 * Holds the four values of an account-resolve request in public final fields, each set once by the
 * constructor. CREATOR, a TypedParcelCreator, is the Parcelable.Creator that rebuilds instances
 * from a Parcel, and SignInRequest carries one of these as its resolveRequest.
 */
package serviceclient;

import android.accounts.Account;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import parcel.creators.TypedParcelCreator;

/** A request to resolve the account for a sign-in session. */
public final class ResolveAccountRequest {
	public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new TypedParcelCreator(12);

	public final int version;
	public final Account account;
	public final int sessionId;
	public final GoogleSignInAccount googleSignInAccount;

	public ResolveAccountRequest(int version, Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
		this.version = version;
		this.account = account;
		this.sessionId = sessionId;
		this.googleSignInAccount = googleSignInAccount;
	}
}
