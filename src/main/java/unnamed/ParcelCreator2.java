/*
 * Serves as one Parcelable.Creator for 30 result types, chosen by the byte tag fixed at
 * construction: tags 0 to 28 each map to one class, and any other tag maps to
 * RegisterCreationOptionsResponse. createFromParcel and newArray switch on the same tag and must
 * stay in step, so a creator's objects and arrays share a class. Most cases hand the Parcel to the
 * target's own constructor. The rest read fields here, either as a field block bounded by the end
 * position from ParcelReader.readHeader or as plain values in a fixed order that must match how
 * the object was written.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import coil.memory.MemoryCache$Key;

import com.google.android.exoplayer2.container.Mp4LocationData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;
import com.google.android.gms.identitycredentials.Credential;
import com.google.android.gms.identitycredentials.GetCredentialResponse;
import com.google.android.gms.identitycredentials.ImportCredentialsForDeviceSetupResponse;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle;
import com.google.android.gms.identitycredentials.RegisterCreationOptionsResponse;
import com.google.firebase.perf.session.PerfSession;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Selects the branch in both methods; it is set once and never changes.
     */
    public final byte type;

    public ParcelCreator2(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object obj = null;
        int validateObjectHeader;
        switch (this.type) {
            case (byte) 0:
                // readHeader returns the position where this object's fields end, and the loop
                // below reads until the Parcel reaches it.
                validateObjectHeader = ParcelReader.readHeader(parcel);
                Credential credential = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = parcel.readInt();
                    // The char cast keeps the low 16 bits of the field header as the id. For
                    // example, 0x00020001 gives 1 and is read, while 0x00020002 gives 2 and is
                    // skipped. A missing field 1 leaves null for the constructor, and a repeated
                    // one keeps the last copy.
                    if (((char) readHeader) != 1) {
                        ParcelReader.skipField(readHeader, parcel);
                    } else {
                        // Field 1 is read as a nested Credential through Credential.CREATOR.
                        credential = (Credential) ParcelReader.readParcelable(parcel, readHeader, Credential.CREATOR);
                        obj = credential;
                    }
                }
                // finishHeader receives the end position only after every field has been read or
                // skipped.
                ParcelReader.finishHeader(validateObjectHeader, parcel);
                return new GetCredentialResponse(credential);
            case (byte) 1:
                // Same field-block layout as tag 0, with field 1 read as a Bundle.
                validateObjectHeader = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader2 = parcel.readInt();
                    if (((char) readHeader2) != 1) {
                        ParcelReader.skipField(readHeader2, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(readHeader2, parcel);
                        obj = bundle;
                    }
                }
                ParcelReader.finishHeader(validateObjectHeader, parcel);
                return new GetRestoreCredentialRequest(bundle);
            case (byte) 2:
                // Same layout as tag 1, with a different result type.
                validateObjectHeader = ParcelReader.readHeader(parcel);
                Bundle bundle2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader3 = parcel.readInt();
                    if (((char) readHeader3) != 1) {
                        ParcelReader.skipField(readHeader3, parcel);
                    } else {
                        bundle2 = ParcelReader.readBundle(readHeader3, parcel);
                        obj = bundle2;
                    }
                }
                ParcelReader.finishHeader(validateObjectHeader, parcel);
                return new GetRestoreCredentialResponse(bundle2);
            case (byte) 3:
                // Classes built directly from the Parcel read their own fields, so the Parcel
                // position after this call depends on them.
                return new IcyHeaders(parcel);
            case (byte) 4:
                return new IcyInfo(parcel);
            case (byte) 5:
                // Same Bundle layout again, here for the import response.
                validateObjectHeader = ParcelReader.readHeader(parcel);
                Bundle bundle3 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader4 = parcel.readInt();
                    if (((char) readHeader4) != 1) {
                        ParcelReader.skipField(readHeader4, parcel);
                    } else {
                        bundle3 = ParcelReader.readBundle(readHeader4, parcel);
                        obj = bundle3;
                    }
                }
                ParcelReader.finishHeader(validateObjectHeader, parcel);
                return new ImportCredentialsForDeviceSetupResponse(bundle3);
            case (byte) 6:
                // The Parcel and the IntentSender are both required, since getClass() throws
                // NullPointerException on null. The Intent may be null, and the two ints follow it
                // in this exact order.
                parcel.getClass();
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                readParcelable.getClass();
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case (byte) 7:
                return new InternalFrame(parcel);
            case (byte) 8:
                return new MdtaMetadataEntry(parcel);
            case (byte) 9:
                return new MediaBrowserCompat$MediaItem(parcel);
            // This char label equals tag 10; the later char labels are the tags 12, 13, 16 and 18.
            case '\n':
                // Reads a framework MediaDescription and rebuilds the compat description from its
                // fields; a null read yields null instead of an object.
                Object createFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                if (createFromParcel != null) {
                    MediaDescription description = (MediaDescription) createFromParcel;
                    String id = MediaDescriptionApi21.getMediaId(description);
                    CharSequence title = MediaDescriptionApi21.getTitle(description);
                    CharSequence subtitle = MediaDescriptionApi21.getSubtitle(description);
                    CharSequence description2 = MediaDescriptionApi21.getDescriptionText(description);
                    Bitmap iconBitmap = MediaDescriptionApi21.getIconBitmap(description);
                    Uri iconUri = MediaDescriptionApi21.getIconUri(description);
                    Bundle extras = MediaDescriptionApi21.getExtras(description);
                    if (extras != null) {
                        // The extras are unwrapped before the media URI key is looked up in them.
                        extras = BundleApi21.unwrap(extras);
                    }
                    Uri uri = extras != null ? (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
                    // A media URI stored in the extras is taken out together with the null-bundle
                    // flag key. When the flag is present and those two keys are the only entries,
                    // the extras become null instead of an empty Bundle. For example, extras
                    // holding the URI, the flag and one other key keep only that other key.
                    if (uri != null) {
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else if (extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // Without a URI in the extras, the URI comes from the description itself
                    // through UriApi23.
                    if (uri == null) {
                        uri = UriApi23.getMediaUri(description);
                    }
                    // The constructor takes id, title, subtitle, description text, icon bitmap,
                    // icon URI, the cleaned extras and the URI, in that order.
                    MediaDescriptionCompat description3 = new MediaDescriptionCompat(id, title, subtitle, description2, iconBitmap, iconUri, extras, uri);
                    description3.i = description;
                    return description3;
                }
                return null;
            case (byte) 11:
                return new MediaMetadataCompat(parcel);
            case '\f':
                return new MediaSessionCompat$QueueItem(parcel);
            case '\r':
                // Passes a null class loader, so Parcel uses its default loader for the wrapped
                // object.
                return new MediaSessionCompat$Token(parcel.readParcelable(null));
            case (byte) 14:
                // Layout: a non-null key string, a count, then that many non-null key and value
                // string pairs. LinkedHashMap keeps the pairs in read order. A count of 0 gives an
                // empty map, and a negative count makes the LinkedHashMap constructor throw
                // IllegalArgumentException.
                String readString = parcel.readString();
                readString.getClass();
                int readInt = parcel.readInt();
                Map linkedHashMap = new LinkedHashMap(readInt);
                for (int i = 0; i < readInt; i++) {
                    String readString2 = parcel.readString();
                    readString2.getClass();
                    String readString3 = parcel.readString();
                    readString3.getClass();
                    linkedHashMap.put(readString2, readString3);
                }
                return new MemoryCache$Key(readString, linkedHashMap);
            case (byte) 15:
                return new Metadata(parcel);
            case '\u0010':
                return new MlltFrame(parcel);
            case (byte) 17:
                return new MotionPhotoMetadata(parcel);
            case '\u0012':
                return new Mp4LocationData(parcel);
            case (byte) 19:
                return new ParcelImpl(parcel);
            case (byte) 20:
                // Five ints are read straight into the fields; the order a, c, d, e, b must match
                // how they were written.
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                parcelableVolumeInfo.a = parcel.readInt();
                parcelableVolumeInfo.c = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                parcelableVolumeInfo.b = parcel.readInt();
                return parcelableVolumeInfo;
            case (byte) 21:
                // Field 1 holds a PendingIntent read through its CREATOR; other fields are
                // skipped, as in tag 0.
                validateObjectHeader = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader5 = parcel.readInt();
                    if (((char) readHeader5) != 1) {
                        ParcelReader.skipField(readHeader5, parcel);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readHeader5, PendingIntent.CREATOR);
                        obj = pendingIntent;
                    }
                }
                ParcelReader.finishHeader(validateObjectHeader, parcel);
                return new PendingGetCredentialHandle(pendingIntent);
            case (byte) 22:
                // Same layout as tag 21, here for the import handle.
                validateObjectHeader = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader6 = parcel.readInt();
                    if (((char) readHeader6) != 1) {
                        ParcelReader.skipField(readHeader6, parcel);
                    } else {
                        pendingIntent2 = (PendingIntent) ParcelReader.readParcelable(parcel, readHeader6, PendingIntent.CREATOR);
                        obj = pendingIntent2;
                    }
                }
                ParcelReader.finishHeader(validateObjectHeader, parcel);
                return new PendingImportCredentialsHandle(pendingIntent2);
            case (byte) 23:
                return new PerfSession(parcel);
            case (byte) 24:
                return new PictureFrame(parcel);
            case (byte) 25:
                return new PlaybackStateCompat(parcel);
            case (byte) 26:
                return new PrivFrame(parcel);
            case (byte) 27:
                return new PrivateCommand(parcel);
            case (byte) 28:
                // The int is read before the float, and that order is part of the format.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            default:
                // Any tag beyond 28 skips every field of the block and returns a response with no
                // data, leaving the Parcel positioned past this object.
                validateObjectHeader = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader) {
                    ParcelReader.skipField(parcel.readInt(), parcel);
                }
                ParcelReader.finishHeader(validateObjectHeader, parcel);
                return new RegisterCreationOptionsResponse();
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Keep these tags matched to createFromParcel. Each branch allocates an array of the class
        // that tag builds, with i null slots.
        switch (this.type) {
            case (byte) 0:
                return new GetCredentialResponse[i];
            case (byte) 1:
                return new GetRestoreCredentialRequest[i];
            case (byte) 2:
                return new GetRestoreCredentialResponse[i];
            case (byte) 3:
                return new IcyHeaders[i];
            case (byte) 4:
                return new IcyInfo[i];
            case (byte) 5:
                return new ImportCredentialsForDeviceSetupResponse[i];
            case (byte) 6:
                return new IntentSenderRequest[i];
            case (byte) 7:
                return new InternalFrame[i];
            case (byte) 8:
                return new MdtaMetadataEntry[i];
            case (byte) 9:
                return new MediaBrowserCompat$MediaItem[i];
            case '\n':
                return new MediaDescriptionCompat[i];
            case (byte) 11:
                return new MediaMetadataCompat[i];
            case '\f':
                return new MediaSessionCompat$QueueItem[i];
            case '\r':
                return new MediaSessionCompat$Token[i];
            case (byte) 14:
                return new MemoryCache$Key[i];
            case (byte) 15:
                return new Metadata[i];
            case '\u0010':
                return new MlltFrame[i];
            case (byte) 17:
                return new MotionPhotoMetadata[i];
            case '\u0012':
                return new Mp4LocationData[i];
            case (byte) 19:
                return new ParcelImpl[i];
            case (byte) 20:
                return new ParcelableVolumeInfo[i];
            case (byte) 21:
                return new PendingGetCredentialHandle[i];
            case (byte) 22:
                return new PendingImportCredentialsHandle[i];
            case (byte) 23:
                return new PerfSession[i];
            case (byte) 24:
                return new PictureFrame[i];
            case (byte) 25:
                return new PlaybackStateCompat[i];
            case (byte) 26:
                return new PrivFrame[i];
            case (byte) 27:
                return new PrivateCommand[i];
            case (byte) 28:
                return new RatingCompat[i];
            default:
                // Tags beyond 28 get RegisterCreationOptionsResponse arrays, matching the default
                // branch of createFromParcel.
                return new RegisterCreationOptionsResponse[i];
        }
    }
}
