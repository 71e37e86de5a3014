/*
 * Rebuilds authentication credential, multi-factor, FIDO2 and related objects from an Android
 * Parcel, choosing the target class by the byte code fixed at construction so that one creator
 * class serves many types. For most codes, createFromParcel reads an object header to get an end
 * position. It then loops over tagged fields whose low 16 header bits pick a local slot, skips ids
 * it does not know, checks the end, and hands the collected values to a constructor or to public
 * fields. Codes 20 and 24 instead read one bare string and parse it. newArray maps the same codes
 * to arrays of the same classes, with TokenBinding as the fallback in both methods.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzak;
import com.google.android.gms.fido.fido2.api.common.zzaw;
import com.google.android.gms.internal.firebase_auth_api.zzalh;
import com.google.android.gms.internal.firebase_auth_api.zzaml;
import com.google.android.gms.internal.firebase_auth_api.zzamn;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzay;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzok;
import com.google.firebase.auth.GithubAuthCredential;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.PlayGamesAuthCredential;
import com.google.firebase.auth.TotpMultiFactorInfo;
import com.google.firebase.auth.TwitterAuthCredential;
import com.google.firebase.auth.internal.zzae;
import com.google.firebase.auth.internal.zzag;
import com.google.firebase.auth.internal.zzal;
import com.google.firebase.auth.internal.zzan;
import com.google.firebase.auth.zzaq;

import java.util.ArrayList;

// Δημιουργεί αντικείμενα ανάλογα με το τύπο που ορίζεται στο type (Byte)
// Το κάθε case διαβάζει τα δεδομενα από το Parcel με ένα συγκεκριμένο format
// και επιστρέφει το κατάλληλο αντικείμενο
public final class TypedParcelCreator implements Parcelable.Creator {

  /**
   * Selects both the layout createFromParcel decodes and the element class newArray allocates.
   * Because it is final, one instance always produces the same class. Any value without its own
   * case, meaning outside 0 to 28 and including negative bytes, goes to the TokenBinding branch in
   * both methods.
   */
  public final byte type;

  /**
   * The byte is stored without checking. Codes 0 to 28 each have their own layout, and any other
   * code decodes as TokenBinding, e.g. new TypedParcelCreator((byte) 14) yields
   * PublicKeyCredentialDescriptor objects.
   */
  public TypedParcelCreator(byte type) {
    this.type = type;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Every case is a self-contained block that returns, so there is no fall-through between
    // layouts and the order of the cases does not matter.
    switch (type) {
      // Layout for zzah: strings at ids 2, 3 and 7, a zzok at 4, longs at 5, 9 and 11, a boolean
      // at 6 and zzba values at 8, 10 and 12. Id 1 has no slot and is skipped.
      case 1:
        {
          // The end position returned here bounds the field loop, and ensureAtEnd later checks
          // against the same value. Skipping this call would leave the loop with no limit.
          int end = ParcelReader.validateObjectHeader(parcel);
          // Unset longs stay 0, so a parcel without field 5, 9 or 11 yields 0 for that value
          // rather than an error.
          long firstLong = 0L;
          long secondLong = firstLong;
          long thirdLong = secondLong;
          zzba firstEvent = null;
          boolean flag = false;
          zzok params = null;
          String firstString = null;
          String secondString = null;
          String thirdString = null;
          zzba secondEvent = null;
          zzba thirdEvent = null;
          // Fields may arrive in any order. Each pass reads one header and dispatches on it, and a
          // repeated id overwrites the earlier value.
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps only the low 16 bits of the header as the field id, so a
            // header of 0x00100005 selects case 5 here. The full int header is still passed on to
            // the reader calls.
            switch ((char) header) {
              case 2:
                firstString = ParcelReader.readString(header, parcel);
                break;
              case 3:
                secondString = ParcelReader.readString(header, parcel);
                break;
              case 4:
                // Nested objects are decoded by passing their class's CREATOR to readParcelable,
                // and the Object result is cast to the expected type here.
                params = (zzok) ParcelReader.readParcelable(parcel, header, zzok.CREATOR);
                break;
              case 5:
                firstLong = ParcelReader.readLong(header, parcel);
                break;
              case 6:
                flag = ParcelReader.readBoolean(header, parcel);
                break;
              case 7:
                thirdString = ParcelReader.readString(header, parcel);
                break;
              // '\b' is char 8, so this is field 8. The escape labels '\t', '\n' and '\f' below
              // are 9, 10 and 12.
              case '\b':
                firstEvent = (zzba) ParcelReader.readParcelable(parcel, header, zzba.CREATOR);
                break;
              case '\t':
                secondLong = ParcelReader.readLong(header, parcel);
                break;
              case '\n':
                secondEvent = (zzba) ParcelReader.readParcelable(parcel, header, zzba.CREATOR);
                break;
              case 11:
                thirdLong = ParcelReader.readLong(header, parcel);
                break;
              case '\f':
                thirdEvent = (zzba) ParcelReader.readParcelable(parcel, header, zzba.CREATOR);
                break;
              default:
                // Unknown ids go to skipUnknownField along with their header instead of failing,
                // so a parcel with extra fields still yields the known ones.
                ParcelReader.skipUnknownField(header, parcel);
                break;
            }
          }
          // Runs only after the loop has moved the position to end or past it, and checks against
          // the same end value. The object is built only once this returns.
          ParcelReader.ensureAtEnd(end, parcel);
          // Arguments follow field ids 2 through 12 in order. Adding or reordering fields means
          // keeping this list in step with the ids.
          return new zzah(
              firstString, secondString, params, firstLong, flag, thirdString, firstEvent,
              secondLong, secondEvent, thirdLong, thirdEvent);
        }
      // Layout for zzal: a PhoneMultiFactorInfo list at 1, a zzan at 2, a string at 3, a
      // com.google.firebase.auth.zzd at 4, a zzae at 5 and a TotpMultiFactorInfo list at 6.
      case 5:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          ArrayList<PhoneMultiFactorInfo> phoneInfos = null;
          zzan multiFactorSession = null;
          String text = null;
          com.google.firebase.auth.zzd multiFactorSettings = null;
          zzae multiFactorMetadata = null;
          ArrayList<TotpMultiFactorInfo> totpInfos = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
              case 1:
                // readTypedList is given PhoneMultiFactorInfo.CREATOR so that each list element is
                // decoded by that class's creator. Field 6 does the same with the TOTP creator.
                phoneInfos = ParcelReader.readTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                break;
              case 2:
                multiFactorSession =
                    (zzan)
                        ParcelReader.readParcelable(parcel, header, zzan.CREATOR);
                break;
              case 3:
                text = ParcelReader.readString(header, parcel);
                break;
              case 4:
                multiFactorSettings =
                    (com.google.firebase.auth.zzd)
                        ParcelReader.readParcelable(
                            parcel, header, com.google.firebase.auth.zzd.CREATOR);
                break;
              case 5:
                multiFactorMetadata =
                    (zzae)
                        ParcelReader.readParcelable(parcel, header, zzae.CREATOR);
                break;
              case 6:
                totpInfos = ParcelReader.readTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                break;
              default:
                ParcelReader.skipUnknownField(header, parcel);
                break;
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          // Arguments follow ids 1 to 6 in order, and any field not present reaches the
          // constructor as null.
          return new zzal(
              phoneInfos, multiFactorSession, text, multiFactorSettings, multiFactorMetadata, totpInfos);
        }
      // Layout for zzamn: ids 2 to 9, 12 to 15 and 17 are strings, and ids 10, 11 and 16 are
      // booleans. Id 1 is skipped.
      case 7:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String string2 = null;
          String string3 = null;
          String string4 = null;
          String string5 = null;
          String string6 = null;
          String string7 = null;
          String string8 = null;
          String string9 = null;
          String string12 = null;
          String string13 = null;
          String string14 = null;
          String string15 = null;
          String string17 = null;
          boolean flag10 = false;
          boolean flag11 = false;
          boolean flag16 = false;
          // Ids here go up to 17. Numeric labels and escape-char labels both compare against the
          // same 16-bit id.
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
              case 2:
                string2 = ParcelReader.readString(header, parcel);
                break;
              case 3:
                string3 = ParcelReader.readString(header, parcel);
                break;
              case 4:
                string4 = ParcelReader.readString(header, parcel);
                break;
              case 5:
                string5 = ParcelReader.readString(header, parcel);
                break;
              case 6:
                string6 = ParcelReader.readString(header, parcel);
                break;
              case 7:
                string7 = ParcelReader.readString(header, parcel);
                break;
              case 8:
                string8 = ParcelReader.readString(header, parcel);
                break;
              case 9:
                string9 = ParcelReader.readString(header, parcel);
                break;
              case 10:
                flag10 = ParcelReader.readBoolean(header, parcel);
                break;
              case 11:
                flag11 = ParcelReader.readBoolean(header, parcel);
                break;
              // '\f' and '\r' are chars 12 and 13, the first two string ids after the two
              // booleans.
              case '\f':
                string12 = ParcelReader.readString(header, parcel);
                break;
              case '\r':
                string13 = ParcelReader.readString(header, parcel);
                break;
              case 14:
                string14 = ParcelReader.readString(header, parcel);
                break;
              case 15:
                string15 = ParcelReader.readString(header, parcel);
                break;
              case 16:
                flag16 = ParcelReader.readBoolean(header, parcel);
                break;
              case 17:
                string17 = ParcelReader.readString(header, parcel);
                break;
              default:
                ParcelReader.skipUnknownField(header, parcel);
                break;
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          // zzamn is made with its no-argument constructor and filled through its public fields a
          // to p in ascending id order. Id 2 lands in a, id 17 lands in p, and the booleans go to
          // i, j and o.
          zzamn providerUserInfo = new zzamn();
          providerUserInfo.a = string2;
          providerUserInfo.b = string3;
          providerUserInfo.c = string4;
          providerUserInfo.d = string5;
          providerUserInfo.e = string6;
          providerUserInfo.f = string7;
          providerUserInfo.g = string8;
          providerUserInfo.h = string9;
          providerUserInfo.i = flag10;
          providerUserInfo.j = flag11;
          providerUserInfo.k = string12;
          providerUserInfo.l = string13;
          providerUserInfo.m = string14;
          providerUserInfo.n = string15;
          providerUserInfo.o = flag16;
          providerUserInfo.p = string17;
          return providerUserInfo;
        }
      // zzaq is built from three strings at ids 1, 2 and 3, passed in that order.
      case 16:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          String secondString = null;
          String thirdString = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // The if chain tests the known ids first. Its final not-equal test sends every other
            // id to skip and leaves the last known id, 3, to the else branch. A new id must be
            // tested before that not-equal line.
            if (fieldId == 1) {
              firstString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 2) {
              secondString = ParcelReader.readString(header, parcel);
            } else if (fieldId != 3) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              thirdString = ParcelReader.readString(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new zzaq(firstString, secondString, thirdString);
        }
      // PlayGamesAuthCredential carries one string at id 1. Every other id is skipped, so an
      // object with no fields gives a credential built from null.
      case 23:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String text = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != 1) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              text = ParcelReader.readString(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new PlayGamesAuthCredential(text);
        }
      // zzam wraps a single Bundle read from id 1.
      case 8:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          Bundle bundle = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != 1) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              bundle = ParcelReader.readBundle(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new zzam(bundle);
        }
      // zzay also wraps a Bundle, but reads it from id 2. Id 1 is skipped here, so the layouts for
      // codes 8 and 28 are not interchangeable.
      case 28:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          Bundle bundle = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != 2) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              bundle = ParcelReader.readBundle(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new zzay(bundle);
        }
      // zzak holds an array of byte arrays, read from id 1 in a single call.
      case 3:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          byte[][] byteArrays = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != 1) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              byteArrays = ParcelReader.readByteArrayArray(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new zzak(byteArrays);
        }
      // zzaml takes no fields. The loop still reads and skips every header so the position reaches
      // end before ensureAtEnd, and then a no-argument zzaml is returned.
      case 6:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          while (parcel.dataPosition() < end) {
            ParcelReader.skipUnknownField(parcel.readInt(), parcel);
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new zzaml();
        }
      // Unlike the tagged layouts, this case reads one bare string with no object header and no
      // end check, so exactly one string is consumed.
      case 20:
        {
          String typeName = parcel.readString();
          Object credentialType = null;
          try {
            // typeName is passed on unchanged, even when null. If fromString throws, the exception
            // goes to CallbackAdapter.throwRuntimeCause, and if that call returns, credentialType
            // is still null and null is the result.
            credentialType = PublicKeyCredentialType.fromString(typeName);
          } catch (UnsupportedCredentialTypeException e) {
            CallbackAdapter.throwRuntimeCause(e);
          }
          return credentialType;
        }
      // PublicKeyCredentialDescriptor: a string at 2, a byte array at 3 and a Transport list at 4,
      // passed in that order. Id 1 is skipped.
      case 14:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String text = null;
          byte[] bytes = null;
          ArrayList<Transport> transports = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 2) {
              text = ParcelReader.readString(header, parcel);
            } else if (fieldId == 3) {
              bytes = ParcelReader.readByteArray(header, parcel);
            } else if (fieldId != 4) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              transports = ParcelReader.readTypedList(parcel, header, Transport.CREATOR);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new PublicKeyCredentialDescriptor(text, bytes, transports);
        }
      // Uses the same bare-string form as code 20: there is no header loop and no end check.
      case 24:
        {
          String requirementName = parcel.readString();
          Object residentKeyRequirement = null;
          try {
            residentKeyRequirement =
                ResidentKeyRequirement.fromString(requirementName == null ? "" : requirementName);
          } catch (UnsupportedResidentKeyException e) {
            // As with code 20, a parse failure goes to throwRuntimeCause, and if that call
            // returns, the result is null.
            CallbackAdapter.throwRuntimeCause(e);
          }
          return residentKeyRequirement;
        }
      // PublicKeyCredential: strings at 1, 2 and 8, raw bytes at 3, the attestation, assertion and
      // error responses at 4, 5 and 6, and the extension outputs at 7.
      case 13:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          byte[] bytes = null;
          String secondString = null;
          String thirdString = null;
          AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
          AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
          AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
          AuthenticatorErrorResponse authenticatorErrorResponse = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
              case 1:
                firstString = ParcelReader.readString(header, parcel);
                break;
              case 2:
                secondString = ParcelReader.readString(header, parcel);
                break;
              case 3:
                bytes = ParcelReader.readByteArray(header, parcel);
                break;
              case 4:
                authenticatorAttestationResponse = (AuthenticatorAttestationResponse)
                    ParcelReader.readParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                break;
              case 5:
                authenticatorAssertionResponse = (AuthenticatorAssertionResponse)
                    ParcelReader.readParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                break;
              case 6:
                authenticatorErrorResponse = (AuthenticatorErrorResponse)
                    ParcelReader.readParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                break;
              case 7:
                authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs)
                    ParcelReader.readParcelable(
                        parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                break;
              case 8:
                thirdString = ParcelReader.readString(header, parcel);
                break;
              case 9:
                // Read and discarded
                ParcelReader.readString(header, parcel);
                break;
              default:
                ParcelReader.skipUnknownField(header, parcel);
                break;
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          // Arguments follow ids 1 to 8, and the id 9 string has no slot. Each of the three
          // responses stays null unless its id is present, so the constructor may receive any mix
          // of them.
          return new PublicKeyCredential(
              firstString,
              secondString,
              bytes,
              authenticatorAttestationResponse,
              authenticatorAssertionResponse,
              authenticatorErrorResponse,
              authenticationExtensionsClientOutputs,
              thirdString);
        }
      // zzag is built from two longs at ids 1 and 2, and an absent id leaves that long at 0.
      case 0:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          long secondLong = 0;
          long firstLong = 0;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
              firstLong = ParcelReader.readLong(header, parcel);
            } else if (fieldId != 2) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              secondLong = ParcelReader.readLong(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new zzag(firstLong, secondLong);
        }
      // zzai: byte arrays at ids 1, 2 and 3, and an int at 4 that defaults to 0.
      case 2:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          int number = 0;
          byte[] firstBytes = null;
          byte[] secondBytes = null;
          byte[] thirdBytes = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
              firstBytes = ParcelReader.readByteArray(header, parcel);
            } else if (fieldId == 2) {
              secondBytes = ParcelReader.readByteArray(header, parcel);
            } else if (fieldId == 3) {
              thirdBytes = ParcelReader.readByteArray(header, parcel);
            } else if (fieldId != 4) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              number = ParcelReader.readInt(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          // Each non-null array goes to ByteArrayWrapper2.copyFrom with its own length, so a
          // 32-byte array becomes copyFrom(32, array). An absent id passes null straight through,
          // which avoids reading .length on null.
          return new zzai(
              firstBytes == null ? null : ByteArrayWrapper2.copyFrom(firstBytes.length, firstBytes),
              secondBytes == null ? null : ByteArrayWrapper2.copyFrom(secondBytes.length, secondBytes),
              thirdBytes == null ? null : ByteArrayWrapper2.copyFrom(thirdBytes.length, thirdBytes),
              number);
        }
      // GithubAuthCredential is built from one string at id 1.
      case 9:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String text = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != 1) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              text = ParcelReader.readString(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new GithubAuthCredential(text);
        }
      // GoogleAuthCredential is built from strings at ids 1 and 2, in that argument order.
      case 11:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          String secondString = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
              firstString = ParcelReader.readString(header, parcel);
            } else if (fieldId != 2) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              secondString = ParcelReader.readString(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new GoogleAuthCredential(firstString, secondString);
        }
      // zzalh: strings at ids 2, 3 and 5, and boxed longs at 4 and 6. readLongObject keeps them as
      // Long, so an absent field reaches the constructor as null rather than 0.
      case 4:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          Long firstLong = null;
          String firstString = null;
          String secondString = null;
          String thirdString = null;
          Long secondLong = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 2) {
              firstString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 3) {
              secondString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 4) {
              firstLong = ParcelReader.readLongObject(header, parcel);
            } else if (fieldId == 5) {
              thirdString = ParcelReader.readString(header, parcel);
            } else if (fieldId != 6) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              secondLong = ParcelReader.readLongObject(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new zzalh(firstString, secondString, firstLong, thirdString, secondLong);
        }
      // Layout for zzan: strings at 1 and 2, the phone and TOTP lists at 3 and 4, and a zzae at 5.
      case 12:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          String secondString = null;
          ArrayList<PhoneMultiFactorInfo> phoneInfos = null;
          ArrayList<TotpMultiFactorInfo> totpInfos = null;
          zzae multiFactorMetadata = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
              case 1:
                firstString = ParcelReader.readString(header, parcel);
                break;
              case 2:
                secondString = ParcelReader.readString(header, parcel);
                break;
              case 3:
                phoneInfos = ParcelReader.readTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                break;
              case 4:
                totpInfos = ParcelReader.readTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                break;
              case 5:
                multiFactorMetadata = (zzae) ParcelReader.readParcelable(parcel, header, zzae.CREATOR);
                break;
              default:
                ParcelReader.skipUnknownField(header, parcel);
                break;
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          // As in code 7, a new zzan is filled through public fields a to e in id order instead of
          // through a constructor.
          zzan multiFactorSession = new zzan();
          multiFactorSession.a = firstString;
          multiFactorSession.b = secondString;
          multiFactorSession.c = phoneInfos;
          multiFactorSession.d = totpInfos;
          multiFactorSession.e = multiFactorMetadata;
          return multiFactorSession;
        }
      // PublicKeyCredentialParameters: a string at id 2 and a boxed int at id 3.
      case 15:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String text = null;
          Integer num = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 2) {
              text = ParcelReader.readString(header, parcel);
            } else if (fieldId != 3) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              num = ParcelReader.readIntegerObject(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          // num is unboxed here, so id 3 must be present. A parcel without it throws
          // NullPointerException at this point, after ensureAtEnd has already returned.
          return new PublicKeyCredentialParameters(text, num.intValue());
        }
      // PhoneAuthCredential: strings at ids 1, 2, 4 and 6, and a boolean at 5. Id 3 is skipped.
      case 17:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          String secondString = null;
          String thirdString = null;
          String fourthString = null;
          boolean flag = false;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
              firstString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 2) {
              secondString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 4) {
              thirdString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 5) {
              flag = ParcelReader.readBoolean(header, parcel);
            } else if (fieldId != 6) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              fourthString = ParcelReader.readString(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          // Argument order differs from id order: the id 6 string comes before the id 5 boolean,
          // which is passed last.
          return new PhoneAuthCredential(firstString, secondString, thirdString, fourthString, flag);
        }
      // zzas: strings at ids 2 and 3, an int at 4 and a long at 5.
      case 19:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          long longValue = 0;
          String secondString = null;
          int number = 0;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 2) {
              firstString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 3) {
              secondString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 4) {
              number = ParcelReader.readInt(header, parcel);
            } else if (fieldId != 5) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              longValue = ParcelReader.readLong(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          // Arguments run id 2, id 4, id 3, id 5, so the int sits between the two strings. Keep
          // this mapping if the fields change.
          return new zzas(firstString, number, secondString, longValue);
        }
      // TotpMultiFactorInfo: strings at ids 1 and 2, a long at 3, and a nested zzaml at 4 read
      // through zzaml.CREATOR, which stays null when id 4 is absent.
      case 25:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          long longValue = 0;
          String secondString = null;
          zzaml emptyCredentialMarker = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
              firstString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 2) {
              secondString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 3) {
              longValue = ParcelReader.readLong(header, parcel);
            } else if (fieldId != 4) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              emptyCredentialMarker = (zzaml) ParcelReader.readParcelable(parcel, header, zzaml.CREATOR);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new TotpMultiFactorInfo(firstString, secondString, longValue, emptyCredentialMarker);
        }
      // zzaw is built from one string at id 1.
      case 26:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String text = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != 1) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              text = ParcelReader.readString(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new zzaw(text);
        }
      // TwitterAuthCredential is built from strings at ids 1 and 2, in that order.
      case 27:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          String secondString = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
              firstString = ParcelReader.readString(header, parcel);
            } else if (fieldId != 2) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              secondString = ParcelReader.readString(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new TwitterAuthCredential(firstString, secondString);
        }
      // PublicKeyCredentialUserEntity: bytes at id 2 and strings at ids 3, 4 and 5.
      case 22:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          byte[] bytes = null;
          String secondString = null;
          String thirdString = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 2) {
              bytes = ParcelReader.readByteArray(header, parcel);
            } else if (fieldId == 3) {
              firstString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 4) {
              secondString = ParcelReader.readString(header, parcel);
            } else if (fieldId != 5) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              thirdString = ParcelReader.readString(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          // The id 2 bytes are passed last, after the three strings, even though they come first
          // in id order.
          return new PublicKeyCredentialUserEntity(firstString, secondString, thirdString, bytes);
        }
      // PublicKeyCredentialRpEntity: three strings at ids 2, 3 and 4, passed in that order.
      case 18:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          String secondString = null;
          String thirdString = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 2) {
              firstString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 3) {
              secondString = ParcelReader.readString(header, parcel);
            } else if (fieldId != 4) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              thirdString = ParcelReader.readString(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new PublicKeyCredentialRpEntity(firstString, secondString, thirdString);
        }
      // PhoneMultiFactorInfo: strings at ids 1, 2 and 4, and a long at 3.
      case 21:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          String secondString = null;
          String thirdString = null;
          long longValue = 0;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
              firstString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 2) {
              secondString = ParcelReader.readString(header, parcel);
            } else if (fieldId == 3) {
              longValue = ParcelReader.readLong(header, parcel);
            } else if (fieldId != 4) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              thirdString = ParcelReader.readString(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          // The id 3 long goes first, followed by ids 1, 2 and 4.
          return new PhoneMultiFactorInfo(longValue, firstString, secondString, thirdString);
        }
      // PublicKeyCredentialCreationOptions has the widest layout, covering ids 2 to 14: nested
      // entities, a byte array, typed lists, a nullable double, a boxed int, strings, extensions,
      // a token binding and a ResultReceiver. Id 1 is skipped.
      case 10:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          // num and d are boxed so that an absent field reaches the constructor as null, not 0.
          Integer num = null;
          Double d = null;
          byte[] bytes = null;
          ArrayList<PublicKeyCredentialParameters> parameters = null;
          String firstString = null;
          PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
          String secondString = null;
          AuthenticationExtensions authenticationExtensions = null;
          TokenBinding tokenBinding = null;
          ArrayList<PublicKeyCredentialDescriptor> descriptors = null;
          AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
          PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
          ResultReceiver resultReceiver = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
              case 2:
                publicKeyCredentialRpEntity = (PublicKeyCredentialRpEntity)
                    ParcelReader.readParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                break;
              case 3:
                publicKeyCredentialUserEntity = (PublicKeyCredentialUserEntity)
                    ParcelReader.readParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                break;
              case 4:
                bytes = ParcelReader.readByteArray(header, parcel);
                break;
              case 5:
                parameters = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                break;
              case 6:
                // The nullable double is decoded inline here: the size taken from the header
                // decides whether a value follows.
                int size = ParcelReader.readSize(header, parcel);
                // A size of 0 means no value was written, so d stays null and nothing more is
                // read.
                if (size == 0) {
                  d = null;
                  break;
                } else {
                  // A non-zero size is checked against 8, the byte width of a Java double, before
                  // readDouble consumes the value.
                  ParcelReader.checkSize(parcel, size, 8);
                  d = parcel.readDouble();
                  break;
                }
              case 7:
                descriptors = ParcelReader.readTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                break;
              case 8:
                authenticatorSelectionCriteria =
                    (AuthenticatorSelectionCriteria)
                        ParcelReader.readParcelable(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                break;
              case 9:
                num = ParcelReader.readIntegerObject(header, parcel);
                break;
              case 10:
                tokenBinding =
                    (TokenBinding) ParcelReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                break;
              case 11:
                firstString = ParcelReader.readString(header, parcel);
                break;
              case 12:
                authenticationExtensions = (AuthenticationExtensions)
                    ParcelReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                break;
              case 13:
                secondString = ParcelReader.readString(header, parcel);
                break;
              case 14:
                // The ResultReceiver is decoded through the platform's own ResultReceiver.CREATOR.
                resultReceiver = (ResultReceiver) ParcelReader.readParcelable(parcel, header, ResultReceiver.CREATOR);
                break;
              default:
                ParcelReader.skipUnknownField(header, parcel);
                break;
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          // Arguments follow ids 2 through 14 in order, and each absent field is passed as null.
          return new PublicKeyCredentialCreationOptions(
              publicKeyCredentialRpEntity,
              publicKeyCredentialUserEntity,
              bytes,
              parameters,
              d,
              descriptors,
              authenticatorSelectionCriteria,
              num,
              tokenBinding,
              firstString,
              authenticationExtensions,
              secondString,
              resultReceiver);
        }
      // Every code without its own case, including negative bytes and values above 28, decodes a
      // TokenBinding from strings at ids 2 and 3.
      default:
        {
          int end = ParcelReader.validateObjectHeader(parcel);
          String firstString = null;
          String secondString = null;
          while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 2) {
              firstString = ParcelReader.readString(header, parcel);
            } else if (fieldId != 3) {
              ParcelReader.skipUnknownField(header, parcel);
            } else {
              secondString = ParcelReader.readString(header, parcel);
            }
          }
          ParcelReader.ensureAtEnd(end, parcel);
          return new TokenBinding(firstString, secondString);
        }
    }
  }

  /**
   * Allocates an array of length i whose element class is the one createFromParcel builds for this
   * code, so typed-array reads through Parcel get the right element type. Each code maps to the
   * same class in both switches, so a code added to one must also be added to the other.
   */
  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    switch (type) {
      case 0:
        return new zzag[i];
      case 1:
        return new zzah[i];
      case 2:
        return new zzai[i];
      case 3:
        return new zzak[i];
      case 4:
        return new zzalh[i];
      case 5:
        return new zzal[i];
      case 6:
        return new zzaml[i];
      case 7:
        return new zzamn[i];
      case 8:
        return new zzam[i];
      case 9:
        return new GithubAuthCredential[i];
      case 10:
        return new PublicKeyCredentialCreationOptions[i];
      case 11:
        return new GoogleAuthCredential[i];
      case 12:
        return new zzan[i];
      case 13:
        return new PublicKeyCredential[i];
      case 14:
        return new PublicKeyCredentialDescriptor[i];
      case 15:
        return new PublicKeyCredentialParameters[i];
      case 16:
        return new zzaq[i];
      case 17:
        return new PhoneAuthCredential[i];
      case 18:
        return new PublicKeyCredentialRpEntity[i];
      case 19:
        return new zzas[i];
      case 20:
        return new PublicKeyCredentialType[i];
      case 21:
        return new PhoneMultiFactorInfo[i];
      case 22:
        return new PublicKeyCredentialUserEntity[i];
      case 23:
        return new PlayGamesAuthCredential[i];
      case 24:
        return new ResidentKeyRequirement[i];
      case 25:
        return new TotpMultiFactorInfo[i];
      case 26:
        return new zzaw[i];
      case 27:
        return new TwitterAuthCredential[i];
      case 28:
        return new zzay[i];
      // Matches the default branch of createFromParcel, so any unknown code yields TokenBinding in
      // both methods.
      default:
        return new TokenBinding[i];
    }
  }
}
