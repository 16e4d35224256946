/*
 * Implements PictureSelector's image loading with Glide as one shared object, so createGlideEngine
 * returns the same instance. Each load first checks that the context can still take a request and
 * otherwise silently does nothing; pause and resume skip that check.
 */
package com.aldafen.ssm.base.utils.media

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * PictureSelector's image loading through Glide.
 */
object GlideEngine : ImageEngine {

    fun createGlideEngine(): GlideEngine = this

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // The picker's maximum size becomes Glide's override, so the image is decoded at that
        // target size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Album covers are decoded for 180px, sizeMultiplier halves that to 90x90, and they are
        // then center-cropped and rounded with an 8px radius.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8)).placeholder(R.drawable.ps_image_placeholder).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Grid cells load as a 200x200 center crop, with the placeholder shown until the image
        // arrives.
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.drawable.ps_image_placeholder).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
