/*
 * Gathers static helpers for three areas: composing image loading and scaffold-style screen
 * layouts, turning drawables and view dimensions into bitmaps and sizes, and converting
 * ChaCha20-Poly1305 keys and parameters to and from their serialized protocol form. The composable
 * methods follow a fixed composer protocol. Each opens a restart group, reads and writes
 * remembered slots in a fixed order, and on exit stores a lambda in the returned RecomposeScope so
 * the composer can replay the call with the same arguments. The key helpers share the prefix
 * mappings in toProtoPrefix and fromProtoPrefix, and log2Ceiling builds on isPowerOfTwo. Apart
 * from the static constants and the lock drawableToBitmap takes while drawing, the methods keep no
 * shared state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class BaseData2 implements ImageTransformation {

    public static final ZeroBytes11Codec ZERO_BYTES_11 = new ZeroBytes11Codec((byte) 11);
    public static final Byte2Codec BYTE_2 = new Byte2Codec((byte) 2);
    public static final NoOpHandle BYTE_12 = new NoOpHandle((byte) 12);
    /**
     * Parser and serializer objects for ChaCha20-Poly1305 keys. The class-keyed entries are built
     * around ChaChaParameters and ChaChaKey, and the text-keyed entries around the key type URL,
     * the same URL that toTinkKey writes and parseChaChaKey checks.
     */
    public static final ChaChaKeyParser CHACHA_KEY_PARSER = new ChaChaKeyParser(ChaChaParameters.class, new KeyParserFactory((byte) 20));
    public static final ChaChaKeyTextParser CHACHA_KEY_TEXT_PARSER = new ChaChaKeyTextParser("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", new TaggedDispatcher3((byte) 20));
    public static final ChaChaKeyCodec CHACHA_KEY_CODEC = new ChaChaKeyCodec(ChaChaKey.class, new MultiTypeHandler((byte) 20));
    public static final ChaChaKeyTextCodec CHACHA_KEY_TEXT_CODEC = new ChaChaKeyTextCodec("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", new ConfigTypeDispatcher((byte) 20));

    /**
     * Composable that loads request into imageSource and draws the result. The trailing ints are
     * the caller's changed and default flags; n is repacked before it reaches renderImageState.
     */
    public static final void paintImageRequest(ImageRequest request, ImageSource imageSource, Modifier2 modifier, Density2 density, Composer composer, int n, int n1) {
        ActionDispatcher none = ActionDispatcher.NONE;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2030202961);
        int defaultInt = DefaultValues.DEFAULT_INT;
        composerImpl.startReplaceableGroup(402368983);
        Scale scale = request.tags.scale;
        QueryParamsCompanion empty = ComposerEmpty.EMPTY;
        ImageRequest request2;
        // When the request carries no scale of its own, a size resolver is chosen and the request
        // is rebuilt with it. When a scale is present, the request passes through unchanged.
        if (scale == null) {
            Scale constantSupplier;
            // The default density gets a fresh ConstantSupplier on each composition. Any other
            // density keeps one AutoScale remembered in its own replaceable group, so the same
            // instance survives recomposition.
            if (density.equals(Density2Defaults.DEFAULT)) {
                ViewSize original = ViewSize.ORIGINAL;
                constantSupplier = new ConstantSupplier();
            } else {
                composerImpl.startReplaceableGroup(-492369756);
                Object rememberedValue = composerImpl.rememberedValue();
                if (rememberedValue == empty) {
                    rememberedValue = new AutoScale();
                    composerImpl.updateValue(rememberedValue);
                }
                composerImpl.endGroup(false);
                constantSupplier = (Scale) rememberedValue;
            }
            ImageRequestBuilder builder = ImageRequest.toBuilder(request);
            builder.sizeResolver = constantSupplier;
            // Lifecycle and the override resolver and scale are cleared, so the rebuilt request
            // takes its size only from the resolver just set.
            builder.lifecycle = null;
            builder.overrideSizeResolver = null;
            builder.overrideScale = null;
            request2 = builder.build();
        } else {
            request2 = request;
        }
        composerImpl.endGroup(false);
        // The caller's flag bits are shifted down nine places and masked into the positions
        // renderImageState expects for its own arguments.
        int shifted = n >> 9;
        int n2 = 0xE000 & shifted;
        composerImpl.startReplaceableGroup(-2020614074);
        Object data = request2.data;
        // Data kinds this path cannot load are rejected before any state is remembered: an unbuilt
        // builder, a bitmap, a vector or a painter. A request with its own target is refused too.
        if (data instanceof ImageRequestBuilder) {
            Log2.throwIllegalArgument("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?");
            return;
        }
        if (data instanceof BitmapHolder) {
            ZeroConstants.rejectType("ImageBitmap");
            throw null;
        }
        if (data instanceof VectorHolder) {
            ZeroConstants.rejectType("ImageVector");
            throw null;
        }
        if (data instanceof Painter) {
            ZeroConstants.rejectType("Painter");
            throw null;
        }
        if (request2.target != null) {
            Log2.throwIllegalArgument("request.target must be null.");
            return;
        }
        // The RequestState is created once for this call site and then reused. Its fields and
        // observable states are refreshed on every composition before launch, so a new request or
        // source reaches the running state without recreating it.
        composerImpl.startReplaceableGroup(-492369756);
        Object rememberedValue2 = composerImpl.rememberedValue();
        if (rememberedValue2 == empty) {
            rememberedValue2 = new RequestState(request2, imageSource);
            composerImpl.updateValue(rememberedValue2);
        }
        composerImpl.endGroup(false);
        RequestState requestState = (RequestState) rememberedValue2;
        requestState.m = none;
        requestState.n = density;
        requestState.o = true;
        // The p flag is read again from the SchedulerHolder.ioExecutor composition local on every
        // pass, so it follows the surrounding composition.
        requestState.p = (Boolean) composerImpl.consume(SchedulerHolder.ioExecutor);
        ((MutableState) requestState.s).setValue(imageSource);
        ((MutableState) requestState.r).setValue(request2);
        requestState.launch();
        composerImpl.endGroup(false);
        Scale sizeResolver = request2.sizeResolver;
        // An AutoScale resolver is itself a Modifier2 and is chained onto the modifier; any other
        // resolver leaves the modifier as passed.
        renderImageState(sizeResolver instanceof AutoScale ? modifier.then((Modifier2) sizeResolver) : modifier, requestState, density, composerImpl,
                (n << 3 & 0x380) | (shifted & 0x1C00) | n2 | (0x70000 & shifted) | (shifted & 0x380000));
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The stored lambda lets the composer replay this call with the request it was given, not
        // the rebuilt one, when the scope is invalidated.
        endRestartGroup.block = new ScreenContentLambda2(request, imageSource, modifier, density, n, n1);
    }

    /**
     * Emits one layout node whose modifier carries the default graphics layer plus a RenderKey
     * built from requestState and density2.
     */
    public static final void renderImageState(Modifier2 modifier, RequestState requestState, Density2 density2, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(10290533);
        Modifier2 then = withDefaultFilter(modifier).then(new RenderKey(requestState, density2));
        ComposeDefaults defaults = ComposeDefaults.DEFAULT;
        composerImpl.startReplaceableGroup(544976794);
        // Density, layout direction and metrics come from composition locals and are written onto
        // the node below, so the node follows the surrounding composition.
        Density density = (Density) composerImpl.consume(LocalCompositionLocals.LOCAL_DENSITY);
        LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(LocalCompositionLocals.LOCAL_LAYOUT_DIRECTION);
        Metrics metrics = (Metrics) composerImpl.consume(LocalCompositionLocals.LOCAL_METRICS);
        // Only a non-empty modifier is resolved against the applier chain; the empty one is passed
        // through as is.
        if (then != ColorPalette.EMPTY) {
            then = ComposeNodeFactory.resolveModifier(composerImpl, new ApplierChain(composerImpl.getApplier()).then(then));
        }
        ComposeHelpers companion = ComposeHelpers.companion;
        composerImpl.startReplaceableGroup(1405779621);
        composerImpl.endDefaults();
        // While inserting, node creation is recorded for the applier. On recomposition the
        // existing node is kept, and only the property updates below apply.
        if (composerImpl.inserting) {
            composerImpl.recordApplier(new ApplyAction((byte) 24, 0));
        } else {
            composerImpl.skipToGroupEnd();
        }
        composerImpl.skipping = false;
        ByteArrays.updateState(composerImpl, defaults, ComposeNodeSetters.SET_ZERO);
        ByteArrays.updateState(composerImpl, density, ComposeNodeSetters.SET_DENSITY);
        ByteArrays.updateState(composerImpl, layoutDirection, ComposeNodeSetters.SET_LAYOUT_DIRECTION);
        ByteArrays.updateState(composerImpl, metrics, ComposeNodeSetters.SET_VIEW_CONFIGURATION);
        ByteArrays.updateState(composerImpl, then, ComposeNodeSetters.SET_MODIFIER);
        // The endNode and endGroup calls must balance the starts above; dropping one would leave
        // the composer's group stack open.
        composerImpl.endNode();
        composerImpl.endGroup(true);
        composerImpl.endGroup(false);
        composerImpl.endGroup(false);
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new RenderState(modifier, requestState, density2, i);
    }

    /**
     * Composable scaffold with top bar, bottom bar, snackbar host and floating button slots. Bits
     * of defaults mark arguments to be replaced by defaults, and changed carries the caller's
     * per-argument change flags.
     */
    public static final void renderImageRequest(Modifier2 modifier, ContentFunction topBar, ContentFunction bottomBar, ContentFunction snackbarHost, ContentFunction floatingActionButton, int fabPosition, long containerColor, long contentColor, CacheKey windowInsets, ContentFunction content, Composer composer,
                                                int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1211482744);
        // Bit flags telling which arguments changed or fall back to their defaults.
        int dirty = changed | 6;
        int topBarDefault = defaults & 2;
        ContentFunction topBarValue;
        // Bit 2 of defaults means topBar was left out, so both of its flag bits are forced on and
        // its default is chosen later. Otherwise, if the caller has not classified it yet,
        // changedInstance adds 32 for a changed instance or 16 for the same one.
        if (topBarDefault != 0) {
            dirty = changed | 0x36;
            topBarValue = topBar;
        } else if ((changed & 0x30) == 0) {
            topBarValue = topBar;
            dirty |= composerImpl.changedInstance(topBar) ? 32 : 16;
        } else {
            topBarValue = topBar;
        }
        int dirty1 = dirty | 0xD80;
        int fabDefault = defaults & 0x10;
        ContentFunction fabValue;
        // Same scheme for floatingActionButton, using bit 0x10 of defaults and flags at 0x6000.
        // For example, a changed instance adds 16384 and an unchanged one adds 8192.
        if (fabDefault != 0) {
            dirty1 = dirty | 0x6D80;
            fabValue = floatingActionButton;
        } else if ((changed & 0x6000) == 0) {
            fabValue = floatingActionButton;
            dirty1 |= composerImpl.changedInstance(floatingActionButton) ? 16384 : 8192;
        } else {
            fabValue = floatingActionButton;
        }
        int dirty2 = dirty1 | 0x24B0000;
        ContentFunction snackbarValue;
        CacheKey insetsValue;
        ContentFunction bottomBarValue;
        Modifier2 modifierValue;
        int fabPositionValue;
        // The body runs when bit 0 is set or when any argument lacks its unchanged mark under the
        // mask; otherwise the whole group is skipped and the previous output stays.
        if (composerImpl.shouldExecute(dirty2 & 1, (0x12492493 & dirty2) != 306783378)) {
            composerImpl.startDefaults();
            // When bit 0 of changed is set and the composer is not skipping, the defaults group is
            // skipped and the passed values are kept. Otherwise bottomBar, snackbarHost, both
            // colors, windowInsets, fabPosition and modifier are replaced whatever was passed,
            // while topBar and floatingActionButton change only when their defaults bits are set.
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipCurrentGroup();
                modifierValue = modifier;
                snackbarValue = snackbarHost;
                insetsValue = windowInsets;
                bottomBarValue = bottomBar;
            } else {
                if (topBarDefault != 0) {
                    topBarValue = ContentDefaults.NO_OP;
                }
                bottomBarValue = ContentDefaults.DEFAULT;
                snackbarValue = ContentDefaults.ALT;
                if (fabDefault != 0) {
                    fabValue = ContentDefaults.EXTRA;
                }
                // The content color is derived from the container color just read, through
                // rememberDuration.
                containerColor = ((AnimationSpec2) composerImpl.consume(ContainerColor.A)).n;
                contentColor = ContainerColor.rememberDuration(containerColor, composerImpl);
                WeakHashMap cache = ConfigHolder.cache;
                ColorValue primary = DrawStyle.current(composerImpl).primary;
                ColorValue secondary = DrawStyle.current(composerImpl).secondary;
                // The insets key is built from the current primary and secondary draw-style
                // colors.
                insetsValue = new CacheKey(primary, secondary);
                fabPosition = 2;
                modifierValue = ColorPalette.EMPTY;
            }
            composerImpl.endReplaceableGroup();
            // BitmapState is recreated on first composition or whenever the insets key changes, so
            // it always matches the current key.
            boolean insetsChanged = composerImpl.changed(insetsValue);
            Object rememberedValue = composerImpl.rememberedValue();
            QueryParamsCompanion empty = ComposerEmpty.EMPTY;
            if (insetsChanged || rememberedValue == empty) {
                rememberedValue = new BitmapState(insetsValue);
                composerImpl.updateValue(rememberedValue);
            }
            BitmapState bitmapState = (BitmapState) rememberedValue;
            // The layout callback is rebuilt when either the state object or the key changes. The
            // non-short-circuit | makes both changed calls run every time, so their slot reads
            // stay in step.
            boolean stateChanged = composerImpl.changed(bitmapState) | composerImpl.changed(insetsValue);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (stateChanged || rememberedValue2 == empty) {
                rememberedValue2 = new SwitchedLambda(bitmapState, insetsValue, (byte) 5);
                composerImpl.updateValue(rememberedValue2);
            }
            fabPositionValue = fabPosition;
            // Scaffold.show receives the modifier with the layout callback attached and one
            // composable lambda holding every slot, so all slot content composes inside the
            // scaffold's content.
            Scaffold.show(CollectionMappers.withLayoutCallback(modifierValue, (Function1) rememberedValue2), null, containerColor, contentColor, 0.0F,
                    ComposableLambda2.create(848889571, composerImpl, new ContentLambda5(fabPositionValue, topBarValue, content, snackbarValue, fabValue, bitmapState, bottomBarValue)), composerImpl, 12582912, 114);
        } else {
            // On the skipped path the previous output stays, and the current arguments are
            // captured for the restart lambda.
            composerImpl.skipCurrentGroup();
            snackbarValue = snackbarHost;
            fabPositionValue = fabPosition;
            insetsValue = windowInsets;
            modifierValue = modifier;
            bottomBarValue = bottomBar;
        }
        // The restart lambda stores the resolved values together with the original changed and
        // defaults flags, so a replay from this scope starts from the defaults already chosen.
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambdaWrapper(modifierValue, topBarValue, bottomBarValue, snackbarValue, fabValue, fabPositionValue, containerColor, contentColor, insetsValue, content, changed, defaults);
        }
    }

    /**
     * Lays out scaffold slots through a subcompose layout. Each slot is wrapped in a remembered
     * ContentFunction that is rebuilt only when its own argument changes.
     */
    public static final void renderAdjustmentPanel(int fabPosition, ContentFunction topBar, ContentFunction content, ContentFunction snackbarHost, ContentFunction floatingActionButton, FixedInsets windowInsets, ContentFunction bottomBar, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-280287501);
        // Each argument gets a pair of bits: the higher one when the composer reports it changed,
        // the lower one when unchanged. For example, a changed topBar adds 32 and an unchanged one
        // adds 16.
        int dirty = changed | (composerImpl.changed(fabPosition) ? 4 : 2) | (composerImpl.changedInstance(topBar) ? 32 : 16)
                | (composerImpl.changedInstance(content) ? 256 : 128) | (composerImpl.changedInstance(snackbarHost) ? 2048 : 1024)
                | (composerImpl.changedInstance(floatingActionButton) ? 16384 : 8192) | (composerImpl.changed(windowInsets) ? 131072 : 65536)
                | (composerImpl.changedInstance(bottomBar) ? 1048576 : 524288);
        // Runs unless bit 0 is clear and every argument carries its unchanged bit; the skip path
        // keeps the last layout.
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The order of the rememberedValue calls below fixes which slot each value reads.
            // ContentState comes first and is created only once.
            Object rememberedValue = composerImpl.rememberedValue();
            QueryParamsCompanion empty = ComposerEmpty.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = new ContentState();
                composerImpl.updateValue(rememberedValue);
            }
            ContentState contentState = (ContentState) rememberedValue;
            // Each masked field is tested against its changed pattern, for example 0x20 within
            // 0x70 for topBar, to decide whether that slot's wrapper is rebuilt.
            boolean topBarChanged = (dirty & 0x70) == 0x20;
            Object topBarValue = composerImpl.rememberedValue();
            if (topBarChanged || topBarValue == empty) {
                ContentBlock block = new ContentBlock(topBar, (byte) 6);
                topBarValue = new ContentFunction(605195056, block, true);
                composerImpl.updateValue(topBarValue);
            }
            Function2 topBarFunction = (Function2) topBarValue;
            boolean snackbarChanged = (dirty & 0x1C00) == 0x800;
            Object snackbarValue = composerImpl.rememberedValue();
            if (snackbarChanged || snackbarValue == empty) {
                ContentBlock block = new ContentBlock(snackbarHost, (byte) 5);
                snackbarValue = new ContentFunction(418899191, block, true);
                composerImpl.updateValue(snackbarValue);
            }
            Function2 snackbarFunction = (Function2) snackbarValue;
            boolean fabChanged = (dirty & 0xE000) == 0x4000;
            Object fabValue = composerImpl.rememberedValue();
            if (fabChanged || fabValue == empty) {
                ContentBlock block = new ContentBlock(floatingActionButton, (byte) 4);
                fabValue = new ContentFunction(338600263, block, true);
                composerImpl.updateValue(fabValue);
            }
            Function2 fabFunction = (Function2) fabValue;
            boolean contentChanged = (dirty & 0x380) == 0x100;
            Object contentValue = composerImpl.rememberedValue();
            if (contentChanged || contentValue == empty) {
                ContentLambda4 lambda = new ContentLambda4(content, contentState, (byte) 2);
                contentValue = new ContentFunction(-1776388365, lambda, true);
                composerImpl.updateValue(contentValue);
            }
            Function2 contentFunction = (Function2) contentValue;
            boolean bottomBarChanged = (dirty & 0x380000) == 0x100000;
            Object bottomBarValue = composerImpl.rememberedValue();
            if (bottomBarChanged || bottomBarValue == empty) {
                ContentBlock block = new ContentBlock(bottomBar, (byte) 3);
                bottomBarValue = new ContentFunction(-1731662488, block, true);
                composerImpl.updateValue(bottomBarValue);
            }
            Function2 bottomBarFunction = (Function2) bottomBarValue;
            // The layout lambda is rebuilt when windowInsets (0x20000) or fabPosition (0x4)
            // changed, or when any of the five slot functions is a new object. Using | rather than
            // || keeps every changed call running.
            boolean anyChanged = (dirty & 0x70000) == 0x20000 | composerImpl.changed(topBarFunction) | composerImpl.changed(snackbarFunction)
                    | composerImpl.changed(fabFunction) | (dirty & 0xE) == 0x4 | composerImpl.changed(bottomBarFunction) | composerImpl.changed(contentFunction);
            Object layoutValue = composerImpl.rememberedValue();
            if (anyChanged || layoutValue == empty) {
                ContentLambdaWrapper2 wrapper = new ContentLambdaWrapper2(windowInsets, topBarFunction, snackbarFunction, fabFunction, fabPosition, bottomBarFunction, contentState, contentFunction);
                composerImpl.updateValue(wrapper);
                layoutValue = wrapper;
            }
            // The remembered wrapper is handed to subcomposeLayout with no modifier and no extra
            // flags.
            StringMatcher.subcomposeLayout(null, (Function2) layoutValue, composerImpl, 0);
        } else {
            composerImpl.skipCurrentGroup();
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentLambdaWrapper3(fabPosition, topBar, content, snackbarHost, floatingActionButton, windowInsets, bottomBar, changed);
        }
    }

    /**
     * Both modifier helpers call graphicsLayer with the same zero arguments and clipping on.
     * withColorFilter also passes shape, and the final mask argument differs between the two.
     */
    public static final Modifier2 withColorFilter(Modifier2 modifier, Shape shape) {
        return StringMatcher.graphicsLayer(modifier, 0.0F, 0L, shape, true, 0L, 0L, 1042431);
    }

    public static final Modifier2 withDefaultFilter(Modifier2 modifier) {
        return StringMatcher.graphicsLayer(modifier, 0.0F, 0L, null, true, 0L, 0L, 1044479);
    }

    /**
     * Converts a drawable's current frame into a bitmap wrapped for release. A BitmapDrawable's
     * own bitmap is returned as is, an Animatable yields null, and any other drawable is drawn
     * into a new ARGB_8888 bitmap taken from pool.
     */
    public static BitmapResourceWrapper drawableToBitmap(ImageRequest2 pool, Drawable drawable, int n, int n2) {
        Drawable current = drawable.getCurrent();
        // Only bitmaps drawn here belong to the pool and may be recycled.
        boolean recyclable = false;
        Bitmap bitmap;
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            // Integer.MIN_VALUE for a requested side asks for the drawable's own size, which needs
            // a positive intrinsic size. Without one, the method logs at WARN level and produces
            // no bitmap.
            if (n == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width");
                }
                bitmap = null;
            } else if (n2 != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
                // A positive intrinsic size overrides the requested size. For example, a 200 by
                // 200 request for a 48 by 48 drawable yields a 48 by 48 bitmap, while a drawable
                // reporting -1 keeps the 200.
                if (current.getIntrinsicWidth() > 0) {
                    n = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    n2 = current.getIntrinsicHeight();
                }
                // The shared bitmap lock is held while drawing, and the finally block releases it
                // even if draw throws.
                Lock lock = LockHolder.bitmapLock;
                lock.lock();
                bitmap = pool.createBitmap(n, n2, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(bitmap);
                    current.setBounds(0, 0, n, n2);
                    current.draw(canvas);
                    canvas.setBitmap(null);
                } finally {
                    lock.unlock();
                }
            } else {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height");
                }
                bitmap = null;
            }
            recyclable = true;
        } else {
            bitmap = null;
        }
        // When the bitmap did not come from drawing here, ZERO_BYTES_11 goes in place of pool.
        return BitmapResourceWrapper.ofNullable(recyclable ? pool : ZERO_BYTES_11, bitmap);
    }

    /**
     * Reads an adjustments object field by field. Each index from reader is matched against the
     * three descriptors and its value goes into the builder; unknown fields are skipped, and a
     * null index ends the loop.
     */
    public static final AdjustmentsResult parseAdjustments(BuilderArgs bu) {
        AdjustmentsBuilder builder = new AdjustmentsBuilder();
        PrimitiveTypeSpec kind = PrimitiveTypeSpec.KIND_N;
        SerialField[] brightnessKeys = {new JsonSerialNameKey("Brightness")};
        FieldDescriptor2 brightness = new FieldDescriptor2(kind, brightnessKeys);
        SerialField[] contrastKeys = {new JsonSerialNameKey("Contrast")};
        FieldDescriptor2 contrast = new FieldDescriptor2(kind, contrastKeys);
        SerialField[] sharpnessKeys = {new JsonSerialNameKey("Sharpness")};
        FieldDescriptor2 sharpness = new FieldDescriptor2(kind, sharpnessKeys);
        FieldReader reader = FieldReaders.create(ListUtils.listOf(brightness, contrast, sharpness), bu);
        // A field missing from the input leaves the builder's value untouched, and a repeated
        // field overwrites the earlier value.
        while (true) {
            Integer index = reader.nextFieldIndex();
            int brightnessIndex = brightness.index;
            if (index != null && index.intValue() == brightnessIndex) {
                builder.brightness = reader.readValue();
                continue;
            }
            int contrastIndex = contrast.index;
            if (index != null && index.intValue() == contrastIndex) {
                builder.contrast = reader.readValue();
                continue;
            }
            int sharpnessIndex = sharpness.index;
            // The null check can sit here because the first two comparisons already guard on index
            // != null; only the sharpness test needs it ahead.
            if (index == null) {
                return new AdjustmentsResult(builder);
            }
            if (index.intValue() == sharpnessIndex) {
                builder.sharpness = reader.readValue();
                continue;
            }
            reader.skipValue();
        }
    }

    // Bit-level initial guess refined by two Newton iterations.
    public static final float cubeRoot(float f) {
        // The raw bits are widened to a long and divided by 3, which roughly divides the exponent
        // by three; adding the constant then gives the first guess.
        float intBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 0x1FFFFFFFFL) / 3L) + 709952852);
        // Each step computes x - (x - f/x²)/3, the Newton update (2x + f/x²)/3 for x³ = f. For
        // example, with f = 8 and a guess of 2.1, the step gives about 2.0047.
        float f1 = intBitsToFloat - (intBitsToFloat - f / (intBitsToFloat * intBitsToFloat)) * 0.33333334F;
        // The second step shrinks the error further; for example, 2.0047 becomes about 2.00001, so
        // the result is close but still an approximation.
        return f1 - (f1 - f / (f1 * f1)) * 0.33333334F;
    }

    /**
     * Turns a layout-param size n, a measured size i and the total padding n2 into a content size.
     * -2 (WRAP_CONTENT) gives UNSET; otherwise the param minus padding is used if positive, else
     * the measured size minus padding, else null.
     */
    public static SerializationUtils resolveDimension(int n, int i, int n2) {
        if (n == -2) {
            return DimensionConstants.UNSET;
        }
        // For example, width 100 with padding 10 + 10 gives 80. MATCH_PARENT (-1) goes negative
        // and falls through to the measured size, so 300 - 20 gives 280.
        int size = n - n2;
        if (size > 0) {
            return new FixedDimension(size);
        }
        int available = i - n2;
        if (available > 0) {
            return new FixedDimension(available);
        }
        // null means neither source gives a positive size, as when the measured size is still 0.
        return null;
    }

    /**
     * Resolves width from layout width and left/right padding, then height from layout height and
     * top/bottom padding. A missing LayoutParams counts as -1, and null is returned as soon as one
     * side cannot be resolved, so height is read only after width succeeds.
     */
    public static ViewSize getViewSize(ViewSource js) {
        View view = js.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int i = -1;
        int n = (layoutParams != null) ? layoutParams.width : -1;
        int width = view.getWidth();
        int paddingLeft = view.getPaddingLeft();
        SerializationUtils resolveDimension = resolveDimension(n, width, view.getPaddingRight() + paddingLeft);
        if (resolveDimension == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (layoutParams2 != null) {
            i = layoutParams2.height;
        }
        int height = view.getHeight();
        int paddingTop = view.getPaddingTop();
        SerializationUtils resolveDimension2 = resolveDimension(i, height, view.getPaddingBottom() + paddingTop);
        if (resolveDimension2 == null) {
            return null;
        }
        return new ViewSize(resolveDimension, resolveDimension2);
    }

    /**
     * Looks up the config for s in three passes over candidates in list order: first a candidate
     * whose entries contain s as a key, then the first one whose matcher accepts s, then the first
     * one whose providerName is "aws". A null s, or no hit in any pass, gives null.
     */
    public static final ProfileConfig findMatchingConfig(String s, List candidates) {
        if (s == null) {
            return null;
        }
        Iterator iterator = candidates.iterator();
        Object o;
        do {
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
        } while (!((ConfigCandidate) o).entries.containsKey(s));
        ConfigCandidate configCandidate = (ConfigCandidate) o;
        // For an exact entry, each field of the override wins when non-null and otherwise falls
        // back to the candidate's base config. For example, an override with only region set keeps
        // the base name, endpoint, retries, timeout and scope.
        if (configCandidate != null) {
            ProfileConfig config = configCandidate.config;
            ProfileConfig override = (ProfileConfig) configCandidate.entries.get(s);
            String name = override.name == null ? config.name : override.name;
            String region = override.region == null ? config.region : override.region;
            String endpoint = override.endpoint == null ? config.endpoint : override.endpoint;
            Boolean retries = override.retries == null ? config.retries : override.retries;
            Boolean timeout = override.timeout == null ? config.timeout : override.timeout;
            String scope = override.scope == null ? config.scope : override.scope;
            return new ProfileConfig(name, region, endpoint, retries, timeout, scope);
        }
        // The matcher and provider passes return the candidate's config as it is, with no merging.
        Iterator iterator2 = candidates.iterator();
        Object o2;
        do {
            if (!iterator2.hasNext()) {
                o2 = null;
                break;
            }
            o2 = iterator2.next();
        } while (!((ConfigCandidate) o2).matcher.matches(s));
        ConfigCandidate candidate = (ConfigCandidate) o2;
        if (candidate == null) {
            Iterator iterator3 = candidates.iterator();
            Object o3;
            do {
                if (!iterator3.hasNext()) {
                    o3 = null;
                    break;
                }
                o3 = iterator3.next();
            } while (!((ConfigCandidate) o3).providerName.equals("aws"));
            candidate = (ConfigCandidate) o3;
        }
        if (candidate != null) {
            return candidate.config;
        }
        return null;
    }

    /**
     * Returns a capacity of at least n, starting from the current capacity i. It keeps i if that
     * is large enough; otherwise it grows by half plus one, or jumps to the next power of two
     * above n - 1 when that growth still falls short. For example, i = 10 and n = 12 gives 16,
     * while i = 10 and n = 100 gives 128.
     */
    public static int growCapacity(int i, int n) {
        if (n >= 0) {
            if (n <= i) {
                return i;
            }
            int grown = i + (i >> 1) + 1;
            if (grown < n) {
                grown = Integer.highestOneBit(n - 1) << 1;
            }
            // Growth past Integer.MAX_VALUE wraps negative and is clamped to Integer.MAX_VALUE.
            return grown < 0 ? Integer.MAX_VALUE : grown;
        }
        // A negative n is treated as a count past Integer.MAX_VALUE and reported through
        // Log2.throwIllegalArgument.
        Log2.throwIllegalArgument("cannot store more than Integer.MAX_VALUE elements");
        return 0;
    }

    /**
     * Copies the key bytes into a payload message and serializes it. The result is wrapped with
     * the key type URL, default settings, the output prefix for the key's variant and the key's id
     * requirement.
     */
    public static LoginRequest toTinkKey(ChaChaKey key) throws GeneralSecurityException {
        DelegateBase builder = PayloadMessage.newBuilder();
        byte[] bytes = ((PrefixBytes) key.keyData.value).bytes();
        ByteData data = ByteString3.copyFrom(0, bytes.length, bytes);
        // ensureMutable runs before setPayload so that the builder's message can be written.
        builder.ensureMutable();
        PayloadMessage.setPayload((PayloadMessage) builder.message, data);
        // toProtoPrefix throws GeneralSecurityException for a variant with no prefix, so such keys
        // cannot be serialized.
        return LoginRequest.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ((PayloadMessage) builder.build()).toByteString(), ChaChaSettings.DEFAULT, toProtoPrefix(key.parameters.variant), key.idRequirement);
    }

    /**
     * Returns the two's-complement bytes of a nonnegative value, including a leading zero byte
     * when the top bit would otherwise be set; for example, 128 gives {0x00, 0x80}.
     */
    public static byte[] toUnsignedBytes(BigInteger i) {
        if (i.signum() != -1) {
            return i.toByteArray();
        }
        Log2.throwIllegalArgument("n must not be negative");
        return null;
    }

    /**
     * Accepts only 16 or 32 bytes. The message reports the size in bits, so 24 gives "invalid key
     * size 192".
     */
    public static void checkAesKeySize(int i) {
        try {
            if (i != 16 && i != 32) {
                String s = String.format("invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(i << 3));
                throw new InvalidAlgorithmParameterException(s);
            }
        } catch (Throwable thrown) {
            // The checked exception is rethrown through sneakyThrow, so callers need not declare
            // InvalidAlgorithmParameterException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True only for a positive finite value whose ZeroConstants.rawBits result has at most one set
     * bit. The test clears the lowest set bit with bits & (bits - 1) and checks for zero.
     */
    public static boolean isPowerOfTwo(double value) {
        if (value > 0.0 && ZeroConstants.isFinite(value)) {
            long bits = ZeroConstants.rawBits(value);
            if ((bits & -1L + bits) == 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Encodes a nonnegative integer in exactly n big-endian bytes, stripping or adding leading
     * zeros around the sign byte that toByteArray may add.
     */
    public static byte[] toFixedLengthBytes(BigInteger integer, int n) {
        if (integer.signum() != -1) {
            byte[] bytes = integer.toByteArray();
            int length = bytes.length;
            if (length == n) {
                return bytes;
            }
            // A length of n + 1 is accepted only when the extra byte is the zero sign byte. For
            // example, with n = 4, 0x80000000 encodes as five bytes starting with 0 and is cut to
            // four.
            int n1 = n + 1;
            if (length <= n1) {
                if (length == n1) {
                    if (bytes[0] == 0) {
                        return Arrays.copyOfRange(bytes, 1, length);
                    }
                    Logger2.throwGeneralSecurity("integer too large");
                    return null;
                }
                // Shorter encodings are right-aligned into a zeroed array; for example, 255 with n
                // = 4 becomes {0, 0, 0, 0xFF}.
                byte[] array = new byte[n];
                System.arraycopy(bytes, 0, array, n - length, length);
                return array;
            }
            // A length above n + 1 means the value needs more than n bytes.
            Logger2.throwGeneralSecurity("integer too large");
            return null;
        }
        Log2.throwIllegalArgument("integer must be nonnegative");
        return null;
    }

    /**
     * Computes the base-2 logarithm of n rounded by mode. mode is fixed to CEILING, so the CEILING
     * case is the one the switch takes.
     */
    public static int log2Ceiling(double n) {
        RoundingMode mode = RoundingMode.CEILING;
        boolean roundUp = false;
        FlowUtils.require("x must be positive and finite", n > 0.0 && ZeroConstants.isFinite(n));
        // For normal values getExponent gives floor(log2 n). For example, 5.0 has exponent 2, and
        // CEILING adds one unless isPowerOfTwo holds, giving 3; for 0.3 the exponent -2 becomes
        // -1.
        int exponent = Math.getExponent(n);
        // -1022 is the smallest normal exponent, and getExponent reports -1023 for every
        // subnormal. Scaling puts those values into the normal range, where the recursive call's
        // exponent is exact and subtracting 52 undoes the scale.
        if (Math.getExponent(n) >= -1022) {
            boolean powerOfTwo;
            switch (mode) {
                case UNNECESSARY:
                    RoundingChecks.checkUnnecessary(isPowerOfTwo(n));
                    return exponent;
                case FLOOR:
                    return exponent;
                case CEILING:
                    roundUp = !isPowerOfTwo(n);
                    break;
                case DOWN:
                    if (exponent < 0) {
                        roundUp = true;
                    }
                    powerOfTwo = isPowerOfTwo(n);
                    roundUp &= !powerOfTwo;
                    break;
                case UP:
                    if (exponent >= 0) {
                        roundUp = true;
                    }
                    powerOfTwo = isPowerOfTwo(n);
                    roundUp &= !powerOfTwo;
                    break;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN: {
                    // The half modes rebuild the significand in [1, 2) and compare it with the
                    // square root of 2 by squaring it.
                    double mantissa = Double.longBitsToDouble(Double.doubleToRawLongBits(n) & 0xFFFFFFFFFFFFFL | 0x3FF0000000000000L);
                    if (mantissa * mantissa > 2.0) {
                        roundUp = true;
                    }
                    break;
                }
                default:
                    Logger4.fail();
                    return 0;
            }
            if (roundUp) {
                exponent++;
            }
            return exponent;
        }
        // Subnormal values are scaled by 2^52 first.
        return log2Ceiling(n * 4.503599627370496E15) - 52;
    }

    /**
     * Accepts only the ChaCha20-Poly1305 key type URL. The payload is parsed and must report 0
     * from getBitField; its bytes, the variant derived from the prefix, and the id requirement
     * then form the key.
     */
    public static ChaChaKey parseChaChaKey(LoginRequest bh) throws GeneralSecurityException {
        if (((String) bh.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                ByteString3 value = (ByteString3) bh.value;
                ExtensionRegistryLite2 registry = ExtensionRegistryLite2.INSTANCE;
                int defaultInt = ProtoDefaults.DEFAULT_INT;
                PayloadMessage payload = PayloadMessage.parseFrom(value, ExtensionRegistryLite2.INSTANCE);
                if (payload.getBitField() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                ChaChaVariant fromProtoPrefix = fromProtoPrefix((ExtensionFilterIterator) bh.prefixType);
                byte[] bytes = payload.getPayload().toByteArray();
                return ChaChaKey.createKey(fromProtoPrefix, new DataHolder(PrefixBytes.fromBytes(bytes), (byte) 26), (Integer) bh.idRequirement);
            } catch (ApiException2 e) {
                Logger2.throwGeneralSecurity("Parsing ChaCha20Poly1305Key failed");
                return null;
            }
        }
        Log2.throwIllegalArgument("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
        return null;
    }

    /**
     * Parsing the value only checks that it decodes. The parameters keep nothing but the variant
     * taken from the prefix type.
     */
    public static ChaChaParameters parseChaChaParams(SerializedParameters parameters) throws GeneralSecurityException {
        String s = (String) parameters.typeUrl;
        if (s.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                ByteString3 value = (ByteString3) parameters.value;
                ExtensionRegistryLite2 registry = ExtensionRegistryLite2.INSTANCE;
                int defaultInt = ProtoDefaults.DEFAULT_INT;
                PayloadParser.parseFrom(value, ExtensionRegistryLite2.INSTANCE);
            } catch (ApiException2 e) {
                Failures.throwGeneralSecurity("Parsing ChaCha20Poly1305Parameters failed: ", e);
                return null;
            }
            ChaChaVariant fromProtoPrefix = fromProtoPrefix((ExtensionFilterIterator) parameters.prefixType);
            return new ChaChaParameters(fromProtoPrefix);
        }
        Log2.throwIllegalArgument("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: " + s);
        return null;
    }

    /**
     * A finite value counts as an exact integer when it is zero, or when 52 minus the trailing
     * zero bits of its rawBits result does not exceed its binary exponent, so that no set bit lies
     * below the binary point.
     */
    public static boolean isExactInteger(double n) {
        return ZeroConstants.isFinite(n) && (n == 0.0 || 52 - Long.numberOfTrailingZeros(ZeroConstants.rawBits(n)) <= Math.getExponent(n));
    }

    /**
     * Maps VARIANT_C to PREFIX_C, VARIANT_D to PREFIX_F and VARIANT_E to PREFIX_E; any other
     * variant throws with its name.
     */
    public static ExtensionFilterIterator toProtoPrefix(ChaChaVariant variant) throws GeneralSecurityException {
        if (variant != ChaChaVariant.VARIANT_C) {
            if (variant != ChaChaVariant.VARIANT_D) {
                if (variant != ChaChaVariant.VARIANT_E) {
                    throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
                }
                return ExtensionFilterIterator.PREFIX_E;
            }
            return ExtensionFilterIterator.PREFIX_F;
        }
        return ExtensionFilterIterator.PREFIX_C;
    }

    /**
     * Reverse mapping, in which both PREFIX_F and PREFIX_D yield VARIANT_D, so VARIANT_D survives
     * a round trip through toProtoPrefix. Any other prefix throws with the prefix text.
     */
    public static ChaChaVariant fromProtoPrefix(ExtensionFilterIterator prefix) throws GeneralSecurityException {
        if (prefix == ExtensionFilterIterator.PREFIX_C) {
            return ChaChaVariant.VARIANT_C;
        }
        if (prefix != ExtensionFilterIterator.PREFIX_F && prefix != ExtensionFilterIterator.PREFIX_D) {
            if (prefix != ExtensionFilterIterator.PREFIX_E) {
                final StringBuilder sb = new StringBuilder();
                sb.append("Unable to parse OutputPrefixType: ");
                sb.append(prefix);
                throw new GeneralSecurityException(sb.toString());
            }
            return ChaChaVariant.VARIANT_E;
        }
        return ChaChaVariant.VARIANT_D;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable leaves here unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
