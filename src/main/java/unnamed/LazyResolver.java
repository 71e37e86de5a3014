/*
 * Runs one of many branches chosen by a byte code fixed at construction. invoke casts the stored
 * target to the type that code expects, then returns it, calls its own invoke, or builds a value
 * from it. Results include view-model owners, fragments, a blended color, a grouped multi-value
 * map, network log text, an identity error, decoded unsigned shorts and a data store. Several
 * codes expect another LazyResolver as target, so resolvers can be chained.
 */
package unnamed;

import android.content.Context;

import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationDetectorFragment;
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationIntroFragment;

import java.util.ArrayList;

import kotlin.UShortArray;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;
import okhttp3.HttpUrl;

public final class LazyResolver implements Function0 {

    /**
     * Selects the branch in invoke; values 0 to 25 have their own case, and every other value
     * falls to the data store branch.
     */
    public final byte kind;
    /**
     * Target for the chosen branch, cast per kind, so a target of the wrong type makes invoke
     * throw ClassCastException.
     */
    public final Object cache;

    public LazyResolver(Object target, byte kind) {
        this.kind = kind;
        this.cache = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object target = this.cache;
        switch (kind) {
            case 0:
                return (ViewModelOwner) ((OwnerProducer) target).invoke();
            case 1: {
                // Interpolates between the two colors in the interpolation color space
                ColorPair colors = ((ColorAnimationSource) target).colors;
                long start = colors.first;
                long end = colors.second;
                CubicEasing easing = EasingDefaults.standard;
                // Starts at 0 and takes the eased value only within 0..1: a negative result leaves
                // 0, and anything above 1 becomes 1.
                float fraction = 0.0F;
                float eased = easing.transform(0.0F);
                ColorSpace space = ColorSpaces.interpolationSpace;
                long startColor = Color2.convert(start, space);
                long endColor = Color2.convert(end, space);
                float startAlpha = Color2.getAlpha(startColor);
                float startRed = Color2.getRed(startColor);
                float startGreen = Color2.getGreen(startColor);
                float startBlue = Color2.getBlue(startColor);
                float endAlpha = Color2.getAlpha(endColor);
                float endRed = Color2.getRed(endColor);
                float endGreen = Color2.getGreen(endColor);
                float endBlue = Color2.getBlue(endColor);
                if (!(eased < 0.0F)) {
                    fraction = eased;
                }
                if (fraction > 1.0F) {
                    fraction = 1.0F;
                }
                // Each channel is end*fraction + start*(1-fraction), e.g. fraction 0.25 with red
                // going 0.2 to 0.6 gives 0.15+0.15 = 0.3; the mix is converted back to the end
                // color's space.
                float inverse = 1.0F - fraction;
                long mixed = Color2.convert(AtomicBase.color(endRed * fraction + startRed * inverse, endGreen * fraction + startGreen * inverse, endBlue * fraction + startBlue * inverse, fraction * endAlpha + inverse * startAlpha, space),
                        Color2.getColorSpace(end));
                return new Color2(mixed);
            }
            case 2:
                return (ViewModelOwner) ((FragmentOwnerLambda) target).invoke();
            case 3:
                return (FaceVerificationDetectorFragment) target;
            case 4:
                // Delegates to another resolver, so a chain unwinds here until some link returns
                // an owner.
                return (ViewModelOwner) ((LazyResolver) target).invoke();
            case 5:
                return (FaceVerificationIntroFragment) target;
            case 6:
                return (ViewModelOwner) ((LazyResolver) target).invoke();
            case 7: {
                ArrayList entries = ((KeyedEntryList) target).entries;
                int size = entries.size();
                // Entries with an objectKey are grouped under a CompositeKey of the int key and
                // that object, others under the boxed int alone, so one int with and without an
                // objectKey lands in separate groups.
                KeyedMap map = new KeyedMap(size);
                int count = entries.size();
                for (int i = 0; i < count; i++) {
                    KeyedEntry entry = (KeyedEntry) entries.get(i);
                    Object objectKey = entry.objectKey;
                    int key = entry.key;
                    MultiValueMap.addValue(map, objectKey != null ? new CompositeKey(Integer.valueOf(key), entry.objectKey) : Integer.valueOf(key), entry);
                }
                return new MultiValueMap(map);
            }
            case 8:
                // Cases 8 to 11 only build log message text from the target.
                return "dns query: domain=".concat((String) target);
            case 9:
                return "proxy select start: url=" + (HttpUrl) target;
            case 10:
                return "response headers end: contentLengthHeader=" + (Long) target;
            case 11:
                return "TLS connect end: handshake=" + (Handshake) target;
            case 12:
                return "Attempting to resolve identity from " + (IdentitySource) target;
            case 13:
                // The exception is returned as the function's value, not thrown.
                return new IdentityResolutionException("No identity could be resolved from the chain: " + (IdentitySourceChain) target, null);
            case 14: {
                // Decodes the bytes as big-endian 16-bit values
                byte[] bytes = ((RawData) target).bytes;
                // Count rounds down, so an odd trailing byte is dropped.
                int count = bytes.length / 2;
                short[] values = new short[count];
                for (int i = 0; i < count; i++) {
                    int offset = i << 1;
                    if (offset > bytes.length - 2) {
                        CoroutineLogger.fail("Check failed.");
                        return null;
                    }
                    // High byte first: bytes 0x01, 0x02 give 0x0102, which is 258; masking with
                    // 0xFF stops negative bytes from sign-extending.
                    values[i] = (short) ((bytes[offset] & 0xFF) << 8 | bytes[offset + 1] & 0xFF);
                }
                return new UShortArray(values);
            }
            case 15:
                return (FragmentVisitorContact) target;
            case 16:
                return (ViewModelOwner) ((LazyResolver) target).invoke();
            case 17:
                return (ViewModelOwner) ((ViewModelStoreOwnerProvider) target).invoke();
            case 18:
                return (ViewModelOwner) ((OwnerSupplier) target).invoke();
            case 19:
                return (ViewModelOwner) ((OwnerLambda) target).invoke();
            case 20:
                return (ExploreFragment2) target;
            case 21:
                return (ViewModelOwner) ((LazyResolver) target).invoke();
            case 22:
                return (VisitorDashboardFragment) target;
            case 23:
                return (ViewModelOwner) ((LazyResolver) target).invoke();
            case 24:
                return (ViewModelOwner) ((FragmentLookup) target).invoke();
            case 25:
                return (ViewModelOwner) ((FragmentLookup) target).invoke();
            default:
                // Reached by any kind outside 0 to 25, with the target used as the Context for the
                // named protobuf file.
                return DataStoreFactory.create((Context) target, "ad_quality_data.pb");
        }
    }
}
