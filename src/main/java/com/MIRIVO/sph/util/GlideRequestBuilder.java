package com.MIRIVO.sph.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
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
 * Request builder whose chained calls keep returning this type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package can create builders. transcodeClass fixes the
     * resource type each load yields. Unlike GlideRequestOptions, this class is not final.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        // The raw cast is unchecked and relies on super returning this builder or a clone of it.
        // Every override below follows the same pattern so chained calls keep this type.
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        return (GlideRequestBuilder) super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> z0(boolean flag) {
        return (GlideRequestBuilder) super.z0(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> A0(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder) super.A0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> E0(Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder) super.E0(transformations);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> F0(boolean flag) {
        return (GlideRequestBuilder) super.F0(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> G0(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder) super.G0(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast holds only while the superclass copy keeps the runtime class.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.downsample(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i(int value) {
        return (GlideRequestBuilder) super.i(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> format(DecodeFormat format) {
        return (GlideRequestBuilder) super.format(format);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> T0(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder) super.T0(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
        // The load overloads narrow the return type too, so options can be set before or after
        // choosing the model without losing this type.
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V0(Object model) {
        return (GlideRequestBuilder) super.V0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0(boolean flag) {
        return (GlideRequestBuilder) super.g0(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h0() {
        return (GlideRequestBuilder) super.h0();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i0() {
        return (GlideRequestBuilder) super.i0();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j0() {
        return (GlideRequestBuilder) super.j0();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l0(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder) super.l0(transformation);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> n0(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequestBuilder) super.n0(resourceClass, transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> o0(int value) {
        return (GlideRequestBuilder) super.o0(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> q0(int value) {
        return (GlideRequestBuilder) super.q0(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> r0(Drawable drawable) {
        return (GlideRequestBuilder) super.r0(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }
}
