package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.activity.result.ActivityResult;

import com.canhub.cropper.CropImage$ActivityResult;
import com.google.android.exoplayer2.container.CreationTime;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.identitycredentials.ClearCreationOptionsResponse;
import com.google.android.gms.identitycredentials.ClearCredentialStateResponse;
import com.google.android.gms.identitycredentials.ClearExportResponse;
import com.google.android.gms.identitycredentials.ClearRegistryResponse;
import com.google.android.gms.identitycredentials.CreateCredentialHandle;
import com.google.android.gms.identitycredentials.CreateCredentialRequest;
import com.google.android.gms.identitycredentials.CreateCredentialResponse;
import com.google.android.gms.identitycredentials.Credential;
import com.google.android.gms.identitycredentials.CredentialOption;
import com.google.android.gms.identitycredentials.CredentialTransferCapabilities;
import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.firebase.perf.metrics.Counter;

import java.util.ArrayList;
import java.util.Locale;

// One creator for several parcelable classes; the type byte picks which one.
public final class ParcelCreator implements Parcelable.Creator {
    public static final ParcelCreator CREATOR = new ParcelCreator((byte) 0);
    public final byte type;

    public ParcelCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte type = this.type;
        Intent intent = null;
        PendingIntent pendingIntent = null;
        CreateCredentialResponse createCredentialResponse = null;
        String str = null;
        Bundle bundle = null;
        switch (type) {
            case 0: // com.google.android.gms.common.api.ApiMetadata
                int tempPosition = parcel.dataPosition();
                if (parcel.readInt() != -204102970) {
                    parcel.setDataPosition(tempPosition - 4);
                    return ApiMetadata.d;
                } else {
                    int end = ParcelReader.readHeader(parcel);
                    ComplianceOptions complianceOptions = null;
                    boolean z = false;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                complianceOptions = (ComplianceOptions) ParcelReader.readParcelable(parcel, header, ComplianceOptions.CREATOR);
                                break;
                            case '\u0002':
                                z = ParcelReader.readBoolean(header, parcel);
                                break;
                            default:
                                ParcelReader.skipField(header, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new ApiMetadata(complianceOptions, z);
                }
            case 1: // androidx.activity.result.ActivityResult
                parcel.getClass();
                int readInt = parcel.readInt();
                if (parcel.readInt() != 0) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                }
                return new ActivityResult(readInt, intent);
            case 2: // com.google.android.exoplayer2.metadata.id3.ApicFrame
                return new ApicFrame(parcel);
            case 3: // com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
                String readString = parcel.readString();
                readString.getClass();
                return new AppInfoTable(parcel.readInt(), readString);
            case 4: // com.google.android.material.badge.BadgeState$State
                BadgeState$State badgeState = new BadgeState$State(0);
                badgeState.i = 255;
                badgeState.k = -2;
                badgeState.l = -2;
                badgeState.m = -2;
                badgeState.t = Boolean.TRUE;
                badgeState.a = parcel.readInt();
                badgeState.b = (Integer) parcel.readSerializable();
                badgeState.c = (Integer) parcel.readSerializable();
                badgeState.d = (Integer) parcel.readSerializable();
                badgeState.e = (Integer) parcel.readSerializable();
                badgeState.f = (Integer) parcel.readSerializable();
                badgeState.g = (Integer) parcel.readSerializable();
                badgeState.h = (Integer) parcel.readSerializable();
                badgeState.i = parcel.readInt();
                badgeState.j = parcel.readString();
                badgeState.k = parcel.readInt();
                badgeState.l = parcel.readInt();
                badgeState.m = parcel.readInt();
                badgeState.o = parcel.readString();
                badgeState.p = parcel.readString();
                badgeState.q = parcel.readInt();
                badgeState.s = (Integer) parcel.readSerializable();
                badgeState.u = (Integer) parcel.readSerializable();
                badgeState.v = (Integer) parcel.readSerializable();
                badgeState.w = (Integer) parcel.readSerializable();
                badgeState.x = (Integer) parcel.readSerializable();
                badgeState.y = (Integer) parcel.readSerializable();
                badgeState.z = (Integer) parcel.readSerializable();
                badgeState.C = (Integer) parcel.readSerializable();
                badgeState.A = (Integer) parcel.readSerializable();
                badgeState.B = (Integer) parcel.readSerializable();
                badgeState.t = (Boolean) parcel.readSerializable();
                badgeState.n = (Locale) parcel.readSerializable();
                badgeState.D = (Boolean) parcel.readSerializable();
                badgeState.E = (Integer) parcel.readSerializable();
                return badgeState;
            case 5: // com.google.android.exoplayer2.metadata.id3.BinaryFrame
                return new BinaryFrame(parcel);
            case 6: // com.google.android.exoplayer2.metadata.id3.ChapterFrame
                return new ChapterFrame(parcel);
            case 7: // com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
                return new ChapterTocFrame(parcel);
            case 8: // com.google.android.gms.identitycredentials.ClearCreationOptionsResponse
                int end96 = ParcelReader.readHeader(parcel);
                boolean z7 = false;
                while (parcel.dataPosition() < end96) {
                    int readInt2 = parcel.readInt();
                    if ((char) readInt2 != '\u0001') {
                        ParcelReader.skipField(readInt2, parcel);
                    } else {
                        z7 = ParcelReader.readBoolean(readInt2, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end96, parcel);
                return new ClearCreationOptionsResponse(z7);
            case 9: // com.google.android.gms.identitycredentials.ClearCredentialStateResponse
                int end48 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end48) {
                    ParcelReader.skipField(parcel.readInt(), parcel);
                }
                ParcelReader.ensureAtEnd(end48, parcel);
                return new ClearCredentialStateResponse();
            case 10: // com.google.android.gms.identitycredentials.ClearExportResponse
                int end97 = ParcelReader.readHeader(parcel);
                boolean z8 = false;
                while (parcel.dataPosition() < end97) {
                    int readInt3 = parcel.readInt();
                    if ((char) readInt3 != '\u0001') {
                        ParcelReader.skipField(readInt3, parcel);
                    } else {
                        z8 = ParcelReader.readBoolean(readInt3, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end97, parcel);
                return new ClearExportResponse(z8);
            case 11: // com.google.android.gms.identitycredentials.ClearRegistryResponse
                int end98 = ParcelReader.readHeader(parcel);
                boolean z9 = false;
                while (parcel.dataPosition() < end98) {
                    int readInt4 = parcel.readInt();
                    if ((char) readInt4 != '\u0001') {
                        ParcelReader.skipField(readInt4, parcel);
                    } else {
                        z9 = ParcelReader.readBoolean(readInt4, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end98, parcel);
                return new ClearRegistryResponse(z9);
            case 12: // com.google.android.exoplayer2.metadata.id3.CommentFrame
                return new CommentFrame(parcel);
            case 13: // com.google.firebase.perf.metrics.Counter
                return new Counter(parcel);
            case 14: // com.google.android.gms.identitycredentials.CreateCredentialHandle
                int end95 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end95) {
                    int readInt5 = parcel.readInt();
                    char fieldId = (char) readInt5;
                    if (fieldId == '\u0001') {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt5, PendingIntent.CREATOR);
                    } else if (fieldId != '\u0002') {
                        ParcelReader.skipField(readInt5, parcel);
                    } else {
                        createCredentialResponse = (CreateCredentialResponse) ParcelReader.readParcelable(parcel, readInt5, CreateCredentialResponse.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end95, parcel);
                return new CreateCredentialHandle(pendingIntent, createCredentialResponse);
            case 15: // com.google.android.gms.identitycredentials.CreateCredentialRequest
                int end4 = ParcelReader.readHeader(parcel);
                String str2 = null;
                String str3 = null;
                String str4 = null;
                Bundle bundle2 = null;
                Bundle bundle4 = null;
                ResultReceiver resultReceiver1 = null;
                while (parcel.dataPosition() < end4) {
                    int readInt6 = parcel.readInt();
                    switch ((char) readInt6) {
                        case '\u0001':
                            str4 = ParcelReader.readString(readInt6, parcel);
                            break;
                        case '\u0002':
                            bundle2 = ParcelReader.readBundle(readInt6, parcel);
                            break;
                        case '\u0003':
                            bundle4 = ParcelReader.readBundle(readInt6, parcel);
                            break;
                        case '\u0004':
                            str2 = ParcelReader.readString(readInt6, parcel);
                            break;
                        case '\u0005':
                            str3 = ParcelReader.readString(readInt6, parcel);
                            break;
                        case '\u0006':
                            resultReceiver1 = (ResultReceiver) ParcelReader.readParcelable(parcel, readInt6, ResultReceiver.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(readInt6, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end4, parcel);
                return new CreateCredentialRequest(str4, bundle2, bundle4, str2, str3, resultReceiver1);
            case 16: // com.google.android.gms.identitycredentials.CreateCredentialResponse
                int end94 = ParcelReader.readHeader(parcel);
                Bundle extras = null;
                while (parcel.dataPosition() < end94) {
                    int readInt7 = parcel.readInt();
                    char fieldId2 = (char) readInt7;
                    if (fieldId2 == '\u0001') {
                        str = ParcelReader.readString(readInt7, parcel);
                    } else if (fieldId2 != '\u0002') {
                        ParcelReader.skipField(readInt7, parcel);
                    } else {
                        extras = ParcelReader.readBundle(readInt7, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end94, parcel);
                return new CreateCredentialResponse(extras, str);
            case 17: // com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest
                int end15 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end15) {
                    int readInt8 = parcel.readInt();
                    if ((char) readInt8 != '\u0001') {
                        ParcelReader.skipField(readInt8, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(readInt8, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end15, parcel);
                return new CreateRestoreCredentialRequest(bundle);
            case 18: // com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse
                int end115 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end115) {
                    int readInt9 = parcel.readInt();
                    if ((char) readInt9 != '\u0001') {
                        ParcelReader.skipField(readInt9, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(readInt9, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end115, parcel);
                return new CreateRestoreCredentialResponse(bundle);
            case 19: // com.google.android.exoplayer2.container.CreationTime
                return new CreationTime(parcel);
            case 20: // com.google.android.gms.identitycredentials.Credential
                int end93 = ParcelReader.readHeader(parcel);
                Bundle extras3 = null;
                while (parcel.dataPosition() < end93) {
                    int readInt10 = parcel.readInt();
                    char fieldId3 = (char) readInt10;
                    if (fieldId3 == '\u0001') {
                        str = ParcelReader.readString(readInt10, parcel);
                    } else if (fieldId3 != '\u0002') {
                        ParcelReader.skipField(readInt10, parcel);
                    } else {
                        extras3 = ParcelReader.readBundle(readInt10, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end93, parcel);
                return new Credential(extras3, str);
            case 21: // com.google.android.gms.identitycredentials.CredentialOption
                int end5 = ParcelReader.readHeader(parcel);
                String str5 = null;
                String str6 = "";
                String str7 = str6;
                String str8 = "";
                Bundle bundle5 = null;
                Bundle extras4 = null;
                while (parcel.dataPosition() < end5) {
                    int readInt11 = parcel.readInt();
                    switch ((char) readInt11) {
                        case '\u0001':
                            str8 = ParcelReader.readString(readInt11, parcel);
                            break;
                        case '\u0002':
                            bundle5 = ParcelReader.readBundle(readInt11, parcel);
                            break;
                        case '\u0003':
                            extras4 = ParcelReader.readBundle(readInt11, parcel);
                            break;
                        case '\u0004':
                            str5 = ParcelReader.readString(readInt11, parcel);
                            break;
                        case '\u0005':
                            str6 = ParcelReader.readString(readInt11, parcel);
                            break;
                        case '\u0006':
                            str7 = ParcelReader.readString(readInt11, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt11, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end5, parcel);
                return new CredentialOption(str8, bundle5, extras4, str5, str6, str7);
            case 22: // com.google.android.gms.identitycredentials.CredentialTransferCapabilities
                int end116 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end116) {
                    int readInt12 = parcel.readInt();
                    if ((char) readInt12 != '\u0001') {
                        ParcelReader.skipField(readInt12, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(readInt12, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end116, parcel);
                return new CredentialTransferCapabilities(bundle);
            case 23: // com.canhub.cropper.CropImage$ActivityResult
                parcel.getClass();
                Uri uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                Uri uri2 = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                Exception exc = (Exception) parcel.readSerializable();
                float[] createFloatArray = parcel.createFloatArray();
                createFloatArray.getClass();
                Rect rect = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                Rect rect2 = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                int readInt13 = parcel.readInt();
                int readInt14 = parcel.readInt();
                return new CropImage$ActivityResult(uri, uri2, exc, createFloatArray, rect, rect2, readInt13, readInt14);
            case 24: // com.google.android.material.datepicker.DateValidatorPointForward
                return new DateValidatorPointForward(parcel.readLong());
            case 25: // com.google.android.exoplayer2.drm.DrmInitData
                return new DrmInitData(parcel);
            case 26: // com.google.android.exoplayer2.metadata.emsg.EventMessage
                return new EventMessage(parcel);
            case 27: // com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse
                int end116b = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end116b) {
                    int readInt15 = parcel.readInt();
                    if ((char) readInt15 != '\u0001') {
                        ParcelReader.skipField(readInt15, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(readInt15, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end116b, parcel);
                return new ExportCredentialsToDeviceSetupResponse(bundle);
            case 28: // com.google.android.exoplayer2.metadata.id3.GeobFrame
                return new GeobFrame(parcel);
            default: // com.google.android.gms.identitycredentials.GetCredentialRequest
                int end5b = ParcelReader.readHeader(parcel);
                ArrayList credentialOptions = null;
                Bundle bundle3 = null;
                String str9 = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end5b) {
                    int readInt16 = parcel.readInt();
                    char fieldId4 = (char) readInt16;
                    if (fieldId4 == '\u0001') {
                        credentialOptions = ParcelReader.readTypedList(parcel, readInt16, CredentialOption.CREATOR);
                    } else if (fieldId4 == '\u0002') {
                        bundle3 = ParcelReader.readBundle(readInt16, parcel);
                    } else if (fieldId4 == '\u0003') {
                        str9 = ParcelReader.readString(readInt16, parcel);
                    } else if (fieldId4 != '\u0004') {
                        ParcelReader.skipField(readInt16, parcel);
                    } else {
                        resultReceiver = (ResultReceiver) ParcelReader.readParcelable(parcel, readInt16, ResultReceiver.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end5b, parcel);
                return new GetCredentialRequest(credentialOptions, bundle3, str9, resultReceiver);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ApiMetadata[i];
            case 1:
                return new ActivityResult[i];
            case 2:
                return new ApicFrame[i];
            case 3:
                return new AppInfoTable[i];
            case 4:
                return new BadgeState$State[i];
            case 5:
                return new BinaryFrame[i];
            case 6:
                return new ChapterFrame[i];
            case 7:
                return new ChapterTocFrame[i];
            case 8:
                return new ClearCreationOptionsResponse[i];
            case 9:
                return new ClearCredentialStateResponse[i];
            case 10:
                return new ClearExportResponse[i];
            case 11:
                return new ClearRegistryResponse[i];
            case 12:
                return new CommentFrame[i];
            case 13:
                return new Counter[i];
            case 14:
                return new CreateCredentialHandle[i];
            case 15:
                return new CreateCredentialRequest[i];
            case 16:
                return new CreateCredentialResponse[i];
            case 17:
                return new CreateRestoreCredentialRequest[i];
            case 18:
                return new CreateRestoreCredentialResponse[i];
            case 19:
                return new CreationTime[i];
            case 20:
                return new Credential[i];
            case 21:
                return new CredentialOption[i];
            case 22:
                return new CredentialTransferCapabilities[i];
            case 23:
                return new CropImage$ActivityResult[i];
            case 24:
                return new DateValidatorPointForward[i];
            case 25:
                return new DrmInitData[i];
            case 26:
                return new EventMessage[i];
            case 27:
                return new ExportCredentialsToDeviceSetupResponse[i];
            case 28:
                return new GeobFrame[i];
            default:
                return new GetCredentialRequest[i];
        }
    }
}
