/*
 * Subclasses Glide's RequestBuilder so that every option and load call returns a GlideRequest.
 * Each override delegates to the parent method and casts the result back to GlideRequest. If the
 * parent ever returned a different runtime class, the cast would throw ClassCastException.
 * downsample and lock differ: downsample goes through this class's own set override, and lock
 * returns this after the parent locks.
 */
package app.glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

public final class GlideRequest extends RequestBuilder {
    /**
     * transcodeClass is the resource type the request produces, such as a Drawable or a Bitmap.
     * The raw types carry no generic check.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final BaseRequestOptions autoClone() {
        // autoClone makes later option calls work on a copy once the options are locked, so the
        // result may not be this instance.
        return (GlideRequest) super.autoClone();
    }

    @Override
    public final RequestBuilder transition(TransitionOptions transitionOptions) {
        return (GlideRequest) super.transition(transitionOptions);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequest) super.apply(options);
    }

    @Override
    public final RequestBuilder clone() {
        // The clone keeps the runtime class, which is why the cast holds.
        return (GlideRequest) super.clone();
    }

    @Override
    public final RequestBuilder listener(RequestListener listener) {
        return (GlideRequest) super.listener(listener);
    }

    @Override
    public final RequestBuilder load(Object model) {
        // The Object overload accepts any model Glide has a loader for; the String overload below
        // is chosen for string URLs and paths.
        return (GlideRequest) super.load(model);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions decode(Class clazz) {
        return (GlideRequest) super.decode(clazz);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // The strategy controls whether source data, decoded resources, both or neither are
        // written to the disk cache.
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        // The strategy is stored as the value of option DownsampleStrategy.OPTION through set.
        return (GlideRequest) set(DownsampleStrategy.OPTION, downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (GlideRequest) super.dontAnimate();
    }

    @Override
    public final BaseRequestOptions error(Drawable errorDrawable) {
        return (GlideRequest) super.error(errorDrawable);
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (GlideRequest) super.fitCenter();
    }

    @Override
    public final BaseRequestOptions lock() {
        // Locks through the parent and returns this.
        super.lock();
        return this;
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions override(int overrideWidth, int overrideHeight) {
        // Width and height are target sizes in pixels that take the place of the view's measured
        // size when decoding.
        return (GlideRequest) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (GlideRequest) super.centerInside();
    }

    @Override
    public final BaseRequestOptions circleCrop() {
        return (GlideRequest) super.circleCrop();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        // Every typed option ends up here; for example, downsample stores its strategy under
        // DownsampleStrategy.OPTION.
        return (GlideRequest) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key signature) {
        // In Glide the signature becomes part of the cache key, so changing it makes a cached
        // image count as stale.
        return (GlideRequest) super.signature(signature);
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (GlideRequest) super.dontTransform();
    }

    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        // The parent's transform marks the transformation as required.
        return (GlideRequest) super.transform(transformation);
    }
}
