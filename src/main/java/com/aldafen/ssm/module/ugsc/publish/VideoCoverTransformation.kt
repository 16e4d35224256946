/*
 * Glide transformation that saves the incoming bitmap to a file, compresses it and passes the
 * result to the activity as the video cover, returning the bitmap unchanged. The shared Ref flag
 * stops this work once a cover exists.
 */
package com.aldafen.ssm.module.ugsc.publish

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.aldafen.ssm.base.utils.VYFile
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import top.zibin.luban.Luban
import java.security.MessageDigest

// 视频封面图保存以及压缩
class VideoCoverTransformation(
    private val isFinish: Ref.BooleanRef,
    private val activity: PublishVideoActivity
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // 防止频繁回调
        if (!isFinish.element) VYFile.saveBitmapToLocalSync(activity, toTransform) { _, path ->
            path?.run {
                // Luban get() runs the compression synchronously, and only the first output file
                // is used.
                val result = Luban.with(activity).load(this).get()
                if (result.isNullOrEmpty()) return@run
                val res = result[0].path
                if (res.isNullOrEmpty()) return@run
                // Set only after a usable path exists, so a failed save or compression lets a
                // later call retry.
                isFinish.element = true
                activity.lifecycleScope.launch {
                    activity.bindVideoCover(
                        res,
                        toTransform.width,
                        toTransform.height
                    )
                }
            }
        }
        return toTransform
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
