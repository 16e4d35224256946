/*
 * Produces a cover image for a picked video: Glide decodes a bitmap from the video's file, VYFile
 * saves it, and the callback gets a new LocalMedia pointing at the saved file with the video's
 * size and name. Any failure, including a missing path, reports null instead. futureTask.get()
 * blocks, so create must run off the main thread.
 */
package com.aldafen.ssm.common.aliyun

import android.content.Context
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.utils.VYFile
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class VideoCoverMediaFactory @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun create(
        videoLocalMedia: LocalMedia,
        isInsertToGallery: Boolean = true,
        callback: (LocalMedia?) -> Unit
    ) {
        // A non-null realPath wins; path is used only when realPath is null and path is non-empty.
        val path = videoLocalMedia.realPath ?: videoLocalMedia.path.takeIf { it.isNullOrEmpty().not() }
        if (path.isNullOrEmpty()) {
            callback(null)
            return
        }

        try {
            val futureTask = Glide.with(context).asBitmap().load(path).submit()
            try {
                val bitmap = futureTask.get()
                VYFile.saveBitmapToLocalSync(context, bitmap, isInsertToGallery) { _, savePath ->
                    callback(
                        LocalMedia().apply {
                            mimeType = "videoXImage"
                            height = videoLocalMedia.height
                            width = videoLocalMedia.width
                            fileName = videoLocalMedia.fileName ?: ""
                            setPath(savePath)
                        }
                    )
                }
            } finally {
                // Clearing the target hands the bitmap back to Glide once it has been saved or the
                // load has failed.
                Glide.with(context).clear(futureTask)
            }
        } catch (e: Exception) {
            callback(null)
        }
    }
}
