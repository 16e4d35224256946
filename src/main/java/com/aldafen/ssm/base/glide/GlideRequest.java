/*
 * Subclass of Glide's RequestBuilder that overrides the chainable option and load methods only to
 * cast the parent's result back to GlideRequest. This keeps a chain typed as GlideRequest from
 * start to end. Keeping that type is what lets callers reach the apply helpers at the bottom,
 * which forward to GlideExtension with this request as the options object. The class adds no
 * fields, so every setting lives in the parent builder.
 */
package com.aldafen.ssm.base.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * The unchecked casts in the overrides rely on the parent returning this builder or a clone of it,
 * and both are GlideRequest at runtime.
 */
@SuppressWarnings("PMD")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
            implements Cloneable {
    /**
     * Copies the state of another builder while giving the new request the given transcode class.
     * getDownloadOnlyRequest uses it to turn this request into a File request.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starting point for a fresh request bound to a Glide instance, a request manager and a
     * context. It is package-private, so only code in this package creates one.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }



    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Copies this builder into a File request and adds DOWNLOAD_ONLY_OPTIONS, so a
        // download-only load keeps this request's model and settings.
        return new GlideRequest<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Glide accepts a multiplier from 0 to 1 inclusive and throws IllegalArgumentException
        // outside that range. For example, 0.5 on a 200 by 100 target requests a 100 by 50 image.
        return (GlideRequest<TranscodeType>)super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>)super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>)super.useAnimationPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // With true, the load fails rather than fetching from the source when neither cache holds
        // the image.
        return (GlideRequest<TranscodeType>)super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>)super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>)super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>)super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Setting a resource id clears any placeholder Drawable set earlier, and the Drawable
        // overload does the reverse, so the last call wins.
        return (GlideRequest<TranscodeType>)super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        // The fallback shows when the model is null. Without one, Glide shows the error image for
        // a null model, or the placeholder if no error image is set.
        return (GlideRequest<TranscodeType>)super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>)super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>)super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>)super.error(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>)super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // true keeps the result out of the memory cache and skips reading from it. The disk cache
        // is unaffected.
        return (GlideRequest<TranscodeType>)super.skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>)super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        // Same as override(size, size). For example, override(120) requests a 120 by 120 image.
        return (GlideRequest<TranscodeType>)super.override(size);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        // The key becomes part of the cache key, so changing it makes an earlier cached result for
        // the same model miss.
        return (GlideRequest<TranscodeType>)super.signature(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,
            @NonNull Y value) {
        return (GlideRequest<TranscodeType>)super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        return (GlideRequest<TranscodeType>)super.decode(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(@NonNull
            Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>)super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        // Quality applies to bitmap encoding, in the 0 to 100 range that Bitmap.compress accepts.
        // It has no effect on lossless PNG.
        return (GlideRequest<TranscodeType>)super.encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        // Time is in microseconds and picks the frame to decode from a video model, so 2000000
        // takes the frame at two seconds.
        return (GlideRequest<TranscodeType>)super.frame(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        // Overrides, for this request only, the RGB_565 default set in GlideConfigModule.
        return (GlideRequest<TranscodeType>)super.format(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>)super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>)super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(int timeoutMs) {
        return (GlideRequest<TranscodeType>)super.timeout(timeoutMs);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional transforms skip resource types they cannot transform, while the plain ones
        // fail the load for such a type.
        return (GlideRequest<TranscodeType>)super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>)super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>)super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>)super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>)super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>)super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>)super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        // Replaces earlier transformations on this builder, including ones from centerCrop or
        // fitCenter, rather than combining with them.
        return (GlideRequest<TranscodeType>)super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>)super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(
            @NonNull Transformation<Bitmap>... transformations) {
        // Several transformations are combined into one and applied in the given order. Calling
        // transform repeatedly instead lets the last call replace the earlier ones.
        return (GlideRequest<TranscodeType>)super.transform(transformations);
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        // Deprecated alias that does the same as the varargs transform above.
        return (GlideRequest<TranscodeType>)super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>)super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> clazz,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>)super.optionalTransform(clazz, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> clazz,
            @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>)super.transform(clazz, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        // Removes every transformation set so far, including those added by the apply helpers
        // below.
        return (GlideRequest<TranscodeType>)super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>)super.dontAnimate();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> lock() {
        // After lock, any further change to this builder throws IllegalStateException; use clone
        // to get a copy that can be changed.
        return (GlideRequest<TranscodeType>)super.lock();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        // After autoClone, each option call returns a modified copy and leaves this builder as it
        // was.
        return (GlideRequest<TranscodeType>)super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Settings in the argument override the same settings already on this builder. Settings
        // the argument leaves unset stay as they are.
        return (GlideRequest<TranscodeType>)super.apply(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>)super.transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces all listeners added so far with this one, while addListener below appends to
        // them. Passing null here clears them.
        return (GlideRequest<TranscodeType>)super.listener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>)super.addListener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        // The given request starts only if this one fails, and its result is shown in place of the
        // error drawable.
        return (GlideRequest<TranscodeType>)super.error(errorBuilder);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>)super.thumbnail(thumbnailRequest);
    }

    @SafeVarargs
    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> thumbnail(
            @Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (GlideRequest<TranscodeType>)super.thumbnail(thumbnailRequests);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads the same model at this fraction of the target size first. For example, 0.1 on a
        // 400 by 400 target shows a 40 by 40 version until the full one arrives.
        return (GlideRequest<TranscodeType>)super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>)super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // Glide applies DiskCacheStrategy.NONE to Bitmap and Drawable models, so they are never
        // written to the disk cache.
        return (GlideRequest<TranscodeType>)super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>)super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // http and https strings end up in the GlideUrl loader, which GlideConfigModule replaces
        // with the OkHttp one.
        return (GlideRequest<TranscodeType>)super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>)super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>)super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>)super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>)super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        // Unless this builder already set them, Glide turns off disk caching and skips the memory
        // cache for byte array models.
        return (GlideRequest<TranscodeType>)super.load(model);
    }

    /**
     * Returns a separate builder, so changing options on the copy leaves this one as it was.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        //noinspection deprecation
        return (GlideRequest<TranscodeType>)super.clone();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyAvatarImage() {
        // Passes this builder as the options object. The cast back holds because the helper
        // returns the result of option calls made on this builder.
        return (GlideRequest<TranscodeType>) GlideExtension.applyAvatarImage(this);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyWithPlaceholder(int res) {
        return (GlideRequest<TranscodeType>) GlideExtension.applyWithPlaceholder(this, res);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyRoundCornerImage(int radius) {
        // Unlike the avatar helper, this returns the builder itself after the helper changes it in
        // place, with resource id 0 as placeholder and error.
        return (GlideRequest<TranscodeType>) GlideExtension.applyRoundCornerImage(this, radius);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyRoundCornerImage(int radius, int placeholder) {
        // Same as the single-argument form, but uses the caller's placeholder, which also serves
        // as the error image.
        return (GlideRequest<TranscodeType>) GlideExtension.applyRoundCornerImage(this, radius, placeholder);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyCustomRoundCornerImage(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Radii go in the order top-left, top-right, bottom-left, bottom-right, and loads also
        // skip the memory cache.
        return (GlideRequest<TranscodeType>) GlideExtension.applyCustomRoundCornerImage(this, topLeft, topRight, bottomLeft, bottomRight);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyTopRoundCornerImage(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Same corner order as above, but CornerType.TOP is passed to the transform.
        return (GlideRequest<TranscodeType>) GlideExtension.applyTopRoundCornerImage(this, topLeft, topRight, bottomLeft, bottomRight);
    }
}
