package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class GlideRequestBuilder extends ImageLoadRequest
{
    public GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestOwner manager, Class cls, Context context)
    {
        super(glide, manager, cls, context);
    }

    @Override
    public final RequestOptions A(ResourceSetting resource) {
        return (GlideRequestBuilder) super.A(resource);
    }

    @Override
    public final RequestOptions D(OptionKey option, Object value) {
        return (GlideRequestBuilder) super.D(option, value);
    }

    @Override
    public final RequestOptions E(SignatureKey signature) {
        return (GlideRequestBuilder) super.E(signature);
    }

    @Override
    public final RequestOptions F() {
        return (GlideRequestBuilder) super.F();
    }

    @Override
    public final RequestOptions G(Resources.Theme theme) {
        return (GlideRequestBuilder) super.G(theme);
    }

    @Override
    public final RequestOptions K(ImageTransformation transformation) {
        return (GlideRequestBuilder) L(transformation, true);
    }

    @Override
    public final RequestOptions O() {
        return (GlideRequestBuilder) super.O();
    }

    @Override
    public final ImageLoadRequest P(RequestCallback callback) {
        return (GlideRequestBuilder) super.P(callback);
    }

    @Override
    public final ImageLoadRequest Q_2(RequestOptions requestOptions) {
        return (GlideRequestBuilder) super.Q_2(requestOptions);
    }

    @Override
    public final ImageLoadRequest T_2() {
        return (GlideRequestBuilder) super.T_2();
    }

    @Override
    public final ImageLoadRequest W(RequestCallback callback) {
        return (GlideRequestBuilder) super.W(callback);
    }

    @Override
    public final ImageLoadRequest X(Uri uri) {
        return (GlideRequestBuilder) super.X(uri);
    }

    @Override
    public final ImageLoadRequest Y(Integer num) {
        return (GlideRequestBuilder) super.Y(num);
    }

    @Override
    public final ImageLoadRequest Z(Object obj) {
        return (GlideRequestBuilder) b0(obj);
    }

    @Override
    public final ImageLoadRequest a0(String str) {
        return (GlideRequestBuilder) b0(str);
    }

    @Override
    public final RequestOptions b(RequestOptions requestOptions) {
        return (GlideRequestBuilder) super.Q_2(requestOptions);
    }

    @Override
    public final Object clone() {
        return (GlideRequestBuilder) super.T_2();
    }

    @Override
    public final RequestOptions f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    public final RequestOptions g_3() {
        return (GlideRequestBuilder) super.T_2();
    }

    @Override
    public final RequestOptions i(Class cls) {
        return (GlideRequestBuilder) super.i(cls);
    }

    @Override
    public final RequestOptions j(CacheStrategy strategy) {
        return (GlideRequestBuilder) super.j(strategy);
    }

    @Override
    public final RequestOptions k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final RequestOptions l(SamplingStrategy sampling) {
        return (GlideRequestBuilder) D(SamplingStrategy.g, sampling);
    }

    @Override
    public final RequestOptions m(int i) {
        return (GlideRequestBuilder) super.m(i);
    }

    @Override
    public final RequestOptions n(Drawable drawable) {
        return (GlideRequestBuilder) super.n(drawable);
    }

    @Override
    public final RequestOptions o(int i) {
        return (GlideRequestBuilder) super.o(i);
    }

    @Override
    public final RequestOptions p(FormatSetting format) {
        return (GlideRequestBuilder) super.p(format);
    }

    @Override
    public final RequestOptions s() {
        this.q = true;
        return this;
    }

    @Override
    public final RequestOptions t() {
        return (GlideRequestBuilder) super.t();
    }

    @Override
    public final RequestOptions u() {
        return (GlideRequestBuilder) super.u();
    }

    @Override
    public final RequestOptions v() {
        return (GlideRequestBuilder) super.v();
    }

    @Override
    public final RequestOptions x(int i, int i2) {
        return (GlideRequestBuilder) super.x(i, i2);
    }

    @Override
    public final RequestOptions y(int i) {
        return (GlideRequestBuilder) super.y(i);
    }

    @Override
    public final RequestOptions z(Drawable drawable) {
        return (GlideRequestBuilder) super.z(drawable);
    }

    public final GlideRequestBuilder cloneRequest() {
        return (GlideRequestBuilder) super.T_2();
    }

    public final GlideRequestBuilder applyRequest(RequestOptions requestOptions) {
        return (GlideRequestBuilder) super.Q_2(requestOptions);
    }

    public final GlideRequestBuilder setPlaceholderResId(int i) {
        return (GlideRequestBuilder) super.m(i);
    }

    public final GlideRequestBuilder setResourceId(Integer num) {
        return (GlideRequestBuilder) super.Y(num);
    }

    public final GlideRequestBuilder setTimeoutMillis(int i) {
        return (GlideRequestBuilder) super.y(i);
    }

    public final GlideRequestBuilder copyRequest() {
        return (GlideRequestBuilder) super.f();
    }

    public final GlideRequestBuilder setErrorResId(int i) {
        return (GlideRequestBuilder) super.o(i);
    }
}
