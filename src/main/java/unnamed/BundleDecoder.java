/*
 * Most behaviour hangs on a byte $id fixed at construction. fromBundle turns a Bundle into one of
 * several media configuration objects, rank scores codec entries by name, and onApplyWindowInsets
 * copies system insets into a view's margins. Decoding cases feed one another: the media item case
 * decodes its nested bundles through other creators, and the local configuration case builds a
 * decoder with id 22 for its stream keys. evaluate, apply, isSkipped and a never read $id. The
 * static helpers cast objects or throw exceptions with messages built from their arguments.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.offline.StreamKey;
import com.mbridge.msdk.config.component.log.LogCpt;
import com.quaranex.meeff.activity.LoginBranchActivity;
import com.quaranex.meeff.activity.MainNoticeActivity;
import com.quaranex.meeff.activity.MatchedActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

public final class BundleDecoder implements BundleCreator, com.mbridge.msdk.tracker.f, InsetsDelegate, ByteSerializer, SignatureMatcher, Listener3, Mapper2, Listener7 {
    /**
     * Selects the branch run by fromBundle, rank, onConfigureTab and onApplyWindowInsets; a value
     * outside a method's listed cases falls to that method's default branch.
     */
    public final byte $id;

    /**
     * The id cannot change after construction because the field is final.
     */
    public BundleDecoder(byte b) {
        this.$id = b;
    }

    /**
     * Casts directly, so a non-null object of any other type raises ClassCastException, while null
     * passes through as null.
     */
    public static MeasurementManager asMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    /**
     * Same direct cast pattern as above, here to a codec performance point.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Builds the message from index and source, e.g. index 3 and source "row" give "Source
     * subfield 3 is present but null: row".
     */
    public static void throwNullSubfield(int index, Object source) {
        String message = "Source subfield " + index + " is present but null: " + source;
        throw new IllegalStateException(message);
    }

    /**
     * The message is prefix, then first, then second, joined with no separators; objects
     * contribute their toString, and null contributes "null".
     */
    public static void throwIllegalArgument(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    /**
     * Same concatenation with four values after the prefix, e.g. prefix "a=" with 1, ",b=", 2 and
     * "" gives "a=1,b=2".
     */
    public static void throwIllegalState(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Wraps the cause so its stack trace stays attached to the thrown IllegalStateException.
     */
    public static void throwIllegalStateWithCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * True when i2, i3 and i4 equal one of two fixed triples and, for that triple, either i5
     * equals its fixed fourth value or i is 2; every other combination gives false.
     */
    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }

    /**
     * Serializes the payload with the default PayloadWriter into a fresh byte stream; a null obj
     * fails at getClass, and an IOException is caught, so whatever bytes were written before it
     * are returned.
     */
    @Override
    public Object apply(Object obj) {
        Payload payload = (Payload) obj;
        payload.getClass();
        PayloadWriter payloadWriter = PayloadWriters.DEFAULT;
        payloadWriter.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            payloadWriter.write(payload, byteArrayOutputStream);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Scores a codec entry from its name. For id 14, names starting with either listed prefix
     * score 1, one specific decoder name scores -1 only when DeviceInfo2.sdkInt is below 26, and
     * everything else scores 0. Every other id scores 1 only for the first prefix, so a name
     * beginning "c2.android" scores 1 for id 14 but 0 otherwise.
     */
    @Override
    public int rank(Object obj) {
        byte b = this.$id;
        CodecEntry codecEntry = (CodecEntry) obj;
        switch (b) {
            case 14:
                String str = codecEntry.name;
                return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : (DeviceInfo2.sdkInt >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
            default:
                return codecEntry.name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    /**
     * Decodes the bundle into the type chosen by $id: 16 media item, 17 ads configuration, 18
     * clipping, 19 DRM, 20 live, 21 local configuration, 22 stream key, 23 request metadata, 24
     * subtitle, and any other id media metadata. Mandatory keys fail with NullPointerException
     * when absent; optional values fall back to null, fixed defaults or shared DEFAULT and EMPTY
     * instances.
     */
    @Override
    public BundleResult fromBundle(Bundle bundle) {
        switch (this.$id) {
            default:
                // Text fields are read as given, so an absent key leaves the builder field null.
                byte[] artworkCopy = null;
                MediaMetadataBuilder mediaMetadataBuilder = new MediaMetadataBuilder();
                mediaMetadataBuilder.title = bundle.getCharSequence(MediaMetadata.KEY_TITLE);
                mediaMetadataBuilder.artist = bundle.getCharSequence(MediaMetadata.KEY_ARTIST);
                mediaMetadataBuilder.albumTitle = bundle.getCharSequence(MediaMetadata.KEY_ALBUM_TITLE);
                mediaMetadataBuilder.albumArtist = bundle.getCharSequence(MediaMetadata.KEY_ALBUM_ARTIST);
                mediaMetadataBuilder.displayTitle = bundle.getCharSequence(MediaMetadata.KEY_DISPLAY_TITLE);
                mediaMetadataBuilder.subtitle = bundle.getCharSequence(MediaMetadata.KEY_SUBTITLE);
                mediaMetadataBuilder.description = bundle.getCharSequence(MediaMetadata.KEY_DESCRIPTION);
                // The artwork array is cloned so the metadata does not share the bundle's array;
                // the boxed data type stays null unless its key is present.
                byte[] artworkData = bundle.getByteArray(MediaMetadata.KEY_ARTWORK_DATA);
                Integer artworkDataType = bundle.containsKey(MediaMetadata.KEY_ARTWORK_DATA_TYPE) ? Integer.valueOf(bundle.getInt(MediaMetadata.KEY_ARTWORK_DATA_TYPE)) : null;
                if (artworkData != null) {
                    artworkCopy = (byte[]) artworkData.clone();
                }
                mediaMetadataBuilder.artworkData = artworkCopy;
                mediaMetadataBuilder.artworkDataType = artworkDataType;
                mediaMetadataBuilder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata.KEY_ARTWORK_URI);
                mediaMetadataBuilder.writer = bundle.getCharSequence(MediaMetadata.KEY_WRITER);
                mediaMetadataBuilder.composer = bundle.getCharSequence(MediaMetadata.KEY_COMPOSER);
                mediaMetadataBuilder.conductor = bundle.getCharSequence(MediaMetadata.KEY_CONDUCTOR);
                mediaMetadataBuilder.genre = bundle.getCharSequence(MediaMetadata.KEY_GENRE);
                mediaMetadataBuilder.compilation = bundle.getCharSequence(MediaMetadata.KEY_COMPILATION);
                mediaMetadataBuilder.artistSort = bundle.getCharSequence(MediaMetadata.KEY_ARTIST_SORT);
                mediaMetadataBuilder.extras = bundle.getBundle(MediaMetadata.KEY_EXTRAS);
                // Ratings are nested bundles decoded through ConstantsHolder.CREATOR; a missing
                // key or a null nested bundle leaves the rating unset.
                if (bundle.containsKey(MediaMetadata.KEY_USER_RATING)) {
                    Bundle userRatingBundle = bundle.getBundle(MediaMetadata.KEY_USER_RATING);
                    if (userRatingBundle != null) {
                        mediaMetadataBuilder.userRating = (ConstantsHolder) ConstantsHolder.CREATOR.fromBundle(userRatingBundle);
                    }
                }
                if (bundle.containsKey(MediaMetadata.KEY_OVERALL_RATING)) {
                    Bundle overallRatingBundle = bundle.getBundle(MediaMetadata.KEY_OVERALL_RATING);
                    if (overallRatingBundle != null) {
                        mediaMetadataBuilder.overallRating = (ConstantsHolder) ConstantsHolder.CREATOR.fromBundle(overallRatingBundle);
                    }
                }
                // Each numeric or boolean field is guarded by containsKey because getInt and
                // getBoolean return 0 and false for absent keys, which would otherwise be stored
                // as if they had been sent.
                if (bundle.containsKey(MediaMetadata.KEY_TRACK_NUMBER)) {
                    mediaMetadataBuilder.trackNumber = bundle.getInt(MediaMetadata.KEY_TRACK_NUMBER);
                }
                if (bundle.containsKey(MediaMetadata.KEY_TOTAL_TRACK_COUNT)) {
                    mediaMetadataBuilder.totalTrackCount = bundle.getInt(MediaMetadata.KEY_TOTAL_TRACK_COUNT);
                }
                if (bundle.containsKey(MediaMetadata.KEY_FOLDER_TYPE)) {
                    mediaMetadataBuilder.folderType = bundle.getInt(MediaMetadata.KEY_FOLDER_TYPE);
                }
                if (bundle.containsKey(MediaMetadata.KEY_IS_BROWSABLE)) {
                    mediaMetadataBuilder.isBrowsable = bundle.getBoolean(MediaMetadata.KEY_IS_BROWSABLE);
                }
                if (bundle.containsKey(MediaMetadata.KEY_IS_PLAYABLE)) {
                    mediaMetadataBuilder.isPlayable = bundle.getBoolean(MediaMetadata.KEY_IS_PLAYABLE);
                }
                if (bundle.containsKey(MediaMetadata.KEY_RECORDING_YEAR)) {
                    mediaMetadataBuilder.recordingYear = bundle.getInt(MediaMetadata.KEY_RECORDING_YEAR);
                }
                if (bundle.containsKey(MediaMetadata.KEY_RECORDING_MONTH)) {
                    mediaMetadataBuilder.recordingMonth = bundle.getInt(MediaMetadata.KEY_RECORDING_MONTH);
                }
                if (bundle.containsKey(MediaMetadata.KEY_RECORDING_DAY)) {
                    mediaMetadataBuilder.recordingDay = bundle.getInt(MediaMetadata.KEY_RECORDING_DAY);
                }
                if (bundle.containsKey(MediaMetadata.KEY_RELEASE_YEAR)) {
                    mediaMetadataBuilder.releaseYear = bundle.getInt(MediaMetadata.KEY_RELEASE_YEAR);
                }
                if (bundle.containsKey(MediaMetadata.KEY_RELEASE_MONTH)) {
                    mediaMetadataBuilder.releaseMonth = bundle.getInt(MediaMetadata.KEY_RELEASE_MONTH);
                }
                if (bundle.containsKey(MediaMetadata.KEY_RELEASE_DAY)) {
                    mediaMetadataBuilder.releaseDay = bundle.getInt(MediaMetadata.KEY_RELEASE_DAY);
                }
                if (bundle.containsKey(MediaMetadata.KEY_DISC_NUMBER)) {
                    mediaMetadataBuilder.discNumber = bundle.getInt(MediaMetadata.KEY_DISC_NUMBER);
                }
                if (bundle.containsKey(MediaMetadata.KEY_TOTAL_DISC_COUNT)) {
                    mediaMetadataBuilder.totalDiscCount = bundle.getInt(MediaMetadata.KEY_TOTAL_DISC_COUNT);
                }
                if (bundle.containsKey(MediaMetadata.KEY_MEDIA_TYPE)) {
                    mediaMetadataBuilder.mediaType = bundle.getInt(MediaMetadata.KEY_MEDIA_TYPE);
                }
                // Builder fields not assigned above keep whatever the builder already holds.
                return new MediaMetadata(mediaMetadataBuilder);
            case 16:
                // An absent id becomes the empty string; each nested bundle is decoded through its
                // creator, with the matching DEFAULT when absent, except the local configuration,
                // which stays null.
                String mediaId = bundle.getString(MediaItem.KEY_MEDIA_ID, "");
                mediaId.getClass();
                Bundle liveBundle = bundle.getBundle(MediaItem.KEY_LIVE_CONFIGURATION);
                LiveConfiguration liveConfiguration = liveBundle == null ? LiveConfiguration.DEFAULT : (LiveConfiguration) LiveConfiguration.CREATOR.fromBundle(liveBundle);
                Bundle metadataBundle = bundle.getBundle(MediaItem.KEY_MEDIA_METADATA);
                MediaMetadata mediaMetadata = metadataBundle == null ? MediaMetadata.DEFAULT : (MediaMetadata) MediaMetadata.CREATOR.fromBundle(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(MediaItem.KEY_CLIPPING_CONFIGURATION);
                ClippingConfig clippingConfig = clippingBundle == null ? ClippingConfig.DEFAULT : (ClippingConfig) ClippingConfiguration.CREATOR.fromBundle(clippingBundle);
                Bundle requestBundle = bundle.getBundle(MediaItem.KEY_REQUEST_METADATA);
                RequestMetadata requestMetadata = requestBundle == null ? RequestMetadata.DEFAULT : (RequestMetadata) RequestMetadata.CREATOR.fromBundle(requestBundle);
                Bundle localBundle = bundle.getBundle(MediaItem.KEY_LOCAL_CONFIGURATION);
                return new MediaItem(mediaId, clippingConfig, localBundle == null ? null : (LocalConfiguration) LocalConfiguration.CREATOR.fromBundle(localBundle), liveConfiguration, mediaMetadata, requestMetadata);
            case 17:
                // The ad tag URI is mandatory: getClass throws NullPointerException when it is
                // absent, before the binding is built.
                Uri adTagUri = (Uri) bundle.getParcelable(AdsConfiguration.KEY_AD_TAG_URI);
                adTagUri.getClass();
                MessageItemBinding messageItemBinding = new MessageItemBinding((byte) 14, false);
                messageItemBinding.context = adTagUri;
                return new AdsConfiguration(messageItemBinding);
            case 18:
                ClippingConfigBuilder clippingConfigBuilder = new ClippingConfigBuilder();
                ClippingConfiguration clippingDefaults = ClippingConfiguration.DEFAULT;
                // Absent keys take the values of ClippingConfiguration.DEFAULT. Start must be at
                // least 0 and end either Long.MIN_VALUE or at least 0, each condition passed to
                // BundleUtils.checkCondition before the value is stored.
                long startPositionUs = bundle.getLong(ClippingConfiguration.KEY_START_POSITION_US, clippingDefaults.startPositionUs);
                BundleUtils.checkCondition(startPositionUs >= 0);
                clippingConfigBuilder.startPositionUs = startPositionUs;
                long endPositionUs = bundle.getLong(ClippingConfiguration.KEY_END_POSITION_US, clippingDefaults.endPositionUs);
                BundleUtils.checkCondition(endPositionUs == Long.MIN_VALUE || endPositionUs >= 0);
                clippingConfigBuilder.endPositionUs = endPositionUs;
                clippingConfigBuilder.relativeToLiveWindow = bundle.getBoolean(ClippingConfiguration.KEY_RELATIVE_TO_LIVE_WINDOW, clippingDefaults.relativeToLiveWindow);
                clippingConfigBuilder.relativeToDefaultPosition = bundle.getBoolean(ClippingConfiguration.KEY_RELATIVE_TO_DEFAULT_POSITION, clippingDefaults.relativeToDefaultPosition);
                clippingConfigBuilder.startsAtKeyFrame = bundle.getBoolean(ClippingConfiguration.KEY_STARTS_AT_KEY_FRAME, clippingDefaults.startsAtKeyFrame);
                return new ClippingConfig(clippingConfigBuilder);
            case 19:
                // The UUID is mandatory: a missing key throws NullPointerException at getClass,
                // and a malformed string makes UUID.fromString throw IllegalArgumentException.
                String uuidString = bundle.getString(DrmConfiguration.KEY_UUID);
                uuidString.getClass();
                UUID scheme = UUID.fromString(uuidString);
                Uri licenseUri = (Uri) bundle.getParcelable(DrmConfiguration.KEY_LICENSE_URI);
                BaseBundle emptyBundle = Bundle.EMPTY;
                // A missing header bundle is replaced by Bundle.EMPTY, which the identity check
                // below maps straight to the shared empty dictionary without copying.
                BaseBundle headersBundle = bundle.getBundle(DrmConfiguration.KEY_LICENSE_REQUEST_HEADERS);
                if (headersBundle == null) {
                    headersBundle = emptyBundle;
                }
                RegularDictionary emptyHeaders = RegularDictionary.EMPTY;
                ImmutableDictionary headers;
                if (headersBundle == emptyBundle) {
                    headers = emptyHeaders;
                } else {
                    HashMap headerMap = new HashMap<>();
                    if (headersBundle != emptyBundle) {
                        // Only string values are kept: a key whose getString result is null is
                        // skipped, so the header dictionary never holds null values.
                        for (String key : headersBundle.keySet()) {
                            String value = headersBundle.getString(key);
                            if (value != null) {
                                headerMap.put(key, value);
                            }
                        }
                    }
                    headers = ImmutableDictionary.copyOf(headerMap);
                }
                // The three flags default to false, and a missing forced-track list is replaced by
                // an empty list before copying.
                boolean multiSession = bundle.getBoolean(DrmConfiguration.KEY_MULTI_SESSION, false);
                boolean forceDefaultLicenseUri = bundle.getBoolean(DrmConfiguration.KEY_FORCE_DEFAULT_LICENSE_URI, false);
                boolean playClearContentWithoutKey = bundle.getBoolean(DrmConfiguration.KEY_PLAY_CLEAR_CONTENT_WITHOUT_KEY, false);
                ArrayList emptyTracks = new ArrayList<>();
                ArrayList<Integer> trackList = bundle.getIntegerArrayList(DrmConfiguration.KEY_FORCED_SESSION_TRACKS);
                ImmutableSequence forcedTracks = ImmutableSequence.copyOf(trackList != null ? trackList : emptyTracks);
                byte[] keySetId = bundle.getByteArray(DrmConfiguration.KEY_KEY_SET_ID);
                DrmConfigurationBuilder drmBuilder = new DrmConfigurationBuilder(0);
                drmBuilder.scheme = scheme;
                drmBuilder.licenseRequestHeaders = emptyHeaders;
                drmBuilder.forcedSessionTrackTypes = ImageOptions.EMPTY;
                drmBuilder.licenseUri = licenseUri;
                drmBuilder.licenseRequestHeaders = ImmutableDictionary.copyOf(headers);
                drmBuilder.multiSession = multiSession;
                drmBuilder.playClearContentWithoutKey = playClearContentWithoutKey;
                drmBuilder.forceDefaultLicenseUri = forceDefaultLicenseUri;
                drmBuilder.forcedSessionTrackTypes = ImmutableSequence.copyOf(forcedTracks);
                // The key set id is copied with Arrays.copyOf, so later writes to the bundle's
                // array do not reach the configuration.
                drmBuilder.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
                return new DrmConfiguration(drmBuilder);
            case 20:
                // Each absent key falls back to one fixed default per type: -9223372036854775807
                // for the three offsets and -3.4028235E38 for the two speeds.
                return new LiveConfiguration(bundle.getLong(LiveConfiguration.KEY_TARGET_OFFSET_MS, -9223372036854775807L), bundle.getLong(LiveConfiguration.KEY_MIN_OFFSET_MS, -9223372036854775807L), bundle.getLong(LiveConfiguration.KEY_MAX_OFFSET_MS, -9223372036854775807L), bundle.getFloat(LiveConfiguration.KEY_MIN_PLAYBACK_SPEED, -3.4028235E38f), bundle.getFloat(LiveConfiguration.KEY_MAX_PLAYBACK_SPEED, -3.4028235E38f));
            case 21:
                // The DRM and ads sub-configurations are optional and become null when their
                // bundles are absent.
                Bundle drmBundle = bundle.getBundle(LocalConfiguration.KEY_DRM_CONFIGURATION);
                DrmConfiguration drmConfiguration = drmBundle == null ? null : (DrmConfiguration) DrmConfiguration.CREATOR.fromBundle(drmBundle);
                Bundle adsBundle = bundle.getBundle(LocalConfiguration.KEY_ADS_CONFIGURATION);
                AdsConfiguration adsConfiguration = adsBundle != null ? (AdsConfiguration) AdsConfiguration.CREATOR.fromBundle(adsBundle) : null;
                ArrayList streamKeyList = bundle.getParcelableArrayList(LocalConfiguration.KEY_STREAM_KEYS);
                ImageOptions streamKeys;
                // Stream keys go to ContentRendererHelper.mapAll with a fresh decoder of id 22,
                // and subtitles with SubtitleConfiguration.CREATOR_DECODER; a missing list becomes
                // ImageOptions.EMPTY.
                if (streamKeyList == null) {
                    ListCursor emptyCursor = ImmutableSequence.EMPTY_CURSOR;
                    streamKeys = ImageOptions.EMPTY;
                } else {
                    streamKeys = ContentRendererHelper.mapAll(new BundleDecoder((byte) 22), streamKeyList);
                }
                ArrayList subtitleList = bundle.getParcelableArrayList(LocalConfiguration.KEY_SUBTITLE_CONFIGURATIONS);
                ImageOptions subtitleConfigurations;
                if (subtitleList == null) {
                    ListCursor emptyCursor = ImmutableSequence.EMPTY_CURSOR;
                    subtitleConfigurations = ImageOptions.EMPTY;
                } else {
                    subtitleConfigurations = ContentRendererHelper.mapAll(SubtitleConfiguration.CREATOR_DECODER, subtitleList);
                }
                // The URI is mandatory, and Objects.requireNonNull throws NullPointerException
                // without it; the MIME type and custom cache key may be null.
                return new LocalConfiguration(Objects.requireNonNull((Uri) bundle.getParcelable(LocalConfiguration.KEY_URI)), bundle.getString(LocalConfiguration.KEY_MIME_TYPE), drmConfiguration, adsConfiguration, streamKeys, bundle.getString(LocalConfiguration.KEY_CUSTOM_CACHE_KEY), subtitleConfigurations);
            case 22:
                // Each of the three ints defaults to 0 when its key is absent.
                return new StreamKey(bundle.getInt(StreamKey.d, 0), bundle.getInt(StreamKey.e, 0), bundle.getInt(StreamKey.f, 0));
            case 23:
                // All three fields are optional and stay null when their keys are absent.
                AdRequestHandler adRequestHandler = new AdRequestHandler((byte) 17, false);
                adRequestHandler.client = (Uri) bundle.getParcelable(RequestMetadata.KEY_URI);
                adRequestHandler.runningAd = bundle.getString(RequestMetadata.KEY_MIME_TYPE);
                adRequestHandler.options = bundle.getBundle(RequestMetadata.KEY_EXTRAS);
                return new RequestMetadata(adRequestHandler);
            case 24:
                // Only the URI is mandatory, since getClass throws when it is absent; both flag
                // sets default to 0 and the text fields to null.
                Uri subtitleUri = (Uri) bundle.getParcelable(SubtitleConfiguration.KEY_URI);
                subtitleUri.getClass();
                String subtitleMimeType = bundle.getString(SubtitleConfiguration.KEY_MIME_TYPE);
                String subtitleLanguage = bundle.getString(SubtitleConfiguration.KEY_LANGUAGE);
                int selectionFlags = bundle.getInt(SubtitleConfiguration.KEY_SELECTION_FLAGS, 0);
                int roleFlags = bundle.getInt(SubtitleConfiguration.KEY_ROLE_FLAGS, 0);
                String subtitleLabel = bundle.getString(SubtitleConfiguration.KEY_LABEL);
                String subtitleId = bundle.getString(SubtitleConfiguration.KEY_ID);
                SubtitleConfigurationBuilder subtitleConfigurationBuilder = new SubtitleConfigurationBuilder();
                subtitleConfigurationBuilder.uri = subtitleUri;
                subtitleConfigurationBuilder.mimeType = subtitleMimeType;
                subtitleConfigurationBuilder.language = subtitleLanguage;
                subtitleConfigurationBuilder.selectionFlags = selectionFlags;
                subtitleConfigurationBuilder.roleFlags = roleFlags;
                subtitleConfigurationBuilder.label = subtitleLabel;
                subtitleConfigurationBuilder.id = subtitleId;
                return new SubtitleConfiguration(subtitleConfigurationBuilder);
        }
    }

    /**
     * Constant false, regardless of $id.
     */
    @Override
    public boolean isSkipped() {
        return false;
    }

    /**
     * Passes the argument to LogCpt.s and returns its answer unchanged.
     */
    @Override
    public boolean a(com.mbridge.msdk.tracker.e eVar) {
        return LogCpt.s(eVar);
    }

    /**
     * Ignores the tab and its position; the only work is reading one static field, chosen by
     * whether $id is 7 or any other value.
     */
    @Override
    public void onConfigureTab(TabViewState tabViewState, int i) {
        int variant = this.$id;
        switch (variant) {
            case 7:
                int loginMarker = LoginBranchActivity.classMarker;
                return;
            default:
                int noticeMarker = MainNoticeActivity.classMarker;
                return;
        }
    }

    /**
     * Copies insets from getInsets(519) into the view's margins: id 5 sets the top margin, id 6
     * the bottom one, and any other id the top one, so an inset top of 63 px becomes topMargin 63.
     * The view's layout params must be MarginLayoutParams, or the cast throws ClassCastException.
     * setLayoutParams is called again so the view lays out with the new margin, and the insets
     * object is returned as received.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        byte b = this.$id;
        Insets insets = windowInsetsCompat.impl.getInsets(519);
        switch (b) {
            case 5:
                int topMarker = LoginBranchActivity.classMarker;
                ViewGroup.MarginLayoutParams topParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                topParams.topMargin = insets.top;
                v.setLayoutParams(topParams);
                return windowInsetsCompat;
            case 6:
                int bottomMarker = LoginBranchActivity.classMarker;
                ViewGroup.MarginLayoutParams bottomParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                bottomParams.bottomMargin = insets.bottom;
                v.setLayoutParams(bottomParams);
                return windowInsetsCompat;
            default:
                ViewGroup.MarginLayoutParams matchedParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                matchedParams.topMargin = insets.top;
                v.setLayoutParams(matchedParams);
                return windowInsetsCompat;
        }
    }
}
