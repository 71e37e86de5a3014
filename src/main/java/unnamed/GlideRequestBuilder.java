/*
 * Subclasses Glide's RequestBuilder so that every chained option returns GlideRequestBuilder
 * instead of the base type. Each override delegates to the superclass and casts the result. The
 * casts rely on the base methods returning this builder or a clone of it, and a clone keeps the
 * runtime class.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * The app's typed request (what Glide's generated API gives): every option returns this type.
 */
public final class GlideRequestBuilder extends RequestBuilder
{
    /**
     * cls is the resource type the request decodes to, such as Drawable or Bitmap, and is passed
     * straight through to RequestBuilder.
     */
    public GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager manager, Class cls, Context context)
    {
        super(glide, manager, cls, context);
    }

    @Override
    public final GlideRequestBuilder priority(Priority resource) {
        return (GlideRequestBuilder) super.priority(resource);
    }

    @Override
    public final GlideRequestBuilder set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public final GlideRequestBuilder signature(Key signature) {
        return (GlideRequestBuilder) super.signature(signature);
    }

    @Override
    public final GlideRequestBuilder theme(Resources.Theme theme) {
        return (GlideRequestBuilder) super.theme(theme);
    }

    @Override
    public final GlideRequestBuilder transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public final GlideRequestBuilder addListener(RequestListener callback) {
        // addListener keeps the listeners already registered and adds one, whereas listener below
        // replaces them all with the given one.
        return (GlideRequestBuilder) super.addListener(callback);
    }

    @Override
    public final GlideRequestBuilder apply(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public final GlideRequestBuilder listener(RequestListener callback) {
        return (GlideRequestBuilder) super.listener(callback);
    }

    @Override
    public final GlideRequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @Override
    public final GlideRequestBuilder load(Integer num) {
        return (GlideRequestBuilder) super.load(num);
    }

    /**
     * Accepts any model; Glide picks a loader for the model's class when the request runs, not
     * when it is set here.
     */
    @Override
    public final GlideRequestBuilder load(Object obj) {
        return (GlideRequestBuilder) super.load(obj);
    }

    @Override
    public final GlideRequestBuilder load(String str) {
        return (GlideRequestBuilder) super.load(str);
    }

    @Override
    public final GlideRequestBuilder clone() {
        // The copy is independent, so options added to it later don't change this builder; use it
        // to reuse a base request for several loads.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final GlideRequestBuilder circleCrop() {
        // centerCrop and circleCrop make their transformation required, so loading a resource type
        // the transformation has no match for fails.
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public final GlideRequestBuilder centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final GlideRequestBuilder decode(Class cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public final GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequestBuilder dontAnimate() {
        // Turns off transitions such as cross-fades between the placeholder and the loaded image.
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public final GlideRequestBuilder downsample(DownsampleStrategy sampling) {
        // Stores the strategy under DownsampleStrategy.OPTION through the set override instead of
        // calling super.downsample, so the result is already this type.
        return (GlideRequestBuilder) set(DownsampleStrategy.OPTION, sampling);
    }

    @Override
    public final GlideRequestBuilder error(int i) {
        // The error image is shown when the load fails.
        return (GlideRequestBuilder) super.error(i);
    }

    @Override
    public final GlideRequestBuilder error(Drawable drawable) {
        return (GlideRequestBuilder) super.error(drawable);
    }

    @Override
    public final GlideRequestBuilder fallback(int i) {
        // The fallback image is used when the model passed to load is null.
        return (GlideRequestBuilder) super.fallback(i);
    }

    @Override
    public final GlideRequestBuilder format(DecodeFormat format) {
        return (GlideRequestBuilder) super.format(format);
    }

    /**
     * After locking, Glide throws on any further option change to this builder; clone first to
     * derive a new request.
     */
    @Override
    public final GlideRequestBuilder lock() {
        return (GlideRequestBuilder) super.lock();
    }

    @Override
    public final GlideRequestBuilder optionalCenterCrop() {
        // The optional variants skip resource types they have no transformation for instead of
        // failing the load.
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestBuilder optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestBuilder optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public final GlideRequestBuilder override(int i, int i2) {
        // Fixes the target width and height in pixels instead of taking them from the target view.
        return (GlideRequestBuilder) super.override(i, i2);
    }

    @Override
    public final GlideRequestBuilder placeholder(int i) {
        // The placeholder is shown while the request is loading.
        return (GlideRequestBuilder) super.placeholder(i);
    }

    @Override
    public final GlideRequestBuilder placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }
}
