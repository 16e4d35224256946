/*
 * Finds the newest image or video in shared external storage by asking MediaStore for one row
 * sorted by date added, newest first. Each public method runs queryLatest against one or both
 * collections. getLatestMedia then compares the two dates and returns the content URI of the newer
 * item. No state is held between calls, and each result is null when the queried collections
 * return no row.
 */
package com.aldafen.ssm.lib.media.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.IOException

object GalleryUtils {

    /**
     * date holds the DATE_ADDED column value, and uri is the collection URI with id appended.
     */
    data class MediaInfo(val id: Long, val date: Long, val uri: Uri)

    @Throws(IOException::class)
    fun getLatestMedia(context: Context): Uri? {
        val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val latestImage = queryLatest(context, imageUri)

        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val latestVideo = queryLatest(context, videoUri)

        /**
         * Ties go to the video, because equal dates make the comparison false; if only one
         * collection has a row, its URI is returned.
         */
        return if (latestImage != null && latestVideo != null) {
            if (latestImage.date > latestVideo.date) latestImage.uri else latestVideo.uri
        } else latestImage?.uri ?: latestVideo?.uri
    }

    /**
     * 获取最新的一张图片
     */
    @Throws(IOException::class)
    fun getLatestImage(context: Context): Uri? {
        val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val latest = queryLatest(context, imageUri)
        return latest?.uri
    }

    /**
     * 获取最新的一个视频
     */
    @Throws(IOException::class)
    fun getLatestVideo(context: Context): Uri? {
        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val latest = queryLatest(context, videoUri)
        return latest?.uri
    }


    @Throws(IOException::class)
    private fun queryLatest(context: Context, contentUri: Uri): MediaInfo? {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATE_ADDED
        )

        // 使用 Bundle 传递查询参数（API >= 26）
        val queryArgs = Bundle().apply {
            // Sorting descending with a limit of 1 makes the first row the most recently added
            // item.
            putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.MediaColumns.DATE_ADDED))
            putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
            putInt(ContentResolver.QUERY_ARG_LIMIT, 1)
        }

        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(
            contentUri,
            projection,
            queryArgs, // 使用 Bundle 替代传统的 selection/selectionArgs/sortOrder
            null
        )

        cursor?.use {
            if (it.moveToFirst()) { // 移动到第一条（最新）
                val idColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val dateColumn = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
                val id = it.getLong(idColumn)
                val date = it.getLong(dateColumn)
                // For example, id 42 in the image collection gives that collection URI with /42
                // appended.
                val uri = ContentUris.withAppendedId(contentUri, id)
                return MediaInfo(id, date, uri)
            }
        }
        return null // No media found
    }
}
