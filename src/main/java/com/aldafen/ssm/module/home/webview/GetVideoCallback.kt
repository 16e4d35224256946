/*
 * Handles the end of a video upload. It closes the loading dialog, then either reports the video
 * to the page or sends a failure. On success the reply holds the id, the full video URL, a cover
 * object with the file's size and name, and an mm:ss duration.
 */
package com.aldafen.ssm.module.home.webview

import com.google.gson.JsonObject
import com.luck.picture.lib.dialog.PictureLoadingDialog
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage
import com.aldafen.ssm.common.ui.webview.JsBridgeRespMessage
import java.util.Locale

private class GetVideoCallback(
    private val loadingDialog: PictureLoadingDialog,
    private val localMedia: LocalMedia,
    private val bridge: JsBridge,
    private val req: JsBridgeReqMessage,
    private val resBean: JsBridgeRespMessage<Any>
) : Function4<Int, String?, String?, String?, Unit> {
    override fun invoke(code: Int, videoId: String?, imageUrl: String?, videoUrl: String?) {
        // The dialog is closed first on both the success and the failure path.
        loadingDialog.dismiss()
        if (code == 0) {
            // Duration is in milliseconds: 125000 gives 125 seconds, that is 2 minutes 5 seconds,
            // shown as 02:05. Minutes are not wrapped at 60.
            val timeString = String.format(
                Locale.getDefault(),
                "%02d:%02d",
                localMedia.duration / 1000 / 60,
                localMedia.duration / 1000 % 60
            )
            val object1 = JsonObject().apply {
                addProperty("width", localMedia.width)
                addProperty("height", localMedia.height)
                addProperty("name", localMedia.fileName)
                addProperty("url", imageUrl)
            }
            val respData = HashMap<String, Any?>().apply {
                // A null id becomes an empty string, and the stored video path is prefixed with
                // the video domain.
                this["videoId"] = videoId ?: ""
                this["videoUrl"] = RouteUrl.VIDEO.videoDomain + videoUrl
                this["videoCoverUrl"] = object1
                this["videoTime"] = timeString
            }
            bridge.sendCallback(req.respFunction, resBean, respData)
        } else {
            resBean.code = 400
            resBean.msg = "上传失败"
            bridge.sendCallback(req.respFunction, resBean)
        }
    }
}
