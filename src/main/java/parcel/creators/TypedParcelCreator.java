/*
 * Decodes a fixed set of parcelable classes from Android Parcels through a single
 * Parcelable.Creator, whose integer type picks both the decoder in createFromParcel and the array
 * class in newArray. Most cases read a tagged layout through SafeParcelReader: an object header
 * gives an end offset, then tagged fields are read in any order until that offset, unknown ids are
 * skipped, and absent ids keep their local defaults. The remaining cases read plain sequential
 * Parcel data, or hand the Parcel to the target class's own constructor, so their reads must
 * follow the writer's order exactly. writeGetServiceRequest writes the tagged layout that case 17
 * reads back.
 */
package parcel.creators;

import activityresult.ActivityResult;
import activityresult.IntentSenderRequest;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.BackStackRecordState;
import androidx.fragment.app.BackStackState;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerState;
import androidx.fragment.app.FragmentState;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import features.FeatureRequest;

import java.util.ArrayList;

import messages.BundleMessage;

import parsing.ParseException;

import results.FlagState;
import results.PendingIntentResult;
import results.StatusFlag;

import runtime.Intrinsics;

import safeparcel.SafeParcelReader;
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

/**
 * One creator shared by many parcelable types; {@code type} selects which type is read or allocated.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
	/**
	 * Selects the decoded class and is never range-checked. Values 0 through 28 have their own
	 * cases; every other value, negatives included, falls to the default branch in both
	 * createFromParcel and newArray, which builds GoogleSignInAccount objects and arrays.
	 */
	public final int type;

	public TypedParcelCreator(int type) {
		this.type = type;
	}

	/**
	 * Dispatches on type. The default label sits between case 0 and case 1, but label order in a
	 * Java switch does not affect matching, so it only catches values with no case of their own.
	 * Each tagged branch takes the same steps: get the end offset, loop reading one header int per
	 * field, dispatch on its id, then hand the end offset to ensureAtEnd and build the object from
	 * the collected locals.
	 */
	@Override
	public final Object createFromParcel(Parcel parcel) {
		switch (this.type) {
			case 0:
				// validateObjectHeader returns this object's end offset. The loop below keeps
				// reading headers only while the data position is before that offset, so fields
				// nested inside another object are bounded by their own header.
				int resultEnd = SafeParcelReader.validateObjectHeader(parcel);
				PendingIntent resolution = null;
				String resultMessage = null;
				Integer clientMethodKey = null;
				int resultVersion = 0;
				int statusCode = 0;
				while (parcel.dataPosition() < resultEnd) {
					int header = parcel.readInt();
					// Casting the int to char keeps its low 16 bits, which serve as the field id.
					// The full header int is still passed to every reader call, so ids above 65535
					// cannot be expressed.
					char field = (char) header;
					if (field == 1) {
						resultVersion = SafeParcelReader.readInt(header, parcel);
					} else if (field == 2) {
						statusCode = SafeParcelReader.readInt(header, parcel);
					} else if (field == 3) {
						resolution = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
					} else if (field == 4) {
						resultMessage = SafeParcelReader.createString(header, parcel);
					} else if (field != 5) {
						// Ids this branch does not know go to skipUnknownField, so a parcel
						// carrying extra fields still decodes. Known fields may arrive in any
						// order, and a repeated id simply overwrites the earlier value.
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						// Optional Integer: size 0 means null, otherwise exactly one int is expected.
						int keySize = SafeParcelReader.readSize(header, parcel);
						if (keySize == 0) {
							clientMethodKey = null;
						} else if (keySize == 4) {
							clientMethodKey = parcel.readInt();
						} else {
							// Worked case: a field-5 size of 8 gives the message "Expected size 4
							// got 8 (0x8)". The ParseException is built with the parcel, and
							// decoding stops without returning an object.
							String hexSize = Integer.toHexString(keySize);
							throw new ParseException("Expected size " + 4 + " got " + keySize + " (0x" + hexSize + ")", parcel);
						}
					}
				}
				SafeParcelReader.ensureAtEnd(resultEnd, parcel);
				// Fields that never appeared keep the initial values: version and status code 0,
				// and a null PendingIntent, message and method key.
				return new ConnectionResult(resultVersion, statusCode, resolution, resultMessage, clientMethodKey);
			default:
				// Reached for every type without its own case. Only ids 2 to 12 are decoded here;
				// id 1 has no case and is skipped like any other unknown id.
				int accountEnd = SafeParcelReader.validateObjectHeader(parcel);
				String accountId = null;
				String idToken = null;
				String email = null;
				String displayName = null;
				Uri uri = null;
				String serverAuthCode = null;
				String obfuscatedIdentifier = null;
				ArrayList grantedScopes = null;
				String givenName = null;
				String familyName = null;
				// Stays 0 when field 8 is absent, because this is the only long field in this
				// branch and it has no other source.
				long expirationTimeSecs = 0;
				while (parcel.dataPosition() < accountEnd) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 2:
							accountId = SafeParcelReader.createString(header, parcel);
							break;
						case 3:
							idToken = SafeParcelReader.createString(header, parcel);
							break;
						case 4:
							email = SafeParcelReader.createString(header, parcel);
							break;
						case 5:
							displayName = SafeParcelReader.createString(header, parcel);
							break;
						case 6:
							uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
							break;
						case 7:
							serverAuthCode = SafeParcelReader.createString(header, parcel);
							break;
						case 8:
							expirationTimeSecs = SafeParcelReader.readLong(header, parcel);
							break;
						case 9:
							obfuscatedIdentifier = SafeParcelReader.createString(header, parcel);
							break;
						case 10:
							// Field 10 is a list of Scope objects built element by element with
							// Scope.CREATOR. When the field is missing, null rather than an empty
							// list reaches the constructor.
							grantedScopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
							break;
						case 11:
							givenName = SafeParcelReader.createString(header, parcel);
							break;
						case 12:
							familyName = SafeParcelReader.createString(header, parcel);
							break;
						default:
							SafeParcelReader.skipUnknownField(header, parcel);
							break;
					}
				}
				SafeParcelReader.ensureAtEnd(accountEnd, parcel);
				// Arguments follow field-id order 2 through 12, with the field-8 long placed
				// between the field-7 string and the field-9 string.
				return new GoogleSignInAccount(accountId, idToken, email, displayName, uri, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
			case 1:
				int featureEnd = SafeParcelReader.validateObjectHeader(parcel);
				int oldVersion = 0;
				// A parcel without field 3 yields -1 here rather than 0, unlike the int and
				// boolean fields of this branch.
				long featureVersion = -1;
				boolean featureFlag = false;
				String featureName = null;
				while (parcel.dataPosition() < featureEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					if (field == 1) {
						featureName = SafeParcelReader.createString(header, parcel);
					} else if (field == 2) {
						oldVersion = SafeParcelReader.readInt(header, parcel);
					} else if (field != 3) {
						if (field != 4) {
							SafeParcelReader.skipUnknownField(header, parcel);
						} else {
							featureFlag = SafeParcelReader.readBoolean(header, parcel);
						}
					} else {
						featureVersion = SafeParcelReader.readLong(header, parcel);
					}
				}
				SafeParcelReader.ensureAtEnd(featureEnd, parcel);
				// Arguments are passed in field-id order 1 to 4: the name string, the int, the
				// long and the boolean.
				return new Feature(featureName, oldVersion, featureVersion, featureFlag);
			case 2:
				// Types 2, 3, 6 and 23 leave all reading to the target class's Parcel constructor,
				// so the byte layout for those types is fixed by that constructor and not by this
				// switch.
				return new BackStackRecordState(parcel);
			case 3:
				return new BackStackState(parcel);
			case 4:
				// Reads who, then requestCode, with plain Parcel calls and no tags or sizes, so a
				// writer must emit the string before the int.
				FragmentManager.LaunchedFragmentInfo launchedInfo = new FragmentManager.LaunchedFragmentInfo();
				launchedInfo.who = parcel.readString();
				launchedInfo.requestCode = parcel.readInt();
				return launchedInfo;
			case 5:
				FragmentManagerState managerState = new FragmentManagerState();
				// primaryNavActiveWho, backStackStateKeys and backStackStates get defaults first, and
				// all three are then overwritten by the reads below. The eight reads must keep the writer's order: two string lists, the
				// back-stack record array, an int, a string, a string list, then the back-stack state
				// and launched fragment lists.
				managerState.primaryNavActiveWho = null;
				managerState.backStackStateKeys = new ArrayList();
				managerState.backStackStates = new ArrayList();
				managerState.active = parcel.createStringArrayList();
				managerState.added = parcel.createStringArrayList();
				// Nested elements are decoded with the type-2 creator, so BackStackRecordState must
				// stay readable in this fixed order.
				managerState.backStack = parcel.createTypedArray(BackStackRecordState.CREATOR);
				managerState.backStackIndex = parcel.readInt();
				managerState.primaryNavActiveWho = parcel.readString();
				managerState.backStackStateKeys = parcel.createStringArrayList();
				managerState.backStackStates = parcel.createTypedArrayList(BackStackState.CREATOR);
				managerState.launchedFragments = parcel.createTypedArrayList(FragmentManager.LaunchedFragmentInfo.CREATOR);
				return managerState;
			case 6:
				return new FragmentState(parcel);
			case 7:
				// Rejects a null parcel up front through checkNotNullParameter, instead of failing
				// on the first read.
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				int activityResultCode = parcel.readInt();
				// The int after the result code marks whether an Intent follows: 0 gives a null
				// Intent, and any other value makes Intent.CREATOR read one inline. For example,
				// the ints -1 then 0 give result code -1 with no data Intent.
				return new ActivityResult(activityResultCode, parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel));
			case 8:
				Intrinsics.checkNotNullParameter(parcel, "inParcel");
				// The sender is loaded with IntentSender's class loader and must be present;
				// checkNotNull throws when the parcel held null in that slot.
				Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
				Intrinsics.checkNotNull(sender);
				// Java evaluates constructor arguments left to right, so the reads happen as the
				// optional Intent, then two ints. Swapping the two int arguments would swap which
				// parcel value lands in which parameter.
				return new IntentSenderRequest((IntentSender) sender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
			case 9:
				// Field 1 is the version int and field 2 a list of MethodInvocation objects, each
				// decoded by MethodInvocation.CREATOR. A missing list leaves null.
				int telemetryEnd = SafeParcelReader.validateObjectHeader(parcel);
				ArrayList invocations = null;
				int telemetryVersion = 0;
				while (parcel.dataPosition() < telemetryEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					if (field != 1) {
						if (field != 2) {
							SafeParcelReader.skipUnknownField(header, parcel);
						} else {
							invocations = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
						}
					} else {
						telemetryVersion = SafeParcelReader.readInt(header, parcel);
					}
				}
				SafeParcelReader.ensureAtEnd(telemetryEnd, parcel);
				return new TelemetryData(telemetryVersion, invocations);
			case 10:
				int recordEnd = SafeParcelReader.validateObjectHeader(parcel);
				String recordName = null;
				int recordVersion = 0;
				int recordCount = 0;
				boolean recordFlag = false;
				long recordTime = 0;
				// Ids map to a version int (1), the name string (2), a long (3), a count int (4)
				// and a boolean (5). The constructor takes them as version, name, long, count,
				// boolean, so the long moves ahead of the count.
				while (parcel.dataPosition() < recordEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					if (field == 1) {
						recordVersion = SafeParcelReader.readInt(header, parcel);
					} else if (field == 2) {
						recordName = SafeParcelReader.createString(header, parcel);
					} else if (field != 3) {
						if (field != 4) {
							if (field != 5) {
								SafeParcelReader.skipUnknownField(header, parcel);
							} else {
								recordFlag = SafeParcelReader.readBoolean(header, parcel);
							}
						} else {
							recordCount = SafeParcelReader.readInt(header, parcel);
						}
					} else {
						recordTime = SafeParcelReader.readLong(header, parcel);
					}
				}
				SafeParcelReader.ensureAtEnd(recordEnd, parcel);
				return new ServiceRecord(recordVersion, recordName, recordTime, recordCount, recordFlag);
			case 11:
				int invocationEnd = SafeParcelReader.validateObjectHeader(parcel);
				String callingModuleId = null;
				String callingEntryPoint = null;
				long startTimeMillis = 0;
				long endTimeMillis = 0;
				int methodKey = 0;
				int resultStatusCode = 0;
				int connectionResultStatusCode = 0;
				int invocationServiceId = 0;
				// Starts at -1, so a parcel without field 9 passes -1, while every other int
				// counter in this branch defaults to 0.
				int latencyMillis = -1;
				while (parcel.dataPosition() < invocationEnd) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1:
							methodKey = SafeParcelReader.readInt(header, parcel);
							break;
						case 2:
							resultStatusCode = SafeParcelReader.readInt(header, parcel);
							break;
						case 3:
							connectionResultStatusCode = SafeParcelReader.readInt(header, parcel);
							break;
						case 4:
							startTimeMillis = SafeParcelReader.readLong(header, parcel);
							break;
						case 5:
							endTimeMillis = SafeParcelReader.readLong(header, parcel);
							break;
						case 6:
							callingModuleId = SafeParcelReader.createString(header, parcel);
							break;
						case 7:
							callingEntryPoint = SafeParcelReader.createString(header, parcel);
							break;
						case 8:
							invocationServiceId = SafeParcelReader.readInt(header, parcel);
							break;
						case 9:
							latencyMillis = SafeParcelReader.readInt(header, parcel);
							break;
						default:
							SafeParcelReader.skipUnknownField(header, parcel);
							break;
					}
				}
				SafeParcelReader.ensureAtEnd(invocationEnd, parcel);
				// Arguments follow field-id order 1 through 9, so a new field must be added both
				// to the switch and to this call in the matching position.
				return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, invocationServiceId, latencyMillis);
			case 12:
				int accountRequestEnd = SafeParcelReader.validateObjectHeader(parcel);
				Account account = null;
				GoogleSignInAccount googleSignInAccount = null;
				int accountRequestVersion = 0;
				int sessionId = 0;
				while (parcel.dataPosition() < accountRequestEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					if (field == 1) {
						accountRequestVersion = SafeParcelReader.readInt(header, parcel);
					} else if (field == 2) {
						// Nested objects are read as sized fields by the named CREATOR. A missing
						// Account or GoogleSignInAccount field leaves that argument null.
						account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
					} else if (field == 3) {
						sessionId = SafeParcelReader.readInt(header, parcel);
					} else if (field != 4) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
					}
				}
				SafeParcelReader.ensureAtEnd(accountRequestEnd, parcel);
				// The constructor takes the int from field 3 between the two nested objects,
				// matching field-id order 1 to 4.
				return new ResolveAccountRequest(accountRequestVersion, account, sessionId, googleSignInAccount);
			case 13:
				int responseEnd = SafeParcelReader.validateObjectHeader(parcel);
				boolean saveDefaultAccount = false;
				boolean fromCrossClientAuth = false;
				int responseVersion = 0;
				IBinder accountAccessor = null;
				ConnectionResult responseResult = null;
				while (parcel.dataPosition() < responseEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					if (field == 1) {
						responseVersion = SafeParcelReader.readInt(header, parcel);
					} else if (field == 2) {
						// The binder field is read by hand. A size of 0 means null, otherwise one
						// strong binder is read. The position is then forced to start plus size,
						// so the next header is read at the field's end, whatever readStrongBinder
						// consumed.
						int binderSize = SafeParcelReader.readSize(header, parcel);
						int binderStart = parcel.dataPosition();
						accountAccessor = binderSize == 0 ? null : parcel.readStrongBinder();
						parcel.setDataPosition(binderStart + binderSize);
					} else if (field == 3) {
						// The nested result is decoded with ConnectionResult.CREATOR. Its own
						// fields then go through that creator's reads, bounded by its own object
						// header.
						responseResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
					} else if (field == 4) {
						saveDefaultAccount = SafeParcelReader.readBoolean(header, parcel);
					} else if (field != 5) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						fromCrossClientAuth = SafeParcelReader.readBoolean(header, parcel);
					}
				}
				SafeParcelReader.ensureAtEnd(responseEnd, parcel);
				// Arguments follow field-id order 1 to 5: version, binder, nested result, then the
				// two booleans.
				return new ResolveAccountResponse(responseVersion, accountAccessor, responseResult, saveDefaultAccount, fromCrossClientAuth);
			case 14:
				int rootConfigEnd = SafeParcelReader.validateObjectHeader(parcel);
				// Both booleans default to false and the three ints to 0, so an object with no
				// fields decodes to a configuration with both flags off and zero limits.
				boolean methodInvocationEnabled = false;
				boolean methodTimingEnabled = false;
				int batchPeriod = 0;
				int maxInvocations = 0;
				int rootConfigVersion = 0;
				while (parcel.dataPosition() < rootConfigEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					if (field == 1) {
						rootConfigVersion = SafeParcelReader.readInt(header, parcel);
					} else if (field == 2) {
						methodInvocationEnabled = SafeParcelReader.readBoolean(header, parcel);
					} else if (field == 3) {
						methodTimingEnabled = SafeParcelReader.readBoolean(header, parcel);
					} else if (field == 4) {
						batchPeriod = SafeParcelReader.readInt(header, parcel);
					} else if (field != 5) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						maxInvocations = SafeParcelReader.readInt(header, parcel);
					}
				}
				SafeParcelReader.ensureAtEnd(rootConfigEnd, parcel);
				return new RootTelemetryConfiguration(rootConfigVersion, methodInvocationEnabled, methodTimingEnabled, batchPeriod, maxInvocations);
			case 15:
				int infoEnd = SafeParcelReader.validateObjectHeader(parcel);
				Bundle bundle = null;
				Feature[] infoFeatures = null;
				ConnectionTelemetryConfiguration telemetryConfiguration = null;
				int infoStatus = 0;
				while (parcel.dataPosition() < infoEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					if (field == 1) {
						// createBundle reads field 1 as a Bundle; when it is absent, the params
						// stay null.
						bundle = SafeParcelReader.createBundle(header, parcel);
					} else if (field == 2) {
						// Field 2 is an array of Feature decoded by Feature.CREATOR and cast to
						// Feature[], which relies on that creator's newArray producing a Feature
						// array.
						infoFeatures = (Feature[]) SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
					} else if (field == 3) {
						infoStatus = SafeParcelReader.readInt(header, parcel);
					} else if (field != 4) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						telemetryConfiguration = (ConnectionTelemetryConfiguration) SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
					}
				}
				SafeParcelReader.ensureAtEnd(infoEnd, parcel);
				// ConnectionInfo gets its four values by direct field assignment only after
				// ensureAtEnd has run, rather than through a constructor.
				ConnectionInfo connectionInfo = new ConnectionInfo();
				connectionInfo.params = bundle;
				connectionInfo.features = infoFeatures;
				connectionInfo.connectionStatus = infoStatus;
				connectionInfo.telemetryConfiguration = telemetryConfiguration;
				return connectionInfo;
			case 16:
				int connectionConfigEnd = SafeParcelReader.validateObjectHeader(parcel);
				RootTelemetryConfiguration rootConfiguration = null;
				boolean invocationTelemetryEnabled = false;
				boolean timingTelemetryEnabled = false;
				int[] invocationMethodKeys = null;
				int maxInvocationsInBatch = 0;
				int[] timingMethodKeys = null;
				while (parcel.dataPosition() < connectionConfigEnd) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1:
							rootConfiguration = (RootTelemetryConfiguration) SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
							break;
						case 2:
							invocationTelemetryEnabled = SafeParcelReader.readBoolean(header, parcel);
							break;
						case 3:
							timingTelemetryEnabled = SafeParcelReader.readBoolean(header, parcel);
							break;
						case 4:
							// Uses the same sized pattern as the binder fields: a size of 0 leaves
							// the array null, otherwise createIntArray reads it, and the position
							// is then forced to the field's end so the next header lines up.
							int invocationKeysSize = SafeParcelReader.readSize(header, parcel);
							int invocationKeysStart = parcel.dataPosition();
							invocationMethodKeys = invocationKeysSize == 0 ? null : parcel.createIntArray();
							parcel.setDataPosition(invocationKeysStart + invocationKeysSize);
							break;
						case 5:
							maxInvocationsInBatch = SafeParcelReader.readInt(header, parcel);
							break;
						case 6:
							// Field 6 repeats the field-4 pattern for the second key array, so
							// either array can independently be null while the other is filled.
							int timingKeysSize = SafeParcelReader.readSize(header, parcel);
							int timingKeysStart = parcel.dataPosition();
							timingMethodKeys = timingKeysSize == 0 ? null : parcel.createIntArray();
							parcel.setDataPosition(timingKeysStart + timingKeysSize);
							break;
						default:
							SafeParcelReader.skipUnknownField(header, parcel);
							break;
					}
				}
				SafeParcelReader.ensureAtEnd(connectionConfigEnd, parcel);
				return new ConnectionTelemetryConfiguration(rootConfiguration, invocationTelemetryEnabled, timingTelemetryEnabled, invocationMethodKeys, maxInvocationsInBatch, timingMethodKeys);
			case 17:
				int serviceRequestEnd = SafeParcelReader.validateObjectHeader(parcel);
				int requestServiceId = 0;
				int requestClientVersion = 0;
				int requestVersion = 0;
				IBinder requestAccessor = null;
				Account requestAccount = null;
				// Unlike the other branches, these start from an empty Bundle and the
				// DEFAULT_SCOPES and DEFAULT_FEATURES constants instead of null, and those values
				// reach the constructor when fields 6, 7, 10 or 11 are absent.
				Bundle extraArgs = new Bundle();
				Scope[] scopes = GetServiceRequest.DEFAULT_SCOPES;
				Feature[] defaultFeatures = GetServiceRequest.DEFAULT_FEATURES;
				// apiFeatures copies the initial DEFAULT_FEATURES reference, not the field-10
				// value. It changes only when field 11 is present, so a parcel with field 10 but
				// no field 11 gives different default and api arrays.
				Feature[] apiFeatures = defaultFeatures;
				String callingPackage = null;
				boolean supportsConnectionInfo = false;
				boolean telemetryEnabled = false;
				int clientMode = 0;
				String attributionTag = null;
				while (parcel.dataPosition() < serviceRequestEnd) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1:
							requestVersion = SafeParcelReader.readInt(header, parcel);
							break;
						case 2:
							requestServiceId = SafeParcelReader.readInt(header, parcel);
							break;
						case 3:
							requestClientVersion = SafeParcelReader.readInt(header, parcel);
							break;
						case 4:
							callingPackage = SafeParcelReader.createString(header, parcel);
							break;
						case 5:
							int binderSize = SafeParcelReader.readSize(header, parcel);
							int binderStart = parcel.dataPosition();
							// Field 5 is absent when writeGetServiceRequest had a null accessor;
							// requestAccessor then keeps its null default, the same outcome as a
							// field of size 0.
							requestAccessor = binderSize == 0 ? null : parcel.readStrongBinder();
							parcel.setDataPosition(binderStart + binderSize);
							break;
						case 6:
							scopes = (Scope[]) SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
							break;
						case 7:
							extraArgs = SafeParcelReader.createBundle(header, parcel);
							break;
						case 8:
							requestAccount = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
							break;
						// Field 9 has no case and would go to skipUnknownField;
						// writeGetServiceRequest never writes it.
						case 10:
							defaultFeatures = (Feature[]) SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
							break;
						case 11:
							apiFeatures = (Feature[]) SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
							break;
						case 12:
							supportsConnectionInfo = SafeParcelReader.readBoolean(header, parcel);
							break;
						case 13:
							clientMode = SafeParcelReader.readInt(header, parcel);
							break;
						case 14:
							telemetryEnabled = SafeParcelReader.readBoolean(header, parcel);
							break;
						case 15:
							attributionTag = SafeParcelReader.createString(header, parcel);
							break;
						default:
							SafeParcelReader.skipUnknownField(header, parcel);
							break;
					}
				}
				SafeParcelReader.ensureAtEnd(serviceRequestEnd, parcel);
				// Arguments follow field-id order 1 to 15 without 9. Changing this order without
				// changing the constructor would silently shift values between same-typed
				// parameters.
				return new GetServiceRequest(requestVersion, requestServiceId, requestClientVersion, callingPackage, requestAccessor, scopes, extraArgs, requestAccount, defaultFeatures, apiFeatures, supportsConnectionInfo, clientMode, telemetryEnabled, attributionTag);
			case 18:
				int flagStateEnd = SafeParcelReader.validateObjectHeader(parcel);
				int flagStateCount = 0;
				boolean flagStateEnabled = false;
				while (parcel.dataPosition() < flagStateEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					// Field 1 is the boolean and field 2 the int, while the constructor below
					// takes the int first.
					if (field == 1) {
						flagStateEnabled = SafeParcelReader.readBoolean(header, parcel);
					} else if (field != 2) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						flagStateCount = SafeParcelReader.readInt(header, parcel);
					}
				}
				SafeParcelReader.ensureAtEnd(flagStateEnd, parcel);
				return new FlagState(flagStateCount, flagStateEnabled);
			case 19:
				int pendingIntentEnd = SafeParcelReader.validateObjectHeader(parcel);
				PendingIntent pendingIntent = null;
				while (parcel.dataPosition() < pendingIntentEnd) {
					int header = parcel.readInt();
					// Only field 1 is known; every other id is skipped, and a missing field leaves
					// the PendingIntent null.
					if (((char) header) != 1) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
					}
				}
				SafeParcelReader.ensureAtEnd(pendingIntentEnd, parcel);
				return new PendingIntentResult(pendingIntent);
			case 20:
				int statusFlagEnd = SafeParcelReader.validateObjectHeader(parcel);
				int statusFlagCode = 0;
				boolean statusFlagValue = false;
				while (parcel.dataPosition() < statusFlagEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					// Field 1 is the int and field 2 the boolean, passed to the constructor in
					// that same order.
					if (field == 1) {
						statusFlagCode = SafeParcelReader.readInt(header, parcel);
					} else if (field != 2) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						statusFlagValue = SafeParcelReader.readBoolean(header, parcel);
					}
				}
				SafeParcelReader.ensureAtEnd(statusFlagEnd, parcel);
				return new StatusFlag(statusFlagCode, statusFlagValue);
			case 21:
				int featureRequestEnd = SafeParcelReader.validateObjectHeader(parcel);
				ArrayList requestedFeatures = null;
				String featureRequestTag = null;
				boolean urgent = false;
				String featureRequestName = null;
				while (parcel.dataPosition() < featureRequestEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					// Field 1 is a Feature list, field 2 a boolean, and fields 3 and 4 strings.
					// The constructor receives them in field order 1 to 4.
					if (field == 1) {
						requestedFeatures = SafeParcelReader.createTypedList(parcel, header, Feature.CREATOR);
					} else if (field == 2) {
						urgent = SafeParcelReader.readBoolean(header, parcel);
					} else if (field == 3) {
						featureRequestName = SafeParcelReader.createString(header, parcel);
					} else if (field != 4) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						featureRequestTag = SafeParcelReader.createString(header, parcel);
					}
				}
				SafeParcelReader.ensureAtEnd(featureRequestEnd, parcel);
				return new FeatureRequest(requestedFeatures, urgent, featureRequestName, featureRequestTag);
			case 22:
				int messageEnd = SafeParcelReader.validateObjectHeader(parcel);
				Bundle messageBundle = null;
				while (parcel.dataPosition() < messageEnd) {
					int header = parcel.readInt();
					// Only field 2 is read; field 1 or any other id is skipped, so the message is
					// built with a null Bundle when field 2 is missing.
					if (((char) header) != 2) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						messageBundle = SafeParcelReader.createBundle(header, parcel);
					}
				}
				SafeParcelReader.ensureAtEnd(messageEnd, parcel);
				return new BundleMessage(messageBundle);
			case 23:
				return new ParcelImpl(parcel);
			case 24:
				// SavedState's constructor consumes its own part of the parcel first. The int read
				// here must follow it, in the order the writer used.
				SavedState savedState = new SavedState(parcel);
				savedState.value = parcel.readInt();
				return savedState;
			case 25:
				int authResultEnd = SafeParcelReader.validateObjectHeader(parcel);
				Intent intent = null;
				int authVersion = 0;
				int authResultCode = 0;
				while (parcel.dataPosition() < authResultEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					// Fields 1 and 2 are ints and field 3 is an Intent decoded by Intent.CREATOR.
					// The constructor takes them in that order, with a null Intent when field 3 is
					// absent.
					if (field == 1) {
						authVersion = SafeParcelReader.readInt(header, parcel);
					} else if (field == 2) {
						authResultCode = SafeParcelReader.readInt(header, parcel);
					} else if (field != 3) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
					}
				}
				SafeParcelReader.ensureAtEnd(authResultEnd, parcel);
				return new AuthAccountResult(authVersion, authResultCode, intent);
			case 26:
				int stringListEnd = SafeParcelReader.validateObjectHeader(parcel);
				String stringListName = null;
				ArrayList<String> stringList = null;
				while (parcel.dataPosition() < stringListEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					if (field == 1) {
						// Uses the same sized read as the binder and int-array fields: size 0
						// gives a null list, otherwise createStringArrayList reads it, and the
						// position then moves to start plus size.
						int listSize = SafeParcelReader.readSize(header, parcel);
						int listStart = parcel.dataPosition();
						stringList = listSize == 0 ? null : parcel.createStringArrayList();
						parcel.setDataPosition(listStart + listSize);
					} else if (field != 2) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						stringListName = SafeParcelReader.createString(header, parcel);
					}
				}
				SafeParcelReader.ensureAtEnd(stringListEnd, parcel);
				// The constructor takes the field-2 string before the field-1 list, the reverse of
				// their ids.
				return new StringListResult(stringListName, stringList);
			case 27:
				int signInRequestEnd = SafeParcelReader.validateObjectHeader(parcel);
				ResolveAccountRequest resolveRequest = null;
				int signInRequestVersion = 0;
				while (parcel.dataPosition() < signInRequestEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					if (field == 1) {
						signInRequestVersion = SafeParcelReader.readInt(header, parcel);
					} else if (field != 2) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						// The nested request is decoded with ResolveAccountRequest.CREATOR, which
						// reads its own object header and field loop inside this field's bytes.
						resolveRequest = (ResolveAccountRequest) SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
					}
				}
				SafeParcelReader.ensureAtEnd(signInRequestEnd, parcel);
				return new SignInRequest(signInRequestVersion, resolveRequest);
			case 28:
				int signInResponseEnd = SafeParcelReader.validateObjectHeader(parcel);
				ConnectionResult responseConnectionResult = null;
				int signInResponseVersion = 0;
				ResolveAccountResponse resolveResponse = null;
				while (parcel.dataPosition() < signInResponseEnd) {
					int header = parcel.readInt();
					char field = (char) header;
					if (field == 1) {
						signInResponseVersion = SafeParcelReader.readInt(header, parcel);
					} else if (field == 2) {
						responseConnectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
					} else if (field != 3) {
						SafeParcelReader.skipUnknownField(header, parcel);
					} else {
						resolveResponse = (ResolveAccountResponse) SafeParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
					}
				}
				SafeParcelReader.ensureAtEnd(signInResponseEnd, parcel);
				// Arguments follow field-id order 1 to 3; either nested object is null when its
				// field is missing.
				return new SignInResponse(signInResponseVersion, responseConnectionResult, resolveResponse);
		}
	}

	/**
	 * Returns an array of the class that the matching createFromParcel case builds, so each type
	 * value decodes and allocates the same class. The default branch again stands for
	 * GoogleSignInAccount.
	 */
	@Override
	public final Object[] newArray(int size) {
		switch (this.type) {
			case 0:
				return new ConnectionResult[size];
			case 1:
				return new Feature[size];
			case 2:
				return new BackStackRecordState[size];
			case 3:
				return new BackStackState[size];
			case 4:
				return new FragmentManager.LaunchedFragmentInfo[size];
			case 5:
				return new FragmentManagerState[size];
			case 6:
				return new FragmentState[size];
			case 7:
				return new ActivityResult[size];
			case 8:
				return new IntentSenderRequest[size];
			case 9:
				return new TelemetryData[size];
			case 10:
				return new ServiceRecord[size];
			case 11:
				return new MethodInvocation[size];
			case 12:
				return new ResolveAccountRequest[size];
			case 13:
				return new ResolveAccountResponse[size];
			case 14:
				return new RootTelemetryConfiguration[size];
			case 15:
				return new ConnectionInfo[size];
			case 16:
				return new ConnectionTelemetryConfiguration[size];
			case 17:
				return new GetServiceRequest[size];
			case 18:
				return new FlagState[size];
			case 19:
				return new PendingIntentResult[size];
			case 20:
				return new StatusFlag[size];
			case 21:
				return new FeatureRequest[size];
			case 22:
				return new BundleMessage[size];
			case 23:
				return new ParcelImpl[size];
			case 24:
				return new SavedState[size];
			case 25:
				return new AuthAccountResult[size];
			case 26:
				return new StringListResult[size];
			case 27:
				return new SignInRequest[size];
			case 28:
				return new SignInResponse[size];
			default:
				return new GoogleSignInAccount[size];
		}
	}

	/**
	 * Writes a GetServiceRequest in the tagged layout that case 17 reads. It opens an object,
	 * writes fields 1 to 8 and 10 to 15, leaving out field 5 when accountAccessor is null, and
	 * closes the object with finishField on the start offset. Field ids here must stay equal to
	 * the case labels in case 17.
	 */
	public static void writeGetServiceRequest(GetServiceRequest request, Parcel parcel, int flags) {
		int version = request.version;
		int serviceId = request.serviceId;
		int clientVersion = request.clientVersion;
		String callingPackage = request.callingPackage;
		IBinder accountAccessor = request.accountAccessor;
		Scope[] scopes = request.scopes;
		Bundle extraArgs = request.extraArgs;
		Account account = request.account;
		Feature[] defaultFeatures = request.defaultFeatures;
		Feature[] apiFeatures = request.apiFeatures;
		boolean supportsConnectionInfo = request.supportsConnectionInfo;
		int clientMode = request.clientMode;
		boolean telemetryEnabled = request.telemetryEnabled;
		String attributionTag = request.attributionTag;
		// 20293 is the id that marks a safe-parcelable object header.
		int objectStart = SafeParcelWriter.beginField(20293, parcel);
		// Fixed-size ints are written as a header with size 4 followed by the value. Case 17 reads
		// fields 1, 2, 3 and 13 back with readInt.
		SafeParcelWriter.writeHeader(parcel, 1, 4);
		parcel.writeInt(version);
		SafeParcelWriter.writeHeader(parcel, 2, 4);
		parcel.writeInt(serviceId);
		SafeParcelWriter.writeHeader(parcel, 3, 4);
		parcel.writeInt(clientVersion);
		SafeParcelWriter.writeString(parcel, 4, callingPackage);
		// A null accessor writes no field 5 at all, so the reader keeps its null default instead
		// of seeing an empty field.
		if (accountAccessor != null) {
			// beginField returns the offset where field 5 starts, and finishField is given that
			// offset to close the field around the single binder.
			int binderStart = SafeParcelWriter.beginField(5, parcel);
			parcel.writeStrongBinder(accountAccessor);
			SafeParcelWriter.finishField(binderStart, parcel);
		}
		// The typed arrays, the bundle and the account each use their own SafeParcelWriter helper
		// with the caller's flags. Case 17 reads them back with createTypedArray, createBundle and
		// createParcelable.
		SafeParcelWriter.writeTypedArray(parcel, 6, scopes, flags);
		SafeParcelWriter.writeBundle(parcel, 7, extraArgs);
		SafeParcelWriter.writeParcelable(parcel, 8, account, flags);
		SafeParcelWriter.writeTypedArray(parcel, 10, defaultFeatures, flags);
		SafeParcelWriter.writeTypedArray(parcel, 11, apiFeatures, flags);
		// Booleans go out as a size-4 int of 1 or 0, which case 17 reads back through readBoolean
		// for fields 12 and 14.
		SafeParcelWriter.writeHeader(parcel, 12, 4);
		parcel.writeInt(supportsConnectionInfo ? 1 : 0);
		SafeParcelWriter.writeHeader(parcel, 13, 4);
		parcel.writeInt(clientMode);
		SafeParcelWriter.writeHeader(parcel, 14, 4);
		parcel.writeInt(telemetryEnabled ? 1 : 0);
		SafeParcelWriter.writeString(parcel, 15, attributionTag);
		// Closes the object begun at objectStart. Every field write must come before this call so
		// that it falls inside the end offset that validateObjectHeader later returns to the
		// reader.
		SafeParcelWriter.finishField(objectStart, parcel);
	}
}
