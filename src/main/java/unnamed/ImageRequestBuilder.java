/*
 * Builder that collects image request settings, either copied from an existing ImageRequest or
 * left empty, and assembles a new ImageRequest in build. build fills in every unset value: data
 * falls back to NoData.NONE, cache policies and dispatchers come from the defaults listener, and
 * lifecycle, size resolver and scale mode are derived from the target view or the context. Values
 * set explicitly take precedence over the override fields, which are copied from the source
 * request only when it used the same Context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.LinkedHashMap;

import kotlin.collections.EmptyList;

import okhttp3.Headers;
import okhttp3.internal._HeadersCommonKt;

public final class ImageRequestBuilder {
    public final Context context;
    public Listener defaults;
    public Object data;
    public Target target;
    public ExactnessMode colorSpace;
    public final EmptyList tags;
    public final Headers.Builder headers;
    public final LinkedHashMap parameters;
    public Boolean allowInexactSize;
    public final PopupConfig transformations;
    public Scale sizeResolver;
    public ScaleMode scale;
    public JobHandle lifecycle;
    public Scale overrideSizeResolver;
    public ScaleMode overrideScale;

    /**
     * Copies a request so it can be changed. The source's lifecycle, size resolver and scale are
     * kept only when its context is the same instance; otherwise they are reset to null so that
     * build derives them again from the new context.
     */
    public ImageRequestBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.defaults = request.listener;
        this.data = request.data;
        this.target = request.target;
        ComboKey comboKey = request.tags;
        // request.tags holds the values the caller set explicitly. Its fields feed colorSpace,
        // allowInexactSize, sizeResolver and scale, matching the ComboKey that build stores.
        this.colorSpace = comboKey.tertiary;
        this.tags = request.transformations;
        Headers headers = request.headers;
        // getClass() throws a NullPointerException here if the request has no headers.
        headers.getClass();
        this.headers = _HeadersCommonKt.d(headers);
        this.parameters = kotlin.collections.e.m(request.parameters.tags);
        this.allowInexactSize = comboKey.flag;
        this.transformations = new PopupConfig(request.lifecycle);
        this.sizeResolver = comboKey.primary;
        this.scale = comboKey.secondary;
        if (request.context == context) {
            this.lifecycle = request.sizeResolver;
            this.overrideSizeResolver = request.scale;
            this.overrideScale = request.precision;
            return;
        }
        this.lifecycle = null;
        this.overrideSizeResolver = null;
        this.overrideScale = null;
    }

    public final ImageRequest build() {
        JobHandle jobHandle;
        Scale scale;
        Object data = this.data;
        // A builder without data still produces a request, with NoData.NONE as its data.
        if (data == null) {
            data = NoData.NONE;
        }
        Object obj = data;
        Target target = this.target;
        Listener listener = this.defaults;
        Bitmap.Config config = listener.bitmapConfig;
        ExactnessMode colorSpace = this.colorSpace;
        // A color space set on the builder takes precedence; otherwise the listener's default is
        // used.
        ExactnessMode exactnessMode = colorSpace == null ? listener.defaultColorSpace : colorSpace;
        listener.getClass();
        Headers.Builder builder = this.headers;
        Headers requestHeaders = builder != null ? _HeadersCommonKt.b(builder) : null;
        // With no header builder, the shared ImageUtils.emptyHeaders is used.
        if (requestHeaders == null) {
            requestHeaders = ImageUtils.emptyHeaders;
        } else {
            Bitmap.Config defaultConfig = ImageUtils.defaultConfig;
        }
        LinkedHashMap linkedHashMap = this.parameters;
        // Parameters are wrapped as a read-only Tags map; a null map gives Tags.EMPTY.
        Tags tags = linkedHashMap != null ? new Tags(ObjectHelpers.toReadOnlyMap(linkedHashMap)) : null;
        if (tags == null) {
            tags = Tags.EMPTY;
        }
        Boolean bool = this.allowInexactSize;
        // allowInexactSize defaults to true when it is not set.
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        listener.getClass();
        // Cache policies and the four dispatchers come only from the defaults listener; the
        // builder has no fields to override them.
        CachePolicy memoryCachePolicy = listener.memoryCachePolicy;
        CachePolicy diskCachePolicy = listener.diskCachePolicy;
        CachePolicy networkCachePolicy = listener.networkCachePolicy;
        CoroutineContextHolder fetcherDispatcher = listener.fetcherDispatcher;
        CoroutineContextHolder decoderDispatcher = listener.decoderDispatcher;
        CoroutineContextHolder transformerDispatcher = listener.transformerDispatcher;
        CoroutineContextHolder mainDispatcher = listener.mainDispatcher;
        JobHandle currentLifecycle = this.lifecycle;
        if (currentLifecycle == null) {
            Context context;
            // The lifecycle search starts at the ImageView's context when the target wraps a view,
            // and otherwise at the builder's context.
            if (target instanceof ImageViewTarget) {
                context = ((ImageViewTarget) target).view.getContext();
            } else {
                context = this.context;
            }
            JobHandle foundLifecycle = null;
            // Unwrap context wrappers until a lifecycle owner is found
            while (true) {
                if (context instanceof LifecycleOwner) {
                    foundLifecycle = ((LifecycleOwner) context).getLifecycle();
                } else if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                    continue;
                }
                break;
            }
            // If no LifecycleOwner is found along the wrapper chain, as with an application
            // context, GlobalLifecycle.INSTANCE is used.
            if (foundLifecycle == null) {
                foundLifecycle = GlobalLifecycle.INSTANCE;
            }
            jobHandle = foundLifecycle;
        } else {
            jobHandle = currentLifecycle;
        }
        Scale currentSizeResolver = this.sizeResolver;
        // Size resolver precedence is the explicit sizeResolver, then overrideSizeResolver, then a
        // resolver derived from the target.
        if (currentSizeResolver == null && (currentSizeResolver = this.overrideSizeResolver) == null) {
            if (target instanceof ImageViewTarget) {
                ImageView imageView = ((ImageViewTarget) target).view;
                ImageView.ScaleType scaleType = imageView.getScaleType();
                // An ImageView with scale type CENTER or MATRIX gets a ConstantSupplier instead of
                // an ImageViewScale; targets that are not views use ContextScale.
                if (scaleType != ImageView.ScaleType.CENTER && scaleType != ImageView.ScaleType.MATRIX) {
                    scale = new ImageViewScale(imageView);
                } else {
                    ViewScale viewScale = ViewScale.INSTANCE;
                    scale = new ConstantSupplier();
                }
            } else {
                scale = new ContextScale(this.context);
            }
        } else {
            scale = currentSizeResolver;
        }
        ScaleMode scaleMode = this.scale;
        // Scale mode uses the same precedence. When neither field is set, the mode comes from the
        // ImageView on an explicit ImageViewScale resolver, or else on an ImageViewTarget.
        if (scaleMode == null && (scaleMode = this.overrideScale) == null) {
            Scale resolver = this.sizeResolver;
            ImageViewScale imageViewScale = resolver instanceof ImageViewScale ? (ImageViewScale) resolver : null;
            ImageView imageView2;
            if (imageViewScale != null) {
                imageView2 = imageViewScale.view;
            } else {
                ImageViewTarget imageViewTarget = target instanceof ImageViewTarget ? (ImageViewTarget) target : null;
                imageView2 = imageViewTarget != null ? imageViewTarget.view : null;
            }
            if (imageView2 != null) {
                Bitmap.Config defaultConfig = ImageUtils.defaultConfig;
                ImageView.ScaleType scaleType = imageView2.getScaleType();
                // The scale type's ordinal is mapped through ScaleTypeMaps. Mapped values 1 to 4
                // give FIT, and anything else, including -1 for a null scale type, gives FILL.
                int i = scaleType == null ? -1 : ScaleTypeMaps.scaleTypeOrdinals[scaleType.ordinal()];
                scaleMode = (i == 1 || i == 2 || i == 3 || i == 4) ? ScaleMode.FIT : ScaleMode.FILL;
            } else {
                // With no ImageView to inspect, the mode defaults to FIT.
                scaleMode = ScaleMode.FIT;
            }
        }
        PopupConfig popupConfig = this.transformations;
        // The PopupConfig map is wrapped read-only as the request's extras; a null PopupConfig
        // gives Lifecycle.EMPTY.
        Lifecycle extras = popupConfig != null ? new Lifecycle(ObjectHelpers.toReadOnlyMap((LinkedHashMap) popupConfig.value)) : null;
        if (extras == null) {
            extras = Lifecycle.EMPTY;
        }
        // The ComboKey records only the values set on this builder, not the derived fallbacks. A
        // builder later made from this request therefore sees what the caller chose.
        return new ImageRequest(this.context, obj, target, config, exactnessMode, this.tags, TransitionFactory.DEFAULT, requestHeaders, tags, booleanValue, false, memoryCachePolicy, diskCachePolicy, networkCachePolicy, fetcherDispatcher, decoderDispatcher, transformerDispatcher, mainDispatcher, jobHandle, scale, scaleMode, extras, new ComboKey(this.sizeResolver, this.scale, this.colorSpace, this.allowInexactSize), this.defaults);
    }

    /**
     * Empty builder: every optional value is null so that build derives it. Defaults come from
     * NoopListener.INSTANCE, and tags start as the empty list.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = NoopListener.INSTANCE;
        this.data = null;
        this.target = null;
        this.colorSpace = null;
        this.tags = EmptyList.INSTANCE;
        this.headers = null;
        this.parameters = null;
        this.allowInexactSize = null;
        this.transformations = null;
        this.sizeResolver = null;
        this.scale = null;
        this.lifecycle = null;
        this.overrideSizeResolver = null;
        this.overrideScale = null;
    }
}
