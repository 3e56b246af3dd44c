/*
 * Immutable request to launch an IntentSender, with an optional fill-in Intent and the flag mask
 * and values used at launch. Parcels are read through the TypedParcelCreator set up for this
 * class.
 */
package activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcelable;

import parcel.creators.TypedParcelCreator;

/** A request to start an IntentSender, with fill-in Intent and flags. */
public final class IntentSenderRequest {
	public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new TypedParcelCreator(8);

	public final IntentSender intentSender;
	public final Intent fillInIntent;
	/**
	 * flagsMask picks which Intent flags flagsValues may change, and bits outside the mask keep
	 * their value.
	 */
	public final int flagsMask;
	public final int flagsValues;

	public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
		this.intentSender = intentSender;
		this.fillInIntent = fillInIntent;
		this.flagsMask = flagsMask;
		this.flagsValues = flagsValues;
	}
}
