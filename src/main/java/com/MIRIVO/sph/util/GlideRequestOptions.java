package com.MIRIVO.sph.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Each override only narrows the return type, so chained calls stay GlideRequestOptions. The
     * cast relies on the superclass returning this instance or a copy of this class; otherwise it
     * throws ClassCastException.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions clone() {
        // The cast holds as long as the superclass copy comes from Object.clone, which keeps the
        // runtime class; Cloneable is declared for that.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions i(int value) {
        return (GlideRequestOptions) super.i(value);
    }

    @Override
    public GlideRequestOptions format(DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @Override
    public GlideRequestOptions c0() {
        // Unlike the other overrides, this returns this instead of super's result, so the chain
        // stays on this instance whatever super returns.
        super.c0();
        return (GlideRequestOptions) this;
    }

    @Override
    public GlideRequestOptions g0(boolean flag) {
        return (GlideRequestOptions) super.g0(flag);
    }

    @Override
    public GlideRequestOptions h0() {
        return (GlideRequestOptions) super.h0();
    }

    @Override
    public GlideRequestOptions i0() {
        return (GlideRequestOptions) super.i0();
    }

    @Override
    public GlideRequestOptions j0() {
        return (GlideRequestOptions) super.j0();
    }

    @Override
    public GlideRequestOptions l0(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.l0(transformation);
    }

    @Override
    public <Y> GlideRequestOptions n0(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideRequestOptions) super.n0(resourceClass, transformation);
    }

    @Override
    public GlideRequestOptions o0(int value) {
        return (GlideRequestOptions) super.o0(value);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions q0(int value) {
        return (GlideRequestOptions) super.q0(value);
    }

    @Override
    public GlideRequestOptions r0(Drawable drawable) {
        return (GlideRequestOptions) super.r0(drawable);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideRequestOptions z0(boolean flag) {
        return (GlideRequestOptions) super.z0(flag);
    }

    @Override
    public GlideRequestOptions A0(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.A0(transformation);
    }

    @Override
    @SafeVarargs
    public final GlideRequestOptions E0(Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.E0(transformations);
    }

    @Override
    public GlideRequestOptions F0(boolean flag) {
        return (GlideRequestOptions) super.F0(flag);
    }
}
