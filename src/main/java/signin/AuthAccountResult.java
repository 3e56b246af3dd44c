/*
 * Stores a version, a result code and an Intent in final fields set by the constructor; nothing
 * checks the Intent for null, and CREATOR, a TypedParcelCreator, rebuilds instances from a Parcel.
 */
package signin;

import android.content.Intent;
import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** The result of an account authentication, with its optional Intent. */
public final class AuthAccountResult {
	public static final Parcelable.Creator<AuthAccountResult> CREATOR = new TypedParcelCreator(25);

	public final int version;
	public final int resultCode;
	public final Intent intent;

	public AuthAccountResult(int version, int resultCode, Intent intent) {
		this.version = version;
		this.resultCode = resultCode;
		this.intent = intent;
	}
}
