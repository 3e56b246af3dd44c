/*
 * Builds parcels by hand, rewinds them and reads them back through each type's CREATOR, checking
 * both the decoded fields and that the read stopped exactly where the written data ends.
 * Safe-parcel input is framed with SafeParcelWriter, so the reader must honour field headers,
 * sizes and unknown ids. Fragment and activity-result input is written with plain Parcel calls, so
 * the reader must follow the writer's order exactly. Further tests check that each
 * TypedParcelCreator index builds arrays of the matching type, that a GetServiceRequest survives a
 * round trip, and that malformed input raises ParseException with exact messages.
 */
package parcel.creators;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import activityresult.ActivityResult;
import activityresult.IntentSenderRequest;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;
import android.view.View;

import androidx.fragment.app.BackStackRecordState;
import androidx.fragment.app.BackStackState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerState;
import androidx.fragment.app.FragmentState;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import features.FeatureRequest;

import java.util.List;

import messages.BundleMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parsing.ParseException;

import results.FlagState;
import results.PendingIntentResult;
import results.StatusFlag;

import safeparcel.SafeParcelWriter;

import serviceclient.ConnectionInfo;
import serviceclient.ConnectionTelemetryConfiguration;
import serviceclient.GetServiceRequest;
import serviceclient.MethodInvocation;
import serviceclient.ResolveAccountRequest;
import serviceclient.ResolveAccountResponse;
import serviceclient.RootTelemetryConfiguration;
import serviceclient.ServiceRecord;
import serviceclient.TelemetryData;

import signin.AuthAccountResult;
import signin.SignInRequest;
import signin.SignInResponse;
import signin.StringListResult;

import views.SavedState;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {
	/**
	 * Frames one int as a safe-parcel field: a header carrying the id and a declared size of 4,
	 * then the value; a reader expecting an int checks that size, as the wrong-size case below
	 * shows.
	 */
	private static void writeInt(Parcel parcel, int id, int value) {
		SafeParcelWriter.writeHeader(parcel, id, 4);
		parcel.writeInt(value);
	}

	/**
	 * Passes only if the creator consumed exactly the written bytes; stopping short or skipping
	 * too far leaves the position off dataSize.
	 */
	private static void assertAtEnd(Parcel parcel) {
		assertEquals(parcel.dataSize(), parcel.dataPosition());
	}

	@Test
	public void readsTaggedFieldsSkippingUnknownOnes() {
		Parcel parcel = Parcel.obtain();
		// Opens the outer object; finishField patches its length in once the fields are written,
		// so the reader knows where the object ends.
		int start = SafeParcelWriter.beginField(20293, parcel);
		writeInt(parcel, 1, 3);
		// Id 9 is not one ConnectionResult reads, so the reader must skip it by its declared size;
		// otherwise the statusCode field after it would be misread.
		writeInt(parcel, 9, 77);
		writeInt(parcel, 2, 16);
		SafeParcelWriter.writeString(parcel, 4, "denied");
		writeInt(parcel, 5, 42);
		SafeParcelWriter.finishField(start, parcel);
		parcel.setDataPosition(0);
		ConnectionResult result = ConnectionResult.CREATOR.createFromParcel(parcel);
		assertEquals(3, result.version);
		assertEquals(16, result.statusCode);
		// No field 3 was written, so resolution keeps its default null.
		assertNull(result.resolution);
		assertEquals("denied", result.message);
		assertEquals(Integer.valueOf(42), result.clientMethodKey);
		assertAtEnd(parcel);
	}

	@Test
	public void readsNestedObjectsUpToTheirOwnEnd() {
		Bundle params = new Bundle();
		params.putString("k", "v");
		Parcel parcel = Parcel.obtain();
		int start = SafeParcelWriter.beginField(20293, parcel);
		// The Bundle and the typed array each carry their own length, so the reader must stop at
		// each one's end before it reaches field 3.
		SafeParcelWriter.writeBundle(parcel, 1, params);
		// Arguments are name, oldVersion, version and flag, as the asserts here and in the
		// round-trip test show, so 5 is the version.
		SafeParcelWriter.writeTypedArray(parcel, 2, new Feature[] {new Feature("maps", 0, 5, true)}, 0);
		writeInt(parcel, 3, 2);
		SafeParcelWriter.finishField(start, parcel);
		parcel.setDataPosition(0);
		ConnectionInfo info = ConnectionInfo.CREATOR.createFromParcel(parcel);
		assertEquals("v", info.params.getString("k"));
		assertEquals("maps", info.features[0].name);
		assertEquals(5, info.features[0].version);
		assertTrue(info.features[0].flag);
		assertEquals(2, info.connectionStatus);
		// No field carried telemetryConfiguration, so it stays null.
		assertNull(info.telemetryConfiguration);
		assertAtEnd(parcel);
	}

	@Test
	public void readsFragmentManagerStateInWriterOrder() {
		// No headers here: fields are read positionally, so each write must match the reader's
		// order.
		Parcel parcel = Parcel.obtain();
		parcel.writeStringList(List.of("a"));
		parcel.writeStringList(List.of("b", "c"));
		// A typed array of one BackStackRecordState: count 1, then 1 marking the element as
		// non-null, then its name and index.
		parcel.writeInt(1);
		parcel.writeInt(1);
		parcel.writeString("entry");
		parcel.writeInt(3);
		// backStackIndex, followed by primaryNavActiveWho and the backStackStateKeys list.
		parcel.writeInt(9);
		parcel.writeString("primary");
		parcel.writeStringList(List.of("w"));
		// A typed list of one BackStackState (count, non-null marker, its fragment list), then
		// likewise one LaunchedFragmentInfo with its who and request code.
		parcel.writeInt(1);
		parcel.writeInt(1);
		parcel.writeStringList(List.of("x"));
		parcel.writeInt(1);
		parcel.writeInt(1);
		parcel.writeString("who");
		parcel.writeInt(4);
		parcel.setDataPosition(0);
		FragmentManagerState state = FragmentManagerState.CREATOR.createFromParcel(parcel);
		assertEquals(List.of("a"), state.active);
		assertEquals(List.of("b", "c"), state.added);
		assertEquals("entry", state.backStack[0].name);
		assertEquals(3, state.backStack[0].index);
		assertEquals(9, state.backStackIndex);
		assertEquals("primary", state.primaryNavActiveWho);
		assertEquals(List.of("w"), state.backStackStateKeys);
		assertEquals(List.of("x"), state.backStackStates.get(0).fragments);
		assertEquals("who", state.launchedFragments.get(0).who);
		assertEquals(4, state.launchedFragments.get(0).requestCode);
		assertAtEnd(parcel);
	}

	@Test
	public void readsActivityResultWithAndWithoutIntent() {
		Parcel parcel = Parcel.obtain();
		// Two records back to back: result code 5 with flag 0, meaning no Intent, then -1 with
		// flag 1 followed by the Intent.
		parcel.writeInt(5);
		parcel.writeInt(0);
		parcel.writeInt(-1);
		parcel.writeInt(1);
		new Intent("done").writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		ActivityResult empty = ActivityResult.CREATOR.createFromParcel(parcel);
		// Reading the second record from the same parcel only works if the first read stopped
		// right after its 0 flag.
		ActivityResult full = ActivityResult.CREATOR.createFromParcel(parcel);
		assertEquals(5, empty.resultCode);
		assertNull(empty.data);
		assertEquals(-1, full.resultCode);
		assertEquals("done", full.data.getAction());
		assertAtEnd(parcel);
	}

	@Test
	public void savedStateRoundTripKeepsValue() {
		Parcel parcel = Parcel.obtain();
		// SavedState data starts with the BaseSavedState part, here carrying the empty super
		// state, and is followed by the int value.
		new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(parcel, 0);
		parcel.writeInt(7);
		parcel.setDataPosition(0);
		Parcel copy = Parcel.obtain();
		// Rewrites what was read into a fresh parcel, so the second read checks that writeToParcel
		// emits the same layout the creator reads.
		SavedState.CREATOR.createFromParcel(parcel).writeToParcel(copy, 0);
		copy.setDataPosition(0);
		assertEquals(7, SavedState.CREATOR.createFromParcel(copy).value);
		assertAtEnd(copy);
	}

	@Test
	public void newArrayMatchesEachTypeAndItsCreator() throws Exception {
		// The array's order is the index table: the type at position i must be what
		// TypedParcelCreator(i) builds arrays of, so inserting a type shifts every later index.
		Class<?>[] types = {ConnectionResult.class, Feature.class, BackStackRecordState.class, BackStackState.class, FragmentManager.LaunchedFragmentInfo.class, FragmentManagerState.class, FragmentState.class, ActivityResult.class, IntentSenderRequest.class, TelemetryData.class, ServiceRecord.class, MethodInvocation.class, ResolveAccountRequest.class, ResolveAccountResponse.class, RootTelemetryConfiguration.class, ConnectionInfo.class, ConnectionTelemetryConfiguration.class, GetServiceRequest.class, FlagState.class, PendingIntentResult.class, StatusFlag.class, FeatureRequest.class, BundleMessage.class, ParcelImpl.class, SavedState.class, AuthAccountResult.class, StringListResult.class, SignInRequest.class, SignInResponse.class, GoogleSignInAccount.class};
		for (int i = 0; i < types.length; i++) {
			Class<?> type = types[i];
			// Indexes 0 to 28 are passed as they are; the 30th type, GoogleSignInAccount, is
			// reached with -1.
			assertEquals(type, new TypedParcelCreator(i < 29 ? i : -1).newArray(1).getClass().getComponentType());
			// Reads the class's public static CREATOR reflectively; getField throws if a type
			// lacks one, failing the test, and the check below catches a class wired to another
			// type's index.
			Parcelable.Creator<?> creator = (Parcelable.Creator<?>) type.getField("CREATOR").get(null);
			assertEquals(type, creator.newArray(1).getClass().getComponentType());
		}
	}

	@Test
	public void getServiceRequestRoundTrip() {
		Bundle extras = new Bundle();
		extras.putString("k", "v");
		Account account = new Account("a@example.com", "example");
		GetServiceRequest request = new GetServiceRequest(6, 7, 8, "pkg", null, new Scope[] {new Scope("email")}, extras, account, new Feature[] {new Feature("f", 1, 2, true)}, null, true, 3, false, "tag");
		Parcel parcel = Parcel.obtain();
		request.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		GetServiceRequest read = GetServiceRequest.CREATOR.createFromParcel(parcel);
		assertArrayEquals(new int[] {6, 7, 8, 3}, new int[] {read.version, read.serviceId, read.clientVersion, read.clientMode});
		assertEquals("pkg", read.callingPackage);
		assertNull(read.accountAccessor);
		assertEquals("email", read.scopes[0].uri);
		assertEquals("v", read.extraArgs.getString("k"));
		assertEquals(account, read.account);
		assertEquals("f", read.defaultFeatures[0].name);
		assertEquals(1, read.defaultFeatures[0].oldVersion);
		// No apiFeatures array was supplied, yet the read gives back the very DEFAULT_FEATURES
		// instance (assertSame, not equality).
		assertSame(GetServiceRequest.DEFAULT_FEATURES, read.apiFeatures);
		assertTrue(read.supportsConnectionInfo);
		assertEquals(false, read.telemetryEnabled);
		assertEquals("tag", read.attributionTag);
		assertAtEnd(parcel);
	}

	@Test
	public void rejectsWrongSizeHeaderAndOverread() {
		Parcel wrongSize = Parcel.obtain();
		int start = SafeParcelWriter.beginField(20293, wrongSize);
		// Field 1 declares 8 bytes, but ConnectionResult reads that field as an int, so parsing
		// fails with the expected and actual sizes in the message.
		SafeParcelWriter.writeHeader(wrongSize, 1, 8);
		wrongSize.writeLong(5);
		SafeParcelWriter.finishField(start, wrongSize);
		assertParseError("Expected size 4 got 8 (0x8)", wrongSize);
		Parcel wrongHeader = Parcel.obtain();
		// A first int that is not an object header; the message echoes it in lower-case hex.
		wrongHeader.writeInt(0xFFFF0001);
		wrongHeader.writeInt(0);
		assertParseError("Expected object header. Got 0xffff0001", wrongHeader);
		Parcel overread = Parcel.obtain();
		// An object header whose declared length, 4, is shorter than the field after it (4-byte
		// header plus 4-byte int), so reading runs past the end at 12: 8 bytes of object header
		// plus the 4 declared.
		overread.writeInt(0xFFFF4F45);
		overread.writeInt(4);
		writeInt(overread, 1, 3);
		assertParseError("Overread allowed size end=12", overread);
	}

	private static void assertParseError(String message, Parcel parcel) {
		// Rewinds first, since writing leaves the position at the end; the message is compared
		// exactly, so rewording a ParseException breaks these tests.
		parcel.setDataPosition(0);
		assertEquals(message, assertThrows(ParseException.class, () -> ConnectionResult.CREATOR.createFromParcel(parcel)).getMessage());
	}
}
