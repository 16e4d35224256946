/*
 * Adds options that Glide's annotation processor exposes on its generated request builders. Each
 * method sets placeholder and error drawables and then either a circle crop or a
 * GlideRoundedCornersTransform. It returns the same options object so calls can be chained. The
 * rounded-corner variants differ only in their radii, their corner type and whether memory caching
 * is skipped.
 */
package com.aldafen.ssm.base.glide;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.BaseRequestOptions;
import com.aldafen.ssm.base.R;

@com.bumptech.glide.annotation.GlideExtension
public class GlideExtension {

    /**
     * 0 is not a valid Android resource id, so placeholder and error calls that pass this constant
     * name no drawable.
     */
    private static final int ICON_DEFAULT_PLACEHOLDER = 0;

    private GlideExtension() {

    }

    /**
     * just like {@link BaseRequestOptions#circleCrop} but setup placeholder
     */
    @GlideOption
    public static BaseRequestOptions<?> applyAvatarImage(BaseRequestOptions<?> options) {
        // The same avatar drawable is used for both placeholder and error, so a failed load keeps
        // showing the default avatar.
        return options
                .placeholder(R.drawable.ic_user_avatar_drawable)
                .error(R.drawable.ic_user_avatar_drawable)
                .circleCrop()
                .format(DecodeFormat.PREFER_RGB_565);
    }

    @GlideOption
    public static BaseRequestOptions<?> applyWithPlaceholder(BaseRequestOptions<?> options, @DrawableRes int res) {
        // Using res for both states means a failed load looks the same as a load still in
        // progress.
        return options
                .placeholder(res)
                .error(res)
                .format(DecodeFormat.PREFER_RGB_565);
    }

    /**
     * 默认占位图
     *
     * @param radius 圆角大小
     */
    @GlideOption
    public static BaseRequestOptions<?> applyRoundCornerImage(BaseRequestOptions<?> options, int radius) {
        // optionalTransform leaves resource types the transformation cannot handle unchanged
        // instead of failing the load.
        options.optionalTransform(new GlideRoundedCornersTransform(radius, GlideRoundedCornersTransform.CornerType.ALL));
        options.placeholder(ICON_DEFAULT_PLACEHOLDER).error(ICON_DEFAULT_PLACEHOLDER);
        return options;
    }

    /**
     * 指定占位图片
     *
     * @param placeholder 占位图
     */
    @GlideOption
    public static BaseRequestOptions<?> applyRoundCornerImage(BaseRequestOptions<?> options, int radius, int placeholder) {
        // This is the same as the overload above, except that the caller's placeholder is used for
        // both the loading and error states.
        options.optionalTransform(new GlideRoundedCornersTransform(radius, GlideRoundedCornersTransform.CornerType.ALL));
        options.placeholder(placeholder).error(placeholder);
        return options;
    }

    /**
     * 上下左右 都可设置 圆角
     *
     * @param topLeft     左上
     * @param topRight    右上
     * @param bottomLeft  左下
     * @param bottomRight 右下
     */
    @GlideOption
    public static BaseRequestOptions<?> applyCustomRoundCornerImage(BaseRequestOptions<?> options, int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // The four radii are passed separately, so each corner can have its own size, for example
        // 8, 8, 0, 0 for the top corners only.
        options.optionalTransform(new GlideRoundedCornersTransform(
                topLeft, topRight, bottomLeft, bottomRight, GlideRoundedCornersTransform.CornerType.ALL));
        // With memory caching skipped, every load decodes again from the disk cache or the
        // network.
        options.placeholder(ICON_DEFAULT_PLACEHOLDER)
                //跳过内存缓存
                .skipMemoryCache(true)
                .error(ICON_DEFAULT_PLACEHOLDER);
        return options;
    }

    /**
     * 圆角类型为 TOP
     *
     * @param topLeft     左上
     * @param topRight    右上
     * @param bottomLeft  左下
     * @param bottomRight 右下
     */
    @GlideOption
    public static BaseRequestOptions<?> applyTopRoundCornerImage(BaseRequestOptions<?> options, int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // This differs from applyCustomRoundCornerImage only in passing CornerType.TOP to the
        // transform.
        options.optionalTransform(new GlideRoundedCornersTransform(
                topLeft, topRight, bottomLeft, bottomRight, GlideRoundedCornersTransform.CornerType.TOP));
        options.placeholder(ICON_DEFAULT_PLACEHOLDER)
                //跳过内存缓存
                .skipMemoryCache(true)
                .error(ICON_DEFAULT_PLACEHOLDER);
        return options;
    }

}
