/*
 * Rebuilds objects from a Parcel and allocates typed arrays for thirty kinds of objects; the byte
 * passed at construction picks the kind. createFromParcel switches on that byte. Most branches ask
 * ParcelReader.readHeader for a bound, then loop over tagged fields until the parcel position
 * reaches it. Each tag goes to a typed ParcelReader read, and unhandled tags go to skipUnknown.
 * The branch then calls finishRead with the same bound and passes the gathered locals to the
 * target constructor. Two branches instead read one plain string and convert it through a
 * fromString factory. newArray switches on the same byte, so each instance's arrays match the
 * objects it builds.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zaw;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.Attachment;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.internal.firebase_auth_api.zzalh;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.firebase.auth.internal.zzaa;
import com.google.firebase.auth.internal.zzae;
import com.google.firebase.auth.internal.zzag;
import com.google.firebase.auth.internal.zzbk;
import com.google.firebase.auth.zzaq;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable.Creator shared by several types; the type byte selects which one is read or allocated.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Values 0 to 28 each have a branch
     * of their own, and every other byte value, negative ones included, falls to the default
     * branch that builds zzag. The field is final, so one instance only ever handles one kind.
     */
    public final byte type;

    /**
     * Stores the selector with no range check. Any byte is accepted, and a value outside 0 to 28
     * quietly selects the default branch rather than failing.
     */
    public ParcelableCreator(byte type) {
        this.type = type;
    }

    /**
     * Each tagged branch starts at the parcel's current position and reads until it reaches the
     * bound from readHeader. Fields missing from the parcel keep the values set before the loop. A
     * tag that appears twice keeps the value read last, because each case only assigns.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The switch reads this.type, not anything in the parcel, so the creator must have been
        // built with the byte that matches how the object was written. A mismatched byte parses
        // the fields under another branch's tag table.
        switch (this.type) {
            // Branch 0 shows the pattern the other tagged branches repeat: locals hold defaults,
            // each field header is read and dispatched on its field number, and the constructor
            // receives the locals after the loop.
            case 0: {
                // Whatever its name suggests, this value is used only as the loop's upper bound
                // and as the argument to finishRead, so it marks where this object's data ends.
                int start = ParcelReader.readHeader(parcel);
                // versionCode starts at -1 while the other numbers start at 0 and the strings at
                // null. A parcel without tag 9 therefore reaches the constructor with -1 as its
                // last argument.
                int versionCode = -1;
                long field4 = 0;
                long field5 = 0;
                int callingUid = 0;
                int callingPid = 0;
                int methodKey = 0;
                int gravity = 0;
                String field6 = null;
                String field7 = null;
                // The position is tested before each header is read. If the bound is already
                // reached right after readHeader, no header is read and every default above is
                // kept.
                while (parcel.dataPosition() < start) {
                    // The whole header int is passed on to the chosen reader or to skipUnknown, so
                    // those calls receive everything it carries, not only the field number.
                    int readInt = parcel.readInt();
                    // Casting to char keeps only the low 16 bits, so the field number is the
                    // header modulo 65536. For example, a header of 0x00040003 switches on 3 and
                    // goes to the callingPid case rather than a case for 0x00040003.
                    switch ((char) readInt) {
                        case 1:
                            callingUid = ParcelReader.readIntValue(readInt, parcel);
                            break;
                        case 2:
                            callingPid = ParcelReader.readIntValue(readInt, parcel);
                            break;
                        case 3:
                            methodKey = ParcelReader.readIntValue(readInt, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readLongValue(readInt, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readLongValue(readInt, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readStringValue(readInt, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readStringValue(readInt, parcel);
                            break;
                        // '\b' is char 8 and '\t' below is char 9, so these two cases handle tags
                        // 8 and 9.
                        case '\b':
                            gravity = ParcelReader.readIntValue(readInt, parcel);
                            break;
                        case '\t':
                            versionCode = ParcelReader.readIntValue(readInt, parcel);
                            break;
                        // The loop ends only once the position reaches the bound, so this call has
                        // to move past the unknown field for the loop to make progress to the next
                        // header.
                        default:
                            ParcelReader.skipUnknown(readInt, parcel);
                            break;
                    }
                }
                // Called after the loop with the same bound that limited it. Every tagged branch
                // keeps this order: readHeader, then the field loop, then finishRead, then the
                // constructor.
                ParcelReader.finishRead(start, parcel);
                // Arguments follow tag order 1 through 9, so versionCode from tag 9 is passed last
                // even though it is the first local declared.
                return new MethodInvocation(callingUid, callingPid, methodKey, field4, field5, field6, field7, gravity, versionCode);
            }
            // Branch 1 reads four tagged fields into zaw: an int at tag 1, an Account at tag 2, an
            // int at tag 3 and a GoogleSignInAccount at tag 4.
            case 1: {
                int start2 = ParcelReader.readHeader(parcel);
                Account account = null;
                int versionCode = 0;
                int sessionId = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < start2) {
                    int readInt2 = parcel.readInt();
                    // The nested negated tests below amount to a match on tags 1 to 4. The
                    // innermost path with no match sends every other tag to skipUnknown.
                    char tag = (char) readInt2;
                    if (tag == 1) {
                        versionCode = ParcelReader.readIntValue(readInt2, parcel);
                    } else if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                ParcelReader.skipUnknown(readInt2, parcel);
                            } else {
                                // Nested objects are read through the target type's own CREATOR,
                                // so the layout inside that field is governed by that type rather
                                // than by this class.
                                googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, readInt2, GoogleSignInAccount.CREATOR);
                            }
                        } else {
                            sessionId = ParcelReader.readIntValue(readInt2, parcel);
                        }
                    } else {
                        account = (Account) ParcelReader.readParcelable(parcel, readInt2, Account.CREATOR);
                    }
                }
                ParcelReader.finishRead(start2, parcel);
                // Arguments follow tag order 1 to 4; an absent Account or GoogleSignInAccount is
                // passed as null.
                return new zaw(versionCode, account, sessionId, googleSignInAccount);
            }
            // Branch 2 reads an int, a binder, a ConnectionResult and two booleans at tags 1 to 5,
            // each defaulting to 0, null or false when absent.
            case 2: {
                int start3 = ParcelReader.readHeader(parcel);
                boolean field4 = false;
                boolean field5 = false;
                IBinder iBinder = null;
                ConnectionResult connectionResult = null;
                int serviceId = 0;
                while (parcel.dataPosition() < start3) {
                    int readInt3 = parcel.readInt();
                    char tag = (char) readInt3;
                    if (tag == 1) {
                        serviceId = ParcelReader.readIntValue(readInt3, parcel);
                    } else if (tag == 2) {
                        // The binder has its own reader because an IBinder is not a Parcelable and
                        // cannot go through readParcelable with a CREATOR.
                        iBinder = ParcelReader.readBinderValue(readInt3, parcel);
                    } else if (tag == 3) {
                        connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, readInt3, ConnectionResult.CREATOR);
                    } else if (tag == 4) {
                        field4 = ParcelReader.readBooleanValue(readInt3, parcel);
                    } else if (tag != 5) {
                        ParcelReader.skipUnknown(readInt3, parcel);
                    } else {
                        field5 = ParcelReader.readBooleanValue(readInt3, parcel);
                    }
                }
                ParcelReader.finishRead(start3, parcel);
                // Arguments follow tag order 1 to 5, with the boolean from tag 5 last.
                return new zay(serviceId, iBinder, connectionResult, field4, field5);
            }
            // Branch 3 handles only tags 4, 7 and 8. Its two strings start as empty strings rather
            // than null, so the constructor gets non-null strings even when those tags are absent.
            case 3: {
                int start4 = ParcelReader.readHeader(parcel);
                GoogleSignInAccount googleSignInAccount = null;
                String field4 = "";
                String field8 = "";
                while (parcel.dataPosition() < start4) {
                    int readInt4 = parcel.readInt();
                    char tag = (char) readInt4;
                    if (tag == 4) {
                        field4 = ParcelReader.readStringValue(readInt4, parcel);
                    } else if (tag == 7) {
                        googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, readInt4, GoogleSignInAccount.CREATOR);
                    } else if (tag != '\b') {
                        ParcelReader.skipUnknown(readInt4, parcel);
                    } else {
                        field8 = ParcelReader.readStringValue(readInt4, parcel);
                    }
                }
                ParcelReader.finishRead(start4, parcel);
                // Constructor order is the tag 4 string, the tag 7 account, then the tag 8 string.
                return new SignInAccount(field4, googleSignInAccount, field8);
            }
            // Branches 4, 8 and 13 share one shape: a single parcelable at tag 1 and every other
            // tag skipped. A missing tag 1 passes null to the constructor.
            case 4: {
                int start5 = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < start5) {
                    int readInt5 = parcel.readInt();
                    if ((char) readInt5 != 1) {
                        ParcelReader.skipUnknown(readInt5, parcel);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt5, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.finishRead(start5, parcel);
                return new BeginSignInResult(pendingIntent);
            }
            // Branch 5 builds zbf from a string at tag 1 and a flag at tag 2; the same type is
            // what branch 6 reads as list elements.
            case 5: {
                int start6 = ParcelReader.readHeader(parcel);
                String field1 = null;
                int field2 = 0;
                while (parcel.dataPosition() < start6) {
                    int readInt6 = parcel.readInt();
                    char tag = (char) readInt6;
                    if (tag == 1) {
                        field1 = ParcelReader.readStringValue(readInt6, parcel);
                    } else if (tag != 2) {
                        ParcelReader.skipUnknown(readInt6, parcel);
                    } else {
                        // The flag is held as 1 or 0 in an int and turned back into a boolean with
                        // != 0 at construction. An absent tag 2 leaves 0, so the constructor gets
                        // false.
                        field2 = ParcelReader.readBooleanValue(readInt6, parcel) ? 1 : 0;
                    }
                }
                ParcelReader.finishRead(start6, parcel);
                return new com.google.android.gms.auth.api.identity.zbf(field1, field2 != 0);
            }
            // Branch 6 reads four strings, a boolean, an int and a list at tags 1 to 7. The list
            // stays null, not empty, when tag 7 is absent.
            case 6: {
                int start7 = ParcelReader.readHeader(parcel);
                boolean field5 = false;
                int field6 = 0;
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                ArrayList arrayList = null;
                while (parcel.dataPosition() < start7) {
                    int readInt7 = parcel.readInt();
                    switch ((char) readInt7) {
                        case 1:
                            field1 = ParcelReader.readStringValue(readInt7, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readStringValue(readInt7, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readStringValue(readInt7, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readStringValue(readInt7, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBooleanValue(readInt7, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readIntValue(readInt7, parcel);
                            break;
                        case 7:
                            // Each list element is built through zbf.CREATOR, the same target type
                            // that branch 5 produces from a single object.
                            arrayList = ParcelReader.readParcelableList(parcel, readInt7, com.google.android.gms.auth.api.identity.zbf.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknown(readInt7, parcel);
                            break;
                    }
                }
                ParcelReader.finishRead(start7, parcel);
                // Arguments follow tag order 1 to 7, with the list from tag 7 last.
                return new GetSignInIntentRequest(field1, field2, field3, field4, field5, field6, arrayList);
            }
            // Branch 7 reads a SignInPassword at tag 1, a string at tag 2 and an int at tag 3; the
            // nested password uses the type that branch 11 also builds.
            case 7: {
                int start8 = ParcelReader.readHeader(parcel);
                SignInPassword signInPassword = null;
                int field3 = 0;
                String field2 = null;
                while (parcel.dataPosition() < start8) {
                    int readInt8 = parcel.readInt();
                    char tag = (char) readInt8;
                    if (tag == 1) {
                        signInPassword = (SignInPassword) ParcelReader.readParcelable(parcel, readInt8, SignInPassword.CREATOR);
                    } else if (tag == 2) {
                        field2 = ParcelReader.readStringValue(readInt8, parcel);
                    } else if (tag != 3) {
                        ParcelReader.skipUnknown(readInt8, parcel);
                    } else {
                        field3 = ParcelReader.readIntValue(readInt8, parcel);
                    }
                }
                ParcelReader.finishRead(start8, parcel);
                // Constructor order is tags 1, 2, 3, although the locals were declared in another
                // order.
                return new SavePasswordRequest(signInPassword, field2, field3);
            }
            case 8: {
                int start9 = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < start9) {
                    int readInt9 = parcel.readInt();
                    if ((char) readInt9 != 1) {
                        ParcelReader.skipUnknown(readInt9, parcel);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt9, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.finishRead(start9, parcel);
                // The PendingIntent from tag 1, or null when that tag is absent, is the only
                // constructor argument.
                return new SavePasswordResult(pendingIntent);
            }
            // Branch 9 handles only tags 2 and 5. Tags 1, 3 and 4 are skipped like unknown ones.
            case 9: {
                int start10 = ParcelReader.readHeader(parcel);
                GoogleSignInOptions googleSignInOptions = null;
                String field2 = null;
                while (parcel.dataPosition() < start10) {
                    int readInt10 = parcel.readInt();
                    char tag = (char) readInt10;
                    if (tag == 2) {
                        field2 = ParcelReader.readStringValue(readInt10, parcel);
                    } else if (tag != 5) {
                        ParcelReader.skipUnknown(readInt10, parcel);
                    } else {
                        googleSignInOptions = (GoogleSignInOptions) ParcelReader.readParcelable(parcel, readInt10, GoogleSignInOptions.CREATOR);
                    }
                }
                ParcelReader.finishRead(start10, parcel);
                // The string from tag 2 is passed before the options from tag 5.
                return new SignInConfiguration(field2, googleSignInOptions);
            }
            // Branch 10 reads nine fields. Tag 5 is a Uri and tag 9 a PublicKeyCredential, the
            // rest are strings, and all are null when absent.
            case 10: {
                int start11 = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                Uri uri = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                PublicKeyCredential publicKeyCredential = null;
                while (parcel.dataPosition() < start11) {
                    int readInt11 = parcel.readInt();
                    switch ((char) readInt11) {
                        case 1:
                            field1 = ParcelReader.readStringValue(readInt11, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readStringValue(readInt11, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readStringValue(readInt11, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readStringValue(readInt11, parcel);
                            break;
                        case 5:
                            uri = (Uri) ParcelReader.readParcelable(parcel, readInt11, Uri.CREATOR);
                            break;
                        case 6:
                            field6 = ParcelReader.readStringValue(readInt11, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readStringValue(readInt11, parcel);
                            break;
                        // '\b' and '\t' below are tags 8 and 9.
                        case '\b':
                            field8 = ParcelReader.readStringValue(readInt11, parcel);
                            break;
                        case '\t':
                            publicKeyCredential = (PublicKeyCredential) ParcelReader.readParcelable(parcel, readInt11, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknown(readInt11, parcel);
                            break;
                    }
                }
                ParcelReader.finishRead(start11, parcel);
                // Arguments follow tag order 1 to 9, with the credential from tag 9 last.
                return new SignInCredential(field1, field2, field3, field4, uri, field6, field7, field8, publicKeyCredential);
            }
            // Branch 11 reads two strings at tags 1 and 2 into SignInPassword, the same type
            // branch 7 reads nested at its tag 1.
            case 11: {
                int start12 = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < start12) {
                    int readInt12 = parcel.readInt();
                    char tag = (char) readInt12;
                    if (tag == 1) {
                        field1 = ParcelReader.readStringValue(readInt12, parcel);
                    } else if (tag != 2) {
                        ParcelReader.skipUnknown(readInt12, parcel);
                    } else {
                        field2 = ParcelReader.readStringValue(readInt12, parcel);
                    }
                }
                ParcelReader.finishRead(start12, parcel);
                return new SignInPassword(field1, field2);
            }
            // Branch 12 has no header or tagged fields: the object is stored as one plain string
            // and rebuilt through Attachment.fromString.
            case 12: {
                // Parcel.readString can return null when a null string was written; whatever it
                // returns goes straight to fromString with no check here.
                String readString = parcel.readString();
                try {
                    return Attachment.fromString(readString);
                } catch (AttachmentParseException e) {
                    CallbackAdapter.throwRuntimeCause(e);
                    return null;
                }
            }
            // Branch 13 wraps the Intent from tag 1 in a CloudMessage; without tag 1 the
            // CloudMessage gets null.
            case 13: {
                int start13 = ParcelReader.readHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < start13) {
                    int readInt13 = parcel.readInt();
                    if ((char) readInt13 != 1) {
                        ParcelReader.skipUnknown(readInt13, parcel);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(parcel, readInt13, Intent.CREATOR);
                    }
                }
                ParcelReader.finishRead(start13, parcel);
                return new CloudMessage(intent);
            }
            // Branch 14 builds a CameraPosition from a LatLng at tag 2 and three floats at tags 3
            // to 5. Tag 1 has no case and is skipped.
            case 14: {
                int start14 = ParcelReader.readHeader(parcel);
                LatLng latLng = null;
                float field5 = 0.0f;
                float field4 = 0.0f;
                float field3 = 0.0f;
                while (parcel.dataPosition() < start14) {
                    int readInt14 = parcel.readInt();
                    char tag = (char) readInt14;
                    if (tag == 2) {
                        latLng = (LatLng) ParcelReader.readParcelable(parcel, readInt14, LatLng.CREATOR);
                    } else if (tag == 3) {
                        field3 = ParcelReader.readFloatValue(readInt14, parcel);
                    } else if (tag == 4) {
                        field4 = ParcelReader.readFloatValue(readInt14, parcel);
                    } else if (tag != 5) {
                        ParcelReader.skipUnknown(readInt14, parcel);
                    } else {
                        field5 = ParcelReader.readFloatValue(readInt14, parcel);
                    }
                }
                ParcelReader.finishRead(start14, parcel);
                // Floats are passed in tag order 3, 4, 5, although the locals were declared 5, 4,
                // 3; each is 0.0f when its tag is absent.
                return new CameraPosition(latLng, field3, field4, field5);
            }
            // Branch 15 rebuilds a ConnectionResult from two ints, a PendingIntent, a string and a
            // boxed Integer at tags 1 to 5.
            case 15: {
                int start15 = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                String field4 = null;
                int field1 = 0;
                int field2 = 0;
                Integer field5 = null;
                while (parcel.dataPosition() < start15) {
                    int readInt15 = parcel.readInt();
                    char tag = (char) readInt15;
                    if (tag == 1) {
                        field1 = ParcelReader.readIntValue(readInt15, parcel);
                    } else if (tag == 2) {
                        field2 = ParcelReader.readIntValue(readInt15, parcel);
                    } else if (tag == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt15, PendingIntent.CREATOR);
                    } else if (tag == 4) {
                        field4 = ParcelReader.readStringValue(readInt15, parcel);
                    } else if (tag != 5) {
                        ParcelReader.skipUnknown(readInt15, parcel);
                    } else {
                        // readIntegerValue gives a boxed Integer, and the local starts as null.
                        // The constructor can therefore tell a missing tag 5 (null) from a written
                        // zero.
                        field5 = ParcelReader.readIntegerValue(readInt15, parcel);
                    }
                }
                ParcelReader.finishRead(start15, parcel);
                // Arguments follow tag order 1 to 5.
                return new ConnectionResult(field1, field2, pendingIntent, field4, field5);
            }
            // Branch 16 follows the branch 12 shape with Transport.fromString: one plain string,
            // no header and no finishRead.
            case 16: {
                String readString2 = parcel.readString();
                try {
                    return Transport.fromString(readString2);
                } catch (TransportParseException e2) {
                    // As in branch 12, null is returned if throwRuntimeCause comes back without
                    // throwing.
                    CallbackAdapter.throwRuntimeCause(e2);
                    return null;
                }
            }
            // Branches 17, 22 and 25 each read a single boolean at tag 1 and pass false when it is
            // absent.
            case 17: {
                int start16 = ParcelReader.readHeader(parcel);
                boolean field1 = false;
                while (parcel.dataPosition() < start16) {
                    int readInt16 = parcel.readInt();
                    if ((char) readInt16 != 1) {
                        ParcelReader.skipUnknown(readInt16, parcel);
                    } else {
                        field1 = ParcelReader.readBooleanValue(readInt16, parcel);
                    }
                }
                ParcelReader.finishRead(start16, parcel);
                return new zzz(field1);
            }
            // Branch 18 keeps 1000 when tag 4 is absent. Only the tag 4 value reaches the
            // constructor, and tags other than 4 and 6 are skipped.
            case 18: {
                int start17 = ParcelReader.readHeader(parcel);
                int field4 = 1000;
                while (parcel.dataPosition() < start17) {
                    int readInt17 = parcel.readInt();
                    char tag = (char) readInt17;
                    if (tag == 4) {
                        field4 = ParcelReader.readIntValue(readInt17, parcel);
                    } else if (tag != 6) {
                        ParcelReader.skipUnknown(readInt17, parcel);
                    } else {
                        // Field 6 is read and discarded.
                        ParcelReader.readBooleanValue(readInt17, parcel);
                    }
                }
                ParcelReader.finishRead(start17, parcel);
                return new LocationAvailability(field4);
            }
            // Branch 19 reads seven strings, at tags 1 to 6 and 8, and one boolean at tag 7.
            case 19: {
                int start18 = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field8 = null;
                boolean field7 = false;
                while (parcel.dataPosition() < start18) {
                    int readInt18 = parcel.readInt();
                    switch ((char) readInt18) {
                        case 1:
                            field1 = ParcelReader.readStringValue(readInt18, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readStringValue(readInt18, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readStringValue(readInt18, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readStringValue(readInt18, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readStringValue(readInt18, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readStringValue(readInt18, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readBooleanValue(readInt18, parcel);
                            break;
                        // '\b' is tag 8, the last string; a boolean sits at tag 7 between the
                        // strings.
                        case '\b':
                            field8 = ParcelReader.readStringValue(readInt18, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknown(readInt18, parcel);
                            break;
                    }
                }
                ParcelReader.finishRead(start18, parcel);
                // The constructor takes fields 3 and 5 in swapped positions.
                return new zzaa(field1, field2, field5, field4, field3, field6, field7, field8);
            }
            // Branch 20 reads one long at tag 1 and passes 0 when it is absent.
            case 20: {
                int start19 = ParcelReader.readHeader(parcel);
                long field1 = 0;
                while (parcel.dataPosition() < start19) {
                    int readInt19 = parcel.readInt();
                    if ((char) readInt19 != 1) {
                        ParcelReader.skipUnknown(readInt19, parcel);
                    } else {
                        field1 = ParcelReader.readLongValue(readInt19, parcel);
                    }
                }
                ParcelReader.finishRead(start19, parcel);
                return new zzab(field1);
            }
            // Branch 21 collects map options. Tags 1, 13 and 22 have no case and are skipped, and
            // only tag 23 is read after tag 21.
            case 21: {
                int start20 = ParcelReader.readHeader(parcel);
                int field23 = 0;
                // Each byte flag starts at -1, which is what BundleHelper.toBoolean receives for a
                // tag that was not written.
                byte field2 = -1;
                byte field3 = -1;
                int field4 = 0;
                CameraPosition cameraPosition = null;
                byte field6 = -1;
                byte field7 = -1;
                byte field8 = -1;
                byte field9 = -1;
                byte field10 = -1;
                byte field11 = -1;
                byte field12 = -1;
                byte field14 = -1;
                byte field15 = -1;
                byte field19 = -1;
                // Tags 16 and 17 are read as boxed Floats, so they stay null when absent instead
                // of becoming 0.0f.
                Float field16 = null;
                Float field17 = null;
                LatLngBounds latLngBounds = null;
                Integer field20 = null;
                String field21 = null;
                while (parcel.dataPosition() < start20) {
                    int readInt20 = parcel.readInt();
                    switch ((char) readInt20) {
                        case 2:
                            field2 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readIntValue(readInt20, parcel);
                            break;
                        case 5:
                            cameraPosition = (CameraPosition) ParcelReader.readParcelable(parcel, readInt20, CameraPosition.CREATOR);
                            break;
                        case 6:
                            field6 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        case '\b':
                            field8 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        case '\t':
                            field9 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        case '\n':
                            field10 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        // '\f' is tag 12. The next case is 14, so tag 13 reaches default and is
                        // skipped.
                        case '\f':
                            field12 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        case 14:
                            field14 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        case 15:
                            field15 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        case 16:
                            field16 = ParcelReader.readFloatObjectValue(readInt20, parcel);
                            break;
                        case 17:
                            field17 = ParcelReader.readFloatObjectValue(readInt20, parcel);
                            break;
                        case 18:
                            latLngBounds = (LatLngBounds) ParcelReader.readParcelable(parcel, readInt20, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            field19 = ParcelReader.readByteValue(readInt20, parcel);
                            break;
                        case 20:
                            field20 = ParcelReader.readIntegerValue(readInt20, parcel);
                            break;
                        case 21:
                            field21 = ParcelReader.readStringValue(readInt20, parcel);
                            break;
                        case 23:
                            field23 = ParcelReader.readIntValue(readInt20, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknown(readInt20, parcel);
                            break;
                    }
                }
                ParcelReader.finishRead(start20, parcel);
                // The object is created first, and its fields are then set directly, one per
                // parsed value. Every value read from the parcel therefore ends up on it, whatever
                // the constructor call set.
                GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
                // These resets are all overwritten below by parsed values: c by tag 4, and n, o,
                // p, r and s by tags 16, 17, 18, 20 and 21. After the method returns, only the
                // parsed values or their defaults remain.
                googleMapOptions.c = -1;
                googleMapOptions.n = null;
                googleMapOptions.o = null;
                googleMapOptions.p = null;
                googleMapOptions.r = null;
                googleMapOptions.s = null;
                // Byte-encoded flags are converted back to nullable booleans.
                googleMapOptions.a = BundleHelper.toBoolean(field2);
                googleMapOptions.b = BundleHelper.toBoolean(field3);
                // Tag 4 is an int and is stored unconverted; tag 23 below is stored the same way.
                googleMapOptions.c = field4;
                googleMapOptions.d = cameraPosition;
                googleMapOptions.e = BundleHelper.toBoolean(field6);
                googleMapOptions.f = BundleHelper.toBoolean(field7);
                googleMapOptions.g = BundleHelper.toBoolean(field8);
                googleMapOptions.h = BundleHelper.toBoolean(field9);
                googleMapOptions.i = BundleHelper.toBoolean(field10);
                googleMapOptions.j = BundleHelper.toBoolean(field11);
                googleMapOptions.k = BundleHelper.toBoolean(field12);
                googleMapOptions.l = BundleHelper.toBoolean(field14);
                googleMapOptions.m = BundleHelper.toBoolean(field15);
                // The boxed floats, the bounds, the Integer and the string go in as read, so any
                // of them is null when its tag was absent.
                googleMapOptions.n = field16;
                googleMapOptions.o = field17;
                googleMapOptions.p = latLngBounds;
                googleMapOptions.q = BundleHelper.toBoolean(field19);
                googleMapOptions.r = field20;
                googleMapOptions.s = field21;
                // Tag 23 is the last field set and is 0 when it was not written.
                googleMapOptions.t = field23;
                return googleMapOptions;
            }
            // Branch 22 has the single-boolean layout of branch 17 and builds zzad.
            case 22: {
                int start21 = ParcelReader.readHeader(parcel);
                boolean field1 = false;
                while (parcel.dataPosition() < start21) {
                    int readInt21 = parcel.readInt();
                    if ((char) readInt21 != 1) {
                        ParcelReader.skipUnknown(readInt21, parcel);
                    } else {
                        field1 = ParcelReader.readBooleanValue(readInt21, parcel);
                    }
                }
                ParcelReader.finishRead(start21, parcel);
                return new zzad(field1);
            }
            // Branch 23 rebuilds a LocationRequest. The non-zero starting values for tags 1, 2, 3,
            // 5, 6, 10 and 11 are what the request receives when those tags are missing.
            case 23: {
                int start22 = ParcelReader.readHeader(parcel);
                // workSource starts as a fresh empty WorkSource, so without tag 16 the constructor
                // still gets a non-null object. Tag 16 replaces it with whatever readParcelable
                // returns.
                WorkSource workSource = new WorkSource();
                float field7 = 0.0f;
                long field3 = 600000;
                long field2 = 3600000;
                long field8 = 0;
                long field11 = -1;
                long field10 = Long.MAX_VALUE;
                long field5 = Long.MAX_VALUE;
                int field6 = Integer.MAX_VALUE;
                int field1 = 102;
                int field12 = 0;
                int field13 = 0;
                boolean field9 = false;
                boolean field15 = false;
                // Tag 17 starts as null and stays null unless it is present in the parcel.
                com.google.android.gms.internal.location.zzd field17 = null;
                while (parcel.dataPosition() < start22) {
                    int readInt22 = parcel.readInt();
                    switch ((char) readInt22) {
                        case 1:
                            field1 = ParcelReader.readIntValue(readInt22, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readLongValue(readInt22, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readLongValue(readInt22, parcel);
                            break;
                        // Tag 4 shares its case with default and is skipped. Tag 14 has no case
                        // and is skipped the same way.
                        case 4:
                        default:
                            ParcelReader.skipUnknown(readInt22, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readLongValue(readInt22, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readIntValue(readInt22, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readFloatValue(readInt22, parcel);
                            break;
                        case '\b':
                            field8 = ParcelReader.readLongValue(readInt22, parcel);
                            break;
                        case '\t':
                            field9 = ParcelReader.readBooleanValue(readInt22, parcel);
                            break;
                        case '\n':
                            field10 = ParcelReader.readLongValue(readInt22, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readLongValue(readInt22, parcel);
                            break;
                        case '\f':
                            field12 = ParcelReader.readIntValue(readInt22, parcel);
                            break;
                        // '\r' is tag 13; '\f' above is tag 12 and '\n' is tag 10.
                        case '\r':
                            field13 = ParcelReader.readIntValue(readInt22, parcel);
                            break;
                        case 15:
                            field15 = ParcelReader.readBooleanValue(readInt22, parcel);
                            break;
                        case 16:
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, readInt22, WorkSource.CREATOR);
                            break;
                        case 17:
                            field17 = (com.google.android.gms.internal.location.zzd) ParcelReader.readParcelable(parcel, readInt22, com.google.android.gms.internal.location.zzd.CREATOR);
                            break;
                    }
                }
                ParcelReader.finishRead(start22, parcel);
                // Arguments are not in tag order. After tags 1 to 3 come 8, 5, 10, 6, 7, 9, 11,
                // 12, 13 and 15, then the WorkSource from tag 16 and the tag 17 object. Any change
                // to either side must keep this mapping.
                return new LocationRequest(field1, field2, field3, field8, field5, field10, field6, field7, field9, field11, field12, field13, field15, workSource, field17);
            }
            // Branch 24 reads thirteen fields at tags 1 to 13 into zzae. They mix nested objects,
            // strings, a string list, two parcelable lists, a boxed Boolean and a plain boolean.
            case 24: {
                int start23 = ParcelReader.readHeader(parcel);
                boolean field10 = false;
                zzalh field1 = null;
                zzaa field2 = null;
                String field3 = null;
                String field4 = null;
                ArrayList field5 = null;
                ArrayList field6 = null;
                String field7 = null;
                Boolean field8 = null;
                zzag field9 = null;
                com.google.firebase.auth.zzd field11 = null;
                zzbk field12 = null;
                ArrayList field13 = null;
                while (parcel.dataPosition() < start23) {
                    int readInt23 = parcel.readInt();
                    switch ((char) readInt23) {
                        case 1:
                            field1 = (zzalh) ParcelReader.readParcelable(parcel, readInt23, zzalh.CREATOR);
                            break;
                        case 2:
                            field2 = (zzaa) ParcelReader.readParcelable(parcel, readInt23, zzaa.CREATOR);
                            break;
                        case 3:
                            field3 = ParcelReader.readStringValue(readInt23, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readStringValue(readInt23, parcel);
                            break;
                        case 5:
                            // Tag 5 is a list of zzaa, the same type read singly at tag 2 and
                            // built on its own by branch 19.
                            field5 = ParcelReader.readParcelableList(parcel, readInt23, zzaa.CREATOR);
                            break;
                        case 6:
                            // Tag 6 is read as a list of strings rather than parcelables; it stays
                            // null when absent.
                            field6 = ParcelReader.readStringList(readInt23, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readStringValue(readInt23, parcel);
                            break;
                        case '\b':
                            // Tag 8 is a boxed Boolean, so an absent tag stays null, while tag 10
                            // below is a primitive that defaults to false.
                            field8 = ParcelReader.readBooleanObjectValue(readInt23, parcel);
                            break;
                        case '\t':
                            field9 = (zzag) ParcelReader.readParcelable(parcel, readInt23, zzag.CREATOR);
                            break;
                        case '\n':
                            field10 = ParcelReader.readBooleanValue(readInt23, parcel);
                            break;
                        case 11:
                            field11 = (com.google.firebase.auth.zzd) ParcelReader.readParcelable(parcel, readInt23, com.google.firebase.auth.zzd.CREATOR);
                            break;
                        case '\f':
                            field12 = (zzbk) ParcelReader.readParcelable(parcel, readInt23, zzbk.CREATOR);
                            break;
                        case '\r':
                            // Tag 13 is a list whose elements come from zzaq.CREATOR, a different
                            // element type from the list at tag 5.
                            field13 = ParcelReader.readParcelableList(parcel, readInt23, zzaq.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknown(readInt23, parcel);
                            break;
                    }
                }
                ParcelReader.finishRead(start23, parcel);
                // Arguments follow tag order 1 to 13.
                return new zzae(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
            }
            // Branch 25 has the single-boolean layout of branch 17 and builds
            // GoogleThirdPartyPaymentExtension.
            case 25: {
                int start24 = ParcelReader.readHeader(parcel);
                boolean field1 = false;
                while (parcel.dataPosition() < start24) {
                    int readInt24 = parcel.readInt();
                    if ((char) readInt24 != 1) {
                        ParcelReader.skipUnknown(readInt24, parcel);
                    } else {
                        field1 = ParcelReader.readBooleanValue(readInt24, parcel);
                    }
                }
                ParcelReader.finishRead(start24, parcel);
                return new GoogleThirdPartyPaymentExtension(field1);
            }
            case 26: {
                int start25 = ParcelReader.readHeader(parcel);
                // The list starts as LocationResult.b, which the constructor receives unchanged
                // when tag 1 is absent. Tag 1 replaces it with a list built from Location.CREATOR.
                List locations = LocationResult.b;
                while (parcel.dataPosition() < start25) {
                    int readInt25 = parcel.readInt();
                    if ((char) readInt25 != 1) {
                        ParcelReader.skipUnknown(readInt25, parcel);
                    } else {
                        locations = ParcelReader.readParcelableList(parcel, readInt25, Location.CREATOR);
                    }
                }
                ParcelReader.finishRead(start25, parcel);
                return new LocationResult(locations);
            }
            // Branch 27 reads a long at tag 1, an int at tag 2 and a long at tag 3, passed in that
            // tag order.
            case 27: {
                int start26 = ParcelReader.readHeader(parcel);
                long field1 = 0;
                long field3 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < start26) {
                    int readInt26 = parcel.readInt();
                    char tag = (char) readInt26;
                    if (tag == 1) {
                        field1 = ParcelReader.readLongValue(readInt26, parcel);
                    } else if (tag == 2) {
                        field2 = ParcelReader.readIntValue(readInt26, parcel);
                    } else if (tag != 3) {
                        ParcelReader.skipUnknown(readInt26, parcel);
                    } else {
                        field3 = ParcelReader.readLongValue(readInt26, parcel);
                    }
                }
                ParcelReader.finishRead(start26, parcel);
                return new zzaf(field1, field2, field3);
            }
            // Branch 28 reads an int, two booleans and two ints at tags 1 to 5, each defaulting to
            // 0 or false, and passes them in tag order.
            case 28: {
                int start27 = ParcelReader.readHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < start27) {
                    int readInt27 = parcel.readInt();
                    char tag = (char) readInt27;
                    if (tag == 1) {
                        field1 = ParcelReader.readIntValue(readInt27, parcel);
                    } else if (tag == 2) {
                        field2 = ParcelReader.readBooleanValue(readInt27, parcel);
                    } else if (tag == 3) {
                        field3 = ParcelReader.readBooleanValue(readInt27, parcel);
                    } else if (tag == 4) {
                        field4 = ParcelReader.readIntValue(readInt27, parcel);
                    } else if (tag != 5) {
                        ParcelReader.skipUnknown(readInt27, parcel);
                    } else {
                        field5 = ParcelReader.readIntValue(readInt27, parcel);
                    }
                }
                ParcelReader.finishRead(start27, parcel);
                return new RootTelemetryConfiguration(field1, field2, field3, field4, field5);
            }
            // Every type byte not matched above, including negative values and 29 to 127, lands
            // here and reads one string at tag 1 into zzag. The string is null when tag 1 is
            // absent.
            default: {
                int start28 = ParcelReader.readHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < start28) {
                    int readInt28 = parcel.readInt();
                    if ((char) readInt28 != 1) {
                        ParcelReader.skipUnknown(readInt28, parcel);
                    } else {
                        field1 = ParcelReader.readStringValue(readInt28, parcel);
                    }
                }
                ParcelReader.finishRead(start28, parcel);
                return new com.google.android.gms.fido.fido2.api.common.zzag(field1);
            }
        }
    }

    /**
     * Allocation mirrors createFromParcel case by case, so the array element type matches the
     * objects that method returns. Adding a branch to one switch needs the same case in the other.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // size goes straight into the array creation, so a negative value throws
        // NegativeArraySizeException and zero gives an empty array.
        switch (this.type) {
            case 0:
                return new MethodInvocation[size];
            case 1:
                return new zaw[size];
            case 2:
                return new zay[size];
            case 3:
                return new SignInAccount[size];
            case 4:
                return new BeginSignInResult[size];
            case 5:
                return new com.google.android.gms.auth.api.identity.zbf[size];
            case 6:
                return new GetSignInIntentRequest[size];
            case 7:
                return new SavePasswordRequest[size];
            case 8:
                return new SavePasswordResult[size];
            case 9:
                return new SignInConfiguration[size];
            case 10:
                return new SignInCredential[size];
            case 11:
                return new SignInPassword[size];
            case 12:
                return new Attachment[size];
            case 13:
                return new CloudMessage[size];
            case 14:
                return new CameraPosition[size];
            case 15:
                return new ConnectionResult[size];
            case 16:
                return new Transport[size];
            case 17:
                return new zzz[size];
            case 18:
                return new LocationAvailability[size];
            case 19:
                return new zzaa[size];
            case 20:
                return new zzab[size];
            case 21:
                return new GoogleMapOptions[size];
            case 22:
                return new zzad[size];
            case 23:
                return new LocationRequest[size];
            case 24:
                return new zzae[size];
            case 25:
                return new GoogleThirdPartyPaymentExtension[size];
            case 26:
                return new LocationResult[size];
            case 27:
                return new zzaf[size];
            case 28:
                return new RootTelemetryConfiguration[size];
            // This default matches the default of createFromParcel, so any unlisted byte gives
            // zzag arrays.
            default:
                return new com.google.android.gms.fido.fido2.api.common.zzag[size];
        }
    }
}
