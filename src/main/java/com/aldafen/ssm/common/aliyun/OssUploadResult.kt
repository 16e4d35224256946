/*
 * Models an OSS upload outcome as one of three cases: a success carrying the uploaded items and a
 * path map, a failure carrying the SDK's client or service exception, or a progress value. Success
 * builds its image lists by checking each item's source mimeType against the video-cover marker
 * and PictureMimeType's video test.
 */
package com.aldafen.ssm.common.aliyun

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.luck.picture.lib.config.PictureMimeType
import com.aldafen.ssm.common.bean.ImageX

/**
 * Being sealed, a when over a result can cover Success, Failure and Progress with no else branch.
 */
sealed class OssUploadResult {
    /* ---------- 配置常量 ---------- */
    companion object {
        /**
         * Items whose source mimeType equals this marker are left out of normalImages, and
         * videoCoverImage returns only the first such item's image, or null when none exists.
         */
        const val VIDEO_COVER_MIME_TYPE = "videoXImage" // 视频封面标识
    }

    /* ---------- 成功结果 ---------- */
    data class Success(
        val pathMap: Map<String, String>,
        val items: List<UploadedMedia>      // 所有上传项
    ) : OssUploadResult() {

        /** 普通图片（不包含视频及封面）*/
        val normalImages: List<ImageX>
            get() = items
                .filter { it.source.mimeType != VIDEO_COVER_MIME_TYPE }
                .filter { PictureMimeType.isHasVideo(it.source.mimeType).not() }
                .map { it.image }

        /** 视频封面 ImageX */
        val videoCoverImage: ImageX?
            get() = items.find { it.source.mimeType == VIDEO_COVER_MIME_TYPE }?.image

        /** 按 mimeType 筛选上传项的 ImageX */
        fun imagesByMimeType(mimeType: String): List<ImageX> =
            items.filter { it.source.mimeType == mimeType }
                .map { it.image }
    }

    /* ---------- 失败结果 ---------- */
    data class Failure(
        val clientException: ClientException?,
        val serviceException: ServiceException?
    ) : OssUploadResult()

    /* ---------- 进度回调 ---------- */
    data class Progress(val progress: Int) : OssUploadResult()
}
