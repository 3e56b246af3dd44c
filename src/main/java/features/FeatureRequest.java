/*
 * Immutable request for a list of features, with an urgency flag, a name and a tag. Parcels are
 * read through the TypedParcelCreator set up for this class.
 */
package features;

import android.os.Parcelable;

import java.util.ArrayList;

import parcel.creators.Feature;
import parcel.creators.TypedParcelCreator;

/** A request for a list of features. */
public final class FeatureRequest {
	public static final Parcelable.Creator<FeatureRequest> CREATOR = new TypedParcelCreator(21);

	/**
	 * Stored by reference, so later changes to the caller's list show through.
	 */
	public final ArrayList<Feature> requestedFeatures;
	public final boolean urgent;
	public final String name;
	public final String tag;

	public FeatureRequest(ArrayList<Feature> requestedFeatures, boolean urgent, String name, String tag) {
		this.requestedFeatures = requestedFeatures;
		this.urgent = urgent;
		this.name = name;
		this.tag = tag;
	}
}
