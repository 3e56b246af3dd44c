// Stand-in for Google Play services' sign-in account (served only as an AAR); sign-in is not rebuilt.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parcel.creators.TypedParcelCreator;

/** A signed-in account as a parcel carries it. */
public final class GoogleSignInAccount {
	/**
	 * Unlike Play services', this class does not implement Parcelable and exposes public fields
	 * where that one has getters.
	 */
	public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new TypedParcelCreator(-1);

	public final String accountId;
	public final String idToken;
	public final String email;
	public final String displayName;
	public final Uri uri;
	public final String serverAuthCode;
	public final long expirationTimeSecs;
	public final String obfuscatedIdentifier;
	public final ArrayList<Scope> grantedScopes;
	public final String givenName;
	public final String familyName;

	public GoogleSignInAccount(String accountId, String idToken, String email, String displayName, Uri uri, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, ArrayList<Scope> grantedScopes, String givenName, String familyName) {
		this.accountId = accountId;
		this.idToken = idToken;
		this.email = email;
		this.displayName = displayName;
		this.uri = uri;
		this.serverAuthCode = serverAuthCode;
		this.expirationTimeSecs = expirationTimeSecs;
		this.obfuscatedIdentifier = obfuscatedIdentifier;
		this.grantedScopes = grantedScopes;
		this.givenName = givenName;
		this.familyName = familyName;
	}
}
