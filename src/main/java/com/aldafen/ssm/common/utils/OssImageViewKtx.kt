/*
 * Extension functions that load remote images into an ImageView with Glide. Cover and avatar
 * requests pass the URL through optimizeOssImage with a target size, quality and format, and so
 * does the general loadOssImage, while loadOssOriginal loads the URL unchanged. loadOssCover
 * delegates to loadOssImage with fixed quality and crop choices; loadOssAvatar builds its own
 * circle-cropped request. Every function only logs an error when the URL is null or empty, so the
 * view keeps whatever it showed before.
 */
package com.aldafen.ssm.common.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

/**
 * ImageView 扩展函数 - 加载 OSS 图片
 * @param url 原始图片 URL
 * @param width 期望宽度
 * @param height 期望高度
 * @param quality 图片质量
 * @param toWebp 是否转换为 webp
 * @param cornerRadius 圆角半径
 * @param centerCrop 是否中心裁剪
 * @param placeholder 占位图
 * @param error 错误图
 */
fun ImageView.loadOssImage(
    url: String?,
    width: Int = 0,
    height: Int = 0,
    quality: Int = 90,
    toWebp: Boolean = true,
    cornerRadius: Int = 0,
    centerCrop: Boolean = true,
    placeholder: Drawable? = null,
    error: Drawable? = placeholder,
    listener: RequestListener<Drawable>? = null,
    allowAnyHttpUrl: Boolean = false
) {
    // Both null and "" take the logging branch, so no Glide request is made and no placeholder is
    // shown.
    if (!url.isNullOrEmpty()) {
        val optimizedUrl = url.optimizeOssImage(width, height, quality, toWebp, allowAnyHttpUrl)
        val requestManager = Glide.with(context)
            .load(optimizedUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .listener(listener)
        if (placeholder != null) requestManager.placeholder(placeholder)
        // The error image defaults to the placeholder, so a caller passing only a placeholder also
        // sees it when loading fails.
        if (error != null) requestManager.error(error)
        
        // 处理圆角
        if (cornerRadius > 0) {
            val transformations = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
            requestManager.apply(transformations)
        } else if (centerCrop) {
            requestManager.centerCrop()
        }
        
        requestManager.into(this)
    } else {
        LogUtils.e("loadOssImage failed: url=$url")
    }
}

/**
 * ImageView 扩展函数 - 加载 OSS 封面图
 */
fun ImageView.loadOssCover(
    url: String?,
    width: Int = if (measuredWidth > 0) measuredWidth else 800,
    height: Int = if (measuredHeight > 0) measuredHeight else 0,
    cornerRadius: Int = 0,
    listener: RequestListener<Drawable>? = null
) {
    // Before layout, measuredWidth and measuredHeight are 0, so the width falls back to 800 and
    // the height to 0. Quality 88 and WebP are fixed, and no placeholder is set.
    loadOssImage(url, width, height, 88, true, cornerRadius, true, listener = listener)
}

/**
 * ImageView 扩展函数 - 加载 OSS 头像
 */
fun ImageView.loadOssAvatar(
    url: String?,
    size: Int = if (measuredWidth > 0) measuredWidth else 200,
    placeholder: Drawable? = null,
    error: Drawable? = placeholder
) {
    if (!url.isNullOrEmpty()) {
        // The single size is used for both width and height, and circleCrop gives the round avatar
        // shape.
        Glide.with(context)
            .load(url.optimizeOssImage(size, size, 88, true, false))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(placeholder)
            .error(error)
            .circleCrop()
            .into(this)
    } else {
        LogUtils.e("loadOssAvatar failed: url=$url")
    }
}

/**
 * ImageView 扩展函数 - 加载 OSS 原图
 */
fun ImageView.loadOssOriginal(
    url: String?,
    centerCrop: Boolean = false,
    listener: RequestListener<Drawable>? = null
) {
    if (!url.isNullOrEmpty()) {
        // The URL is not optimized and no disk cache strategy is set, so Glide's default caching
        // applies.
        val requestManager = Glide.with(context)
            .load(url)
            .listener(listener)
        if (centerCrop) requestManager.centerCrop()
        requestManager.into(this)
    } else {
        LogUtils.e("loadOssOriginal failed: url=$url")
    }
}
