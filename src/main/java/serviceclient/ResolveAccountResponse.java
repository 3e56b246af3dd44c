/*
 * Holds the answer to an account-resolve request in public final fields fixed by the constructor:
 * a binder for account access, the ConnectionResult outcome and two flags. CREATOR, a
 * TypedParcelCreator, rebuilds instances from a Parcel, and SignInResponse nests one of these
 * beside its own ConnectionResult.
 */
package serviceclient;

import android.os.IBinder;
import android.os.Parcelable;

import parcel.creators.ConnectionResult;
import parcel.creators.TypedParcelCreator;

/** The answer to a ResolveAccountRequest. */
public final class ResolveAccountResponse {
	public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new TypedParcelCreator(13);

	public final int version;
	public final IBinder accountAccessor;
	public final ConnectionResult result;
	public final boolean saveDefaultAccount;
	public final boolean fromCrossClientAuth;

	public ResolveAccountResponse(int version, IBinder accountAccessor, ConnectionResult result, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
		this.version = version;
		this.accountAccessor = accountAccessor;
		this.result = result;
		this.saveDefaultAccount = saveDefaultAccount;
		this.fromCrossClientAuth = fromCrossClientAuth;
	}
}
