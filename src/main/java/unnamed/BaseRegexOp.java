/*
 * Collects unrelated static helpers: MPEG audio frame sizing from header bits and lookup tables,
 * word shingles with a modular polynomial hash and a bounded queue of top candidates, lenient
 * string formatting, network and night-mode queries, and Compose helpers that keep values in a
 * ComposerImpl's remembered slots. The bitrate and sample-rate tables are filled once during class
 * initialization and are read by frameLength. hashShingles and modPow both work modulo 1073807359,
 * and offerTopCandidate keeps the best ShingleCandidate entries in a PriorityQueue owned by the
 * caller. Subclasses supply onFontLoaded and may override the empty onStatusChanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import co.vellezo.offerwall.model.enums.AONetworkState;

import com.google.android.gms.ads.internal.util.client.zzo;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.PriorityQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;

public abstract class BaseRegexOp
{
    public static final ContentFunction defaultProtocol;
    public static final ContentFunction defaultDecoder;
    public static final String[] mimeTypes;
    /**
     * Sample rates for MPEG-1, indexed by the two-bit sample-rate field 0 to 2; frameLength halves
     * them for version 2 and quarters them for version 0.
     */
    public static final int[] sampleRates;
    public static final int[] mpeg1Layer1Bitrates;
    public static final int[] mpeg2Layer1Bitrates;
    public static final int[] mpeg1Layer2Bitrates;
    public static final int[] mpeg1Layer3Bitrates;
    public static final int[] mpeg2Layer3Bitrates;
    public static final HolderLambda defaultHolder;
    
    static {
        defaultProtocol = new ContentFunction(954879418, new ContentBody((byte)16), false);
        defaultDecoder = new ContentFunction(1918065384, new ContentBody((byte)17), false);
        mimeTypes = new String[] {
                "audio/mpeg-L1",
                "audio/mpeg-L2",
                "audio/mpeg"
        };
        sampleRates = new int[] {
                44100,
                48000,
                32000 };
// Each bitrate table has 14 entries, matching bitrate indexes 1 to 14; frameLength rejects indexes
// 0 and 15 and subtracts one before the lookup.
mpeg1Layer1Bitrates = new int[] {
        32000,
        64000,
        96000,
        128000,
        160000,
        192000,
        224000,
        256000,
        288000,
        320000,
        352000,
        384000,
        416000,
        448000 };
mpeg2Layer1Bitrates = new int[] {
        32000,
        48000,
        56000,
        64000,
        80000,
        96000,
        112000,
        128000,
        144000,
        160000,
        176000,
        192000,
        224000,
        256000 };
// Used for Layer II only when the version field is 3.
mpeg1Layer2Bitrates = new int[] {
        32000,
        48000,
        56000,
        64000,
        80000,
        96000,
        112000,
        128000,
        160000,
        192000,
        224000,
        256000,
        320000,
        384000 };
// Used for Layer III only when the version field is 3.
mpeg1Layer3Bitrates = new int[] {
        32000,
        40000,
        48000,
        56000,
        64000,
        80000,
        96000,
        112000,
        128000,
        160000,
        192000,
        224000,
        256000,
        320000 };
// Shared by Layer II and Layer III whenever the version field is not 3.
mpeg2Layer3Bitrates = new int[] {
        8000,
        16000,
        24000,
        32000,
        40000,
        48000,
        56000,
        64000,
        80000,
        96000,
        112000,
        128000,
        144000,
        160000 };
defaultHolder = new HolderLambda((byte)21);
    }
    
    public BaseRegexOp() {
    }
    
    /**
     * Joins count consecutive words starting at start, separated by single spaces, e.g.
     * ["a","b","c","d"] with start 1 and count 2 gives "b c". When start + count exceeds the array
     * length, it logs through zzo.zzf and returns the empty string instead of throwing.
     */
    public static String buildShingle(final String[] array, final int start, final int count) {
        if (array.length < start + count) {
            final int zza = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzf("Unable to construct shingle");
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        // Appends every word but the last with a trailing space, then appends the last word alone,
        // so the result never ends with a space.
        for (int last = start + (count - 1), i = start; i < last; ++i) {
            sb.append(array[i]);
            sb.append(' ');
        }
        sb.append(array[start + (count - 1)]);
        return sb.toString();
    }
    
    // Modular exponentiation by squaring: base^exponent mod 1073807359.
    public static long modPow(final int exponent, final long base) {
        // The exponent must be at least 1, because 0 halves to 0 on every call and never reaches
        // this base case. Trace of modPow(5, 3): 5 is odd, so the result is modPow(2, 9) * 3;
        // modPow(2, 9) is even and returns modPow(1, 81) = 81; the result is 243 = 3^5.
        if (exponent == 1) {
            return base;
        }
        final int half = exponent >> 1;
        // A base below the modulus keeps base * base under about 1.2e18, which is inside long
        // range; a larger base can overflow before the reduction.
        final long squared = base * base % 1073807359L;
        if ((exponent & 0x1) == 0x0) {
            return modPow(half, squared) % 1073807359L;
        }
        // An odd exponent multiplies in one more factor of base after the squared half has been
        // reduced.
        return modPow(half, squared) % 1073807359L * base % 1073807359L;
    }
    
    /**
     * Polynomial hash over the first count strings, in array order. Each string's murmurHash3
     * value plus 2147483647, reduced mod 1073807359, is one digit, and the running hash is
     * multiplied by 16785407 before each new digit is added. array[0] is hashed even when count is
     * 0 or 1, so the array must not be empty.
     */
    public static long hashShingles(final String[] array, final int count) {
        long hash = (2147483647L + AnimatableFactory.murmurHash3(array[0])) % 1073807359L;
        for (int i = 1; i < count; ++i) {
            hash = (hash * 16785407L % 1073807359L + (2147483647L + AnimatableFactory.murmurHash3(array[i])) % 1073807359L) % 1073807359L;
        }
        return hash;
    }
    
    /**
     * Restartable composable. Bits 0x6 of n describe contentScope and bits 0x30 describe
     * applyFlowTransform. When the caller leaves a pair at zero, the method compares the argument
     * itself and sets 4 or 32 if it changed, or 2 or 16 if it did not.
     */
    public static final void ComposeContent(final ContentScope contentScope, final Function1 applyFlowTransform, final Composer composer, final int n) {
        final ComposerImpl composer2 = (ComposerImpl)composer;
        composer2.startRestartGroup(-932836462);
        int flag = n;
        if ((n & 0x6) == 0x0) {
            if (composer2.changed(contentScope)) {
                flag = 4;
            }
            else {
                flag = 2;
            }
            flag |= n;
        }
        if ((flag & 0x30) == 0x0) {
            final int bit;
            if (composer2.changedInstance(applyFlowTransform)) {
                bit = 32;
            }
            else {
                bit = 16;
            }
            flag |= bit;
        }
        // The second argument is false only when flag & 0x13 equals 0x12: the scope is unchanged
        // (2), the function is unchanged (16) and bit 0 is clear. For example, n = 0 with both
        // arguments unchanged gives flag 0x12, so shouldExecute receives false.
        if (composer2.shouldExecute(flag & 0x1, (flag & 0x13) != 0x12)) {
            final ContentScope applyFlowTransform2 = ClientCall.applyFlowTransform(contentScope, applyFlowTransform);
            DocumentSerializer.renderEmptyBlock(composer2, applyFlowTransform2);
        }
        else {
            composer2.skipToGroupEnd();
        }
        final ComposerScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The restart block captures the original arguments and the unmodified n, so a later
            // recomposition repeats the call with the same inputs.
            scope.block = new DispatchingFunction2(contentScope, applyFlowTransform, n, (byte)1);
        }
    }
    
    public static final SerialDescriptorImpl lenientSerializer(final String s, final KSerializer kSerializer) {
        return new SerialDescriptorImpl(s, new SerializerHolder(kSerializer));
    }
    
    /**
     * Looks only at the active network. The Wi-Fi transport is checked before cellular, so a
     * network with both reports WIFI. A missing ConnectivityManager, active network or
     * capabilities object yields NONE, and so does any other transport such as Ethernet.
     */
    public static final AONetworkState getNetworkState(final Context context) {
        // A null context throws NullPointerException here, before any lookup.
        context.getClass();
        ConnectivityManager connectivityManager;
        final Object systemService = context.getSystemService("connectivity");
        if (systemService instanceof ConnectivityManager) {
            connectivityManager = (ConnectivityManager)systemService;
        }
        else {
            connectivityManager = null;
        }
        if (connectivityManager == null) {
            return AONetworkState.NONE;
        }
        final Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return AONetworkState.NONE;
        }
        final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return AONetworkState.NONE;
        }
        // Transport values 1 and 0 are NetworkCapabilities.TRANSPORT_WIFI and TRANSPORT_CELLULAR.
        if (networkCapabilities.hasTransport(1)) {
            return AONetworkState.WIFI;
        }
        if (networkCapabilities.hasTransport(0)) {
            return AONetworkState.CELLULAR;
        }
        return AONetworkState.NONE;
    }
    
    /**
     * Returns a state seeded with the flow's current value and keeps a lifecycle-bound producer
     * for it. Three remembered slots are read in a fixed sequence: the producer, rebuilt when the
     * lifecycle, STARTED, the empty context or the flow changes; the state, created once; and the
     * effect launcher, recreated when any of the four keys changes. Reordering these reads would
     * pair values with the wrong slots.
     */
    public static final MutableStateRef observeLifecycleState(final DataFlow dataFlow, final Composer composer) {
        final Object[] keys = new Object[4];
        keys[0] = dataFlow;
        final LifecycleOwner lifecycleOwner = (LifecycleOwner)((ComposerImpl)composer).consume(LifecycleLocals.localLifecycleOwner);
        final LifecycleState started = LifecycleState.STARTED;
        final EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        final Object value = dataFlow.getValue();
        final JobHandle lifecycle = lifecycleOwner.getLifecycle();
        keys[1] = lifecycle;
        keys[2] = started;
        keys[3] = emptyContext;
        final ComposerImpl composer2 = (ComposerImpl)composer;
        final boolean changed = composer2.changedInstance(lifecycle) | composer2.changed(started.ordinal()) | composer2.changedInstance(emptyContext) | composer2.changedInstance(dataFlow);
        Object m = composer2.rememberedValue();
        final QueryParamsCompanion default_SETTING = ConstantHolder.DEFAULT_SETTING;
        // DEFAULT_SETTING marks a slot that holds nothing yet, so the first composition always
        // builds the value.
        if (changed || m == default_SETTING) {
            final SuspendDispatchLambda2 k0 = new SuspendDispatchLambda2(lifecycle, started, emptyContext, dataFlow, null, (byte)0);
            composer2.updateRememberedValue(k0);
            m = k0;
        }
        final Function2 producer = (Function2)m;
        Object m2 = composer2.rememberedValue();
        if (m2 == default_SETTING) {
            // The state is built only when its slot is empty, so later compositions keep it even
            // if a different flow object is passed.
            m2 = androidx.compose.runtime.e.e(value);
            composer2.updateRememberedValue(m2);
        }
        final MutableStateRef mutableState = (MutableStateRef)m2;
        final Object[] copy = Arrays.copyOf(keys, 4);
        final boolean dirty = composer2.changedInstance(producer);
        Object m3 = composer2.rememberedValue();
        if (dirty || m3 == default_SETTING) {
            m3 = new SuspendStateLambda(producer, mutableState, null, (byte)2);
            composer2.updateRememberedValue(m3);
        }
        final Function2 function2 = (Function2)m3;
        final CoroutineContext coroutineContext = composer2.coroutineContext;
        final Object[] effectKeys = Arrays.copyOf(copy, copy.length);
        // Compares the key count first and then each key, so adding or removing a key also counts
        // as a change.
        boolean keysChanged = composer2.changed(effectKeys.length);
        for (int length = effectKeys.length, i = 0; i < length; ++i) {
            keysChanged |= composer2.changed(effectKeys[i]);
        }
        final Object m4 = composer2.rememberedValue();
        if (keysChanged || m4 == default_SETTING) {
            // The launcher receives the composition's coroutine context and the SuspendStateLambda
            // that links the producer to the state.
            composer2.updateRememberedValue(new EffectLauncher(coroutineContext, function2));
        }
        return mutableState;
    }
    
    /**
     * Fills an empty copy slot by slot from the source. The loop bound is the copy's size, so the
     * source must hold at least that many entries.
     */
    public static final ScopeContext duplicate(final ScopeContext scopeContext) {
        final ScopeContext c = scopeContext.copyEmpty();
        for (int b = c.size(), i = 0; i < b; ++i) {
            c.set(scopeContext.get(i), i);
        }
        return c;
    }
    
    public static final boolean longsEqual(final long first, final long second) {
        return first == second;
    }
    
    public static final boolean isNightMode(final Composer composer) {
        // Masks uiMode with 0x30 (UI_MODE_NIGHT_MASK) and compares the result with 0x20
        // (UI_MODE_NIGHT_YES), so undefined and not-night modes return false.
        return (((Configuration)((ComposerImpl)composer).consume(ConfigurationLocals.localConfiguration)).uiMode & 0x30) == 0x20;
    }
    
    /**
     * Replaces each %s, from left to right, with the next argument rendered by safeToString.
     * Surplus placeholders remain as a literal %s, and surplus arguments are appended in brackets.
     * For example, ("a %s b %s", 1) gives "a 1 b %s" and ("x %s", 1, 2, 3) gives "x 1 [2, 3]". A
     * null template becomes "null".
     */
    public static String lenientFormat(final String s, final Object... array) {
        final String string = String.valueOf(s);
        // Reserves 16 extra characters per argument as a size estimate for the builder.
        final StringBuilder sb = new StringBuilder(string.length() + (array.length << 4));
        int i = 0;
        int index = 0;
        int start = 0;
        while (i < array.length) {
            index = string.indexOf("%s", index);
            if (index == -1) {
                break;
            }
            sb.append(string, start, index);
            sb.append(safeToString(array[i]));
            ++i;
            // Moves past the two placeholder characters, so the next search and the next copied
            // text both start after them.
            index += 2;
            start = index;
        }
        sb.append(string, start, string.length());
        if (i < array.length) {
            String separator = " [";
            while (i < array.length) {
                sb.append(separator);
                sb.append(safeToString(array[i]));
                separator = ", ";
                ++i;
            }
            sb.append(']');
        }
        return sb.toString();
    }
    
    /**
     * A null object becomes "null". If toString throws an Exception, it is logged at WARNING level
     * with the object's class name and identity hash. The result is then a marker built from "<",
     * that identity string, " threw ", the exception's class name and ">".
     */
    public static String safeToString(final Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        }
        catch (Exception ex) {
            // Builds the identity form from the class name and System.identityHashCode rather than
            // calling toString again, which could throw a second time.
            final String string = new StringBuilder(obj.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(obj))).toString();
            final Logger logger = Logger.getLogger("com.google.common.base.Strings");
            final Level warning = Level.WARNING;
            final StringBuilder sb = new StringBuilder("Exception during lenientFormat for ");
            sb.append(string);
            logger.log(warning, sb.toString(), ex);
            return AdLogger.builderOf("<", string, " threw ").append(ex.getClass().getName()).append(">").toString();
        }
    }
    
    public static final ContentScope withInteraction(final ContentScope contentScope, final Function1 function1) {
        // Chains a MappingNode around function1 onto contentScope through then.
        return contentScope.then(new MappingNode(function1));
    }
    
    /**
     * Describes a structure with fields "Bytes" and "S3Object", but this method writes only the
     * Bytes field, and only when body.bytes is non-null. onDone then closes the structure.
     */
    public static final void uploadObject(final Serializer serializer, final ObjectBody body) {
        // A null serializer or body throws NullPointerException here.
        serializer.getClass();
        body.getClass();
        final PrimitiveTypeSpec kind_J = PrimitiveTypeSpec.KIND_J;
        final SerialField[] array = { new JsonSerialNameKey("Bytes") };
        final FieldDescriptor2 fieldDescriptor2 = new FieldDescriptor2(kind_J, array);
        final PrimitiveTypeSpec kind_T = PrimitiveTypeSpec.KIND_T;
        final SerialField[] array2 = { new JsonSerialNameKey("S3Object") };
        final StructWriter writer = serializer.beginStruct(new DocumentSerializerBlock(AdLogger.combine(fieldDescriptor2, new FieldDescriptor2(kind_T, array2))));
        final byte[] bytes = body.bytes;
        if (bytes != null) {
            writer.onBytesReceived(fieldDescriptor2, bytes);
        }
        writer.onDone();
    }
    
    public static final void setLocal(final EntryBuffer entryBuffer, final int n, final Object o) {
        // The last entry's objects occupy the tail of objectValues, so its base slot is
        // objectTotal minus its objectCount. For example, objectTotal 10 and objectCount 3 give
        // base 7, and n = 1 writes slot 8. At least one entry is required, and n is not checked
        // against objectCount.
        entryBuffer.objectValues[entryBuffer.objectTotal - entryBuffer.entries[entryBuffer.entryCount - 1].objectCount + n] = o;
    }
    
    public static final void setLocalPair(final EntryBuffer entryBuffer, final int n, final Object o, final int n2, final Object o2) {
        // Uses the same base as setLocal and writes two slots relative to it.
        final int base = entryBuffer.objectTotal - entryBuffer.entries[entryBuffer.entryCount - 1].objectCount;
        entryBuffer.objectValues[base + n] = o;
        entryBuffer.objectValues[base + n2] = o2;
    }
    
    public static final void setLocalTriple(final EntryBuffer entryBuffer, final Object o, final Object o2, final Object o3) {
        // Writes the first three slots of the last entry, from base through base + 2.
        final int base = entryBuffer.objectTotal - entryBuffer.entries[entryBuffer.entryCount - 1].objectCount;
        entryBuffer.objectValues[base] = o;
        entryBuffer.objectValues[base + 1] = o2;
        entryBuffer.objectValues[base + 2] = o3;
    }
    
    public abstract void onFontLoaded(final Typeface typeface);
    
    public void onStatusChanged(final int n) {
    }
    
    public static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
    
    // Returns the frame size in bytes for an MPEG audio frame header, or -1 if the header is invalid.
    public static int frameLength(final int n) {
        // The top 11 bits must all be set as the frame sync: ~0x1FFFFF and -2097152 both equal
        // 0xFFE00000.
        if ((n & ~0x1FFFFF) == -2097152) {
            // Version field 1 is reserved; 3 is MPEG-1, 2 is MPEG-2 and 0 is MPEG-2.5.
            final int version = n >>> 19 & 0x3;
            if (version != 1) {
                // Layer field 0 is reserved; 3 means Layer I, 2 means Layer II and 1 means Layer
                // III.
                final int layer = n >>> 17 & 0x3;
                if (layer != 0) {
                    final int bitrateIndex = n >>> 12 & 0xF;
                    // Bitrate index 0 (free format) and index 15 are rejected, which leaves 1 to
                    // 14 for the 14-entry tables.
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        final int sampleRateIndex = n >>> 10 & 0x3;
                        // Sample-rate index 3 is reserved.
                        if (sampleRateIndex != 3) {
                            final int index = bitrateIndex - 1;
                            int sampleRate = BaseRegexOp.sampleRates[sampleRateIndex];
                            // Example: sample-rate index 0 gives 44100 for MPEG-1, 22050 for
                            // version 2 and 11025 for version 0.
                            if (version == 2) {
                                sampleRate /= 2;
                            }
                            else if (version == 0) {
                                sampleRate /= 4;
                            }
                            final int padding = n >>> 9 & 0x1;
                            if (layer == 3) {
                                return StringUtil.multiplyDivideAdd(version == 3 ? BaseRegexOp.mpeg1Layer1Bitrates[index] : BaseRegexOp.mpeg2Layer1Bitrates[index], 12, sampleRate, padding) << 2;
                            }
                            int bitrate;
                            // Example: version 3 with layer 1 (Layer III) and bitrate index 9
                            // reads mpeg1Layer3Bitrates[8] = 128000.
                            if (version == 3) {
                                if (layer == 2) {
                                    bitrate = BaseRegexOp.mpeg1Layer2Bitrates[index];
                                }
                                else {
                                    bitrate = BaseRegexOp.mpeg1Layer3Bitrates[index];
                                }
                            }
                            else {
                                bitrate = BaseRegexOp.mpeg2Layer3Bitrates[index];
                            }
                            final int samplesFactor = 144;
                            if (version == 3) {
                                return StringUtil.multiplyDivideAdd(bitrate, 144, sampleRate, padding);
                            }
                            // Outside MPEG-1, Layer III uses factor 72 and Layer II keeps factor
                            // 144.
                            return StringUtil.multiplyDivideAdd(layer == 1 ? 72 : samplesFactor, bitrate, sampleRate, padding);
                        }
                    }
                }
            }
        }
        return -1;
    }
    
    public final void dispatchOnMainThread(final int n) {
        // Posts to a Handler on the main Looper, so the runnable runs later on the main thread
        // even when this is called from that thread.
        new Handler(Looper.getMainLooper()).post(new DeferredActionRunnable(this, n, (byte)1));
    }
    
    /**
     * Keeps at most maxSize candidates. A candidate enters when the queue size is not maxSize, or
     * when its score and hash are both at least the head's, and in either case only if no equal
     * candidate is already queued. If the add pushes the size over maxSize, the head is polled.
     * For example, with maxSize 2 and a full queue whose head has score 5 and hash 10, score 7
     * with hash 12 is added and the head removed, while score 7 with hash 3 is rejected.
     */
    public static void offerTopCandidate(final int maxSize, final long hash, final String s, final int score, final PriorityQueue<ShingleCandidate> priorityQueue) {
        final ShingleCandidate candidate = new ShingleCandidate(score, hash, s);
        if ((priorityQueue.size() != maxSize || (((ShingleCandidate)priorityQueue.peek()).score <= score && ((ShingleCandidate)priorityQueue.peek()).hash <= hash)) && !priorityQueue.contains(candidate)) {
            priorityQueue.add(candidate);
            if (priorityQueue.size() > maxSize) {
                priorityQueue.poll();
            }
        }
    }
    
    /**
     * Splits each RequestDispatcher into its parameterType and its argument, then looks up name
     * with exactly those parameter types. getDeclaredMethod finds only methods declared by clazz
     * itself, not inherited ones. The method is invoked with a null receiver, so it must be
     * static. Lookup and invocation failures propagate as the declared exceptions.
     */
    public static Object invokeStatic(final Class clazz, final String name, final RequestDispatcher... array) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final Class[] array2 = new Class[array.length];
        final Object[] array3 = new Object[array.length];
        for (int i = 0; i < array.length; ++i) {
            array2[i] = (Class)array[i].parameterType;
            array3[i] = array[i].argument;
        }
        return clazz.getDeclaredMethod(name, array2).invoke(null, array3);
    }
    
    /**
     * The int argument is ignored.
     */
    public BaseRegexOp(final int i) {
    }
}
