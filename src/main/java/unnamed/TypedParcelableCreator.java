/*
 * A single Parcelable creator serves many parcelable classes, chosen by the byte type given at
 * construction. Types 0 to 28 each pick one class, and every other byte value falls to the default
 * branch. Most branches read a header-delimited block. readHeader gives an end position, and each
 * loop pass reads a field header int whose low 16 bits, taken by the char cast, are the field id.
 * Known ids are read with the matching ParcelReader call, other ids are skipped, and ensureAtEnd
 * is then called with that end. The remaining branches read raw values in a fixed order or hand
 * the parcel to the class's own parcel constructor. newArray uses the same type to build a typed
 * array.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zaw;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.identitycredentials.RegisterExportResponse;
import com.google.android.gms.identitycredentials.RegistrationResponse;
import com.google.android.gms.identitycredentials.SignalCredentialStateRequest;
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Objects;

public final class TypedParcelableCreator implements Parcelable.Creator {

    /**
     * Final and set once, so createFromParcel and newArray on the same instance always agree on
     * the class.
     */
    public final byte type;

    public TypedParcelableCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End position of the current header-delimited block; each branch that reads a header sets
        // it again.
        int end;
        switch (type) {
            case 0:
                // Every field is skipped and the object is built with no data. The loop still
                // consumes each field, so the parcel position reaches the block's end before
                // ensureAtEnd runs.
                end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel.readInt(), parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RegisterExportResponse();
            case 1:
                // Same skip-everything shape as type 0.
                end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel.readInt(), parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RegistrationResponse();
            case 2: {
                end = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header. For example,
                    // 0x00080002 gives id 2 and is read as the bundle, while any other id is
                    // skipped.
                    if (((char) readInt) != 2) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // If no field with id 2 appears, the message is built with a null bundle.
                return new RemoteMessage(bundle);
            }
            case 3: {
                // Unlike the header-delimited branches, this reads a single strong binder and
                // wraps it in a new receiver.
                ResultReceiver receiver = new ResultReceiver();
                IBinder binder = parcel.readStrongBinder();
                int stubFlags = BinderStub.flags;
                ResultReceiverCallback callback = null;
                if (binder != null) {
                    // A binder from this process is used through its local interface. Otherwise a
                    // proxy holding the remote binder is made. A null binder leaves the receiver's
                    // callback null.
                    IInterface local = binder.queryLocalInterface(ResultReceiverCallback.DESCRIPTOR);
                    if (local != null && local instanceof ResultReceiverCallback) {
                        callback = (ResultReceiverCallback) local;
                    } else {
                        ResultReceiverCallbackProxy proxy = new ResultReceiverCallbackProxy();
                        callback = proxy;
                        proxy.remote = binder;
                    }
                }
                receiver.a = callback;
                return receiver;
            }
            case 4: {
                end = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    // Ids 1 and 2 are strings and id 3 is a bundle. Any field missing from the
                    // parcel stays null in the request.
                    if (field == 1) {
                        first = ParcelReader.readString(readInt, parcel);
                    } else if (field == 2) {
                        second = ParcelReader.readString(readInt, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        extras = ParcelReader.readBundle(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignalCredentialStateRequest(first, second, extras);
            }
            case 5:
                // Skips every field, as types 0 and 1 do.
                end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipField(parcel.readInt(), parcel);
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignalCredentialStateResponse();
            // Types 6, 7, 9 and 10 hand the raw parcel to each class's own parcel constructor.
            // Type 8 reads nothing from the parcel.
            case 6:
                return new SmtaMetadataEntry(parcel);
            case 7:
                return new SpliceInsertCommand(parcel);
            case 8:
                return new SpliceNullCommand();
            case 9:
                return new SpliceScheduleCommand(parcel);
            case 10:
                return new StreamKey(parcel);
            case 11: {
                // Values are read in this order: id, description, then a string array. A null id
                // or a null array throws NullPointerException. A null description is passed
                // through unchanged.
                String id = parcel.readString();
                Objects.requireNonNull(id);
                String description = parcel.readString();
                String[] values = parcel.createStringArray();
                Objects.requireNonNull(values);
                // The array is copied into an immutable list before the frame is built.
                ImmutableStringList valueList = ImmutableList.copyOf(values);
                return new TextInformationFrame(id, description, valueList);
            }
            case 12:
                // The two longs are read in order as the first and second constructor arguments,
                // so the writer must put them in that same order.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 13:
                return new Timer(parcel.readLong(), parcel.readLong());
            case 14:
                return new Trace(parcel, false);
            case 15:
                return new UrlLinkFrame(parcel);
            case 16:
                return new VorbisComment(parcel);
            case 17:
                return new com.google.android.exoplayer2.metadata.flac.VorbisComment(parcel);
            case 18:
                // The parcel is null-checked first, then a string, an int and a long are read in
                // that order.
                Objects.requireNonNull(parcel);
                return new co.vellezo.offerwall.base.b(parcel.readString(), parcel.readInt(), parcel.readLong());
            case 19:
                return new com.google.android.gms.internal.oss_licenses.v(parcel);
            case 20: {
                end = ParcelReader.readHeader(parcel);
                int version = 0;
                int kind = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    // Ids 1 and 2 are ints, which default to 0 when absent, and id 3 is a bundle.
                    if (field == 1) {
                        version = ParcelReader.readInt(readInt, parcel);
                    } else if (field == 2) {
                        kind = ParcelReader.readInt(readInt, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new GoogleSignInOptionsExtensionParcelable(version, kind, bundle);
            }
            case 21: {
                end = ParcelReader.readHeader(parcel);
                int id = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    // Id 1 is an int and id 2 a string. Every other id is skipped, leaving 0 and
                    // null as defaults.
                    if (field == 1) {
                        id = ParcelReader.readInt(readInt, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        name = ParcelReader.readString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ClientIdentity(id, name);
            }
            case 22: {
                end = ParcelReader.readHeader(parcel);
                int code = 0;
                ArrayList invocations = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        code = ParcelReader.readInt(readInt, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        // Id 2 is a typed list built with MethodInvocation's creator. If it is
                        // absent, a null list is passed to the constructor.
                        invocations = ParcelReader.readTypedList(parcel, readInt, MethodInvocation.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TelemetryData(code, invocations);
            }
            case 23: {
                end = ParcelReader.readHeader(parcel);
                int version = 0;
                int code = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = ParcelReader.readInt(readInt, parcel);
                    } else if (field == 2) {
                        code = ParcelReader.readInt(readInt, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        // Id 3 is read through Intent's creator and cast back to Intent. Ids 1 and
                        // 2 are ints.
                        intent = (Intent) ParcelReader.readParcelable(parcel, readInt, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new com.google.android.gms.signin.internal.zaa(version, code, intent);
            }
            case 24: {
                end = ParcelReader.readHeader(parcel);
                long time = 0;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                ArrayList scopes = null;
                String field11 = null;
                String field12 = null;
                // Ids 2 to 12 are read; id 1 and unknown ids are skipped. Id 8 is a long and
                // becomes the seventh constructor argument, so the argument order differs from the
                // id order. For example, the Uri from id 6 is the fifth argument.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 8:
                            time = ParcelReader.readLong(readInt, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 10:
                            scopes = ParcelReader.readTypedList(parcel, readInt, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 12:
                            field12 = ParcelReader.readString(readInt, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new GoogleSignInAccount(field2, field3, field4, field5, uri, field7, time, field9, scopes, field11, field12);
            }
            case 25: {
                end = ParcelReader.readHeader(parcel);
                long field3 = 0;
                int field1 = 0;
                int field4 = 0;
                boolean field5 = false;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        field1 = ParcelReader.readInt(readInt, parcel);
                    } else if (field == 2) {
                        field2 = ParcelReader.readString(readInt, parcel);
                    } else if (field == 3) {
                        field3 = ParcelReader.readLong(readInt, parcel);
                    } else if (field == 4) {
                        field4 = ParcelReader.readInt(readInt, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        field5 = ParcelReader.readBoolean(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The arguments are reordered: the values from ids 1, 4, 3, 2 and 5 go in that
                // order. For example, the int from id 4 is the second argument and the long from
                // id 3 the third.
                return new com.google.android.gms.common.internal.zab(field1, field4, field3, field2, field5);
            }
            case 26: {
                end = ParcelReader.readHeader(parcel);
                int version = 0;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                ArrayList scopes = null;
                Account account = null;
                String field7 = null;
                String field8 = null;
                ArrayList extensions = null;
                String field10 = null;
                // Ids 1 to 10 map in order to version, scopes, account, three booleans, two
                // strings, the extension list and a final string. Any other id is skipped.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            version = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 2:
                            scopes = ParcelReader.readTypedList(parcel, readInt, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelReader.readParcelable(parcel, readInt, Account.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(readInt, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(readInt, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(readInt, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 9:
                            extensions = ParcelReader.readTypedList(parcel, readInt, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            field10 = ParcelReader.readString(readInt, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The extension list goes through GoogleSignInOptions.f before construction, while
                // every other value is passed in id order.
                return new GoogleSignInOptions(version, scopes, account, field4, field5, field6, field7, field8, GoogleSignInOptions.f(extensions), field10);
            }
            case 27: {
                end = ParcelReader.readHeader(parcel);
                String text = null;
                ArrayList values = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    // Id 1 is an untyped list and id 2 a string, but the constructor takes the
                    // string first.
                    if (field == 1) {
                        values = ParcelReader.readList(readInt, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        text = ParcelReader.readString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new com.google.android.gms.signin.internal.zag(text, values);
            }
            case 28: {
                end = ParcelReader.readHeader(parcel);
                int version = 0;
                zaw request = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = ParcelReader.readInt(readInt, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        // Id 2 is read through zaw's creator. Id 1 is an int version that defaults
                        // to 0.
                        request = (zaw) ParcelReader.readParcelable(parcel, readInt, zaw.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zai(version, request);
            }
            // Every type outside 0 to 28 lands here, including negative bytes. It is parsed as a
            // version, a connection result and a response.
            default: {
                end = ParcelReader.readHeader(parcel);
                int version = 0;
                ConnectionResult connectionResult = null;
                zay response = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = ParcelReader.readInt(readInt, parcel);
                    } else if (field == 2) {
                        connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    } else if (field != 3) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        response = (zay) ParcelReader.readParcelable(parcel, readInt, zay.CREATOR);
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel);
                return new zak(version, connectionResult, response);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same mapping as createFromParcel, so any type outside 0 to 28 yields a zak
        // array. A negative size throws NegativeArraySizeException.
        switch (type) {
            case 0:
                return new RegisterExportResponse[size];
            case 1:
                return new RegistrationResponse[size];
            case 2:
                return new RemoteMessage[size];
            case 3:
                return new ResultReceiver[size];
            case 4:
                return new SignalCredentialStateRequest[size];
            case 5:
                return new SignalCredentialStateResponse[size];
            case 6:
                return new SmtaMetadataEntry[size];
            case 7:
                return new SpliceInsertCommand[size];
            case 8:
                return new SpliceNullCommand[size];
            case 9:
                return new SpliceScheduleCommand[size];
            case 10:
                return new StreamKey[size];
            case 11:
                return new TextInformationFrame[size];
            case 12:
                return new TimeSignalCommand[size];
            case 13:
                return new Timer[size];
            case 14:
                return new Trace[size];
            case 15:
                return new UrlLinkFrame[size];
            case 16:
                return new VorbisComment[size];
            case 17:
                return new com.google.android.exoplayer2.metadata.flac.VorbisComment[size];
            case 18:
                return new co.vellezo.offerwall.base.b[size];
            case 19:
                return new com.google.android.gms.internal.oss_licenses.v[size];
            case 20:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 21:
                return new ClientIdentity[size];
            case 22:
                return new TelemetryData[size];
            case 23:
                return new com.google.android.gms.signin.internal.zaa[size];
            case 24:
                return new GoogleSignInAccount[size];
            case 25:
                return new com.google.android.gms.common.internal.zab[size];
            case 26:
                return new GoogleSignInOptions[size];
            case 27:
                return new com.google.android.gms.signin.internal.zag[size];
            case 28:
                return new zai[size];
            default:
                return new zak[size];
        }
    }
}
