/*
 * Wraps Glide: disk-cache preloading of URL strings, and ImageView loads as-is, center-cropped
 * with optional rounded corners, or circle-cropped for avatars; each request uses the given or the
 * view's context.
 */
package com.aldafen.ssm.base.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

fun String.preload(context: Context) {
    Glide.with(context)
        .load(this)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .preload()
}

/**
 * @description 加载图片
 */
fun ImageView.loadImg(model: Any?) {
    Glide.with(context).load(model).into(this)
}

fun ImageView.loadImgByCenterCrop(url: String?, cornerRadius: Int = 0, listener: RequestListener<Drawable>? = null) {
    // Null or empty URLs are logged and return early, leaving the view's current image in place.
    if (url.isNullOrEmpty()) {
        LogUtils.e("loadImg 失败：url=$url")
        return
    }
    val requestBuilder = Glide.with(context).load(url).listener(listener)
    // CenterCrop runs before RoundedCorners, so corners are cut from the cropped image; radius 0
    // or negative uses plain center crop.
    if (cornerRadius > 0) {
        //有圆角
        val requestOptions = RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(cornerRadius)
        )
        requestBuilder.apply(requestOptions)
    } else {
        //无圆角
        requestBuilder.centerCrop()
    }
    requestBuilder.into(this)
}

fun ImageView.loadImgByCenterCrop(model: Any?) {
    Glide.with(context).load(model)
        .centerCrop()
        .into(this)
}

fun ImageView.loadAvatar(url: String?) {
    if (url.isNullOrEmpty()) {
        LogUtils.e("loadAvatar 失败：url=$url")
        return
    }
    Glide.with(context).load(url)
        .circleCrop()
        .into(this)
}

/**
 * Unlike the String? overload, this one passes null or empty models straight to Glide.
 */
fun ImageView.loadAvatar(model: Any?) {
    Glide.with(context).load(model)
        .circleCrop()
        .into(this)
}
