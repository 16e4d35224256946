/*
 * Copies a local image or video file into DCIM/subDirName so it shows in the gallery, running on
 * the IO dispatcher. On Android 10 and above it inserts a pending MediaStore row, streams the
 * bytes into it, then clears the pending flag. On older releases it copies the file directly and
 * asks the media scanner to index it.
 */
package com.aldafen.ssm.lib.media.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 兼容 Android 10 (Q) 及以上的保存工具
 */
object MediaSaver {

    /**
     * 保存文件到系统相册
     * @param context 上下文
     * @param sourceFile 源文件
     * @param isVideo 是否是视频
     * @param subDirName 保存的子文件夹名称
     */
    suspend fun saveToGallery(
        context: Context,
        sourceFile: File,
        isVideo: Boolean,
        subDirName: String = "ssm" // 默认保存在 DCIM/ssm
    ): Boolean = withContext(Dispatchers.IO) {
        if (!sourceFile.exists()) return@withContext false

        // The MIME type comes from the file extension; when none is recognised it falls back on
        // isVideo, so an unknown extension with isVideo false is stored as image/jpeg.
        val mimeType = getMimeType(sourceFile) ?: if (isVideo) "video/mp4" else "image/jpeg"
        val displayName = sourceFile.name

        // Android 10+ 使用 MediaStore
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + subDirName)
                put(MediaStore.MediaColumns.IS_PENDING, 1) // 标记为挂起，写入完成前其他应用访问不到
            }

            // isVideo picks the Video or Images collection on the primary external volume, which
            // decides where the new row is listed.
            val collection = if (isVideo) {
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            }

            // A null insert result means no row was created, so there is nothing to clean up and
            // false is returned.
            val uri = context.contentResolver.insert(collection, values) ?: return@withContext false

            try {
                context.contentResolver.openOutputStream(uri).use { outputStream ->
                    FileInputStream(sourceFile).use { inputStream ->
                        inputStream.copyTo(outputStream!!)
                    }
                }

                // The same ContentValues object is reused, and clearing it first means the update
                // changes only IS_PENDING, which publishes the item.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)

                return@withContext true
            } catch (e: Exception) {
                e.printStackTrace()
                // When the copy or the update throws, the pending row is deleted so no empty entry
                // stays in the collection.
                context.contentResolver.delete(uri, null, null)
                return@withContext false
            }
        } else {
            // Android 9 及以下 (使用 File API，需要权限)
            val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val appDir = File(dcimDir, subDirName)
            if (!appDir.exists()) appDir.mkdirs()

            val destFile = File(appDir, displayName)
            try {
                // With overwrite set to true, an existing file of the same name in the DCIM
                // subfolder is replaced.
                sourceFile.copyTo(destFile, overwrite = true)
                // 通知媒体库扫描
                MediaScannerConnection.scanFile(context, arrayOf(destFile.absolutePath), arrayOf(mimeType), null)
                return@withContext true
            } catch (e: IOException) {
                e.printStackTrace()
                return@withContext false
            }
        }
    }

    private fun getMimeType(file: File): String? {
        // The extension is taken from the path; a null result leaves saveToGallery to use its
        // fallback type.
        val ext = MimeTypeMap.getFileExtensionFromUrl(file.path)
        return if (ext != null) MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) else null
    }
}
