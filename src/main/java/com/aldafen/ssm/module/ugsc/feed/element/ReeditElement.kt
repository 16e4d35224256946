/*
 * Turns feed actions into edit and download flows for a post. ModifyPost passes through the login
 * gate, then routes to the publish screen in edit mode with the context's current post id.
 * delAfterEditPost stops playback and opens the same screen, carrying the whole post as JSON.
 * download fetches the video through the view model; on success it opens the video editor with the
 * local file. isDownloadVideo blocks overlapping downloads and is reset on finish, failure or
 * detach.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.upgrade.LoadingDialog
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

class ReeditElement(
    private val onLoginGate: () -> Boolean
) : FeedElement() {

    private var ctx: FeedElementContext? = null
    /**
     * Public and mutable; true from the start of a download until the callback reports status 0 or
     * 1.
     */
    var isDownloadVideo = false

    override fun onAttach(context: FeedElementContext) {
        ctx = context
    }

    override fun onDetach() {
        isDownloadVideo = false
        ctx = null
    }

    /**
     * Returns true for ModifyPost whether or not the gate passes; other actions return false.
     */
    override fun onVideoItemAction(position: Int, videoInfo: VideoDetailsBean?, action: VideoItemAction): Boolean {
        return when (action) {
            VideoItemAction.ModifyPost -> {
                if (onLoginGate()) editPost()
                true
            }
            else -> false
        }
    }

    fun editPost() {
        val c = ctx ?: return
        // The same id is sent under both the INVITE_ID and POSTID keys.
        val postId = c.currentPostId
        LogUtils.e("弹窗编辑的postID:$postId")
        ARouter.getInstance().build("/module_ugsc/PublishVideoActivity")
            .withString(PATH_TYPE, "视频")
            .withBoolean(EDIT_TYPE, true)
            .withString(INVITE_ID, postId)
            .withString(POSTID, postId)
            .navigation()
    }

    fun delAfterEditPost(bean: PostDetailBean) {
        val c = ctx ?: return
        LogUtils.json(LogUtils.E, bean)
        // Playback is stopped before navigating away from the feed.
        c.videoListView?.stopPlay()
        ARouter.getInstance().build("/module_ugsc/PublishVideoActivity")
            .withString(PATH_TYPE, "视频")
            .withBoolean(EDIT_TYPE, true)
            .withBoolean(ISDELAFTEREDIT, true)
            .withString("post_detail_bean", GsonUtils.get().toJson(bean))
            .navigation()
    }

    fun download(bean: VideoDetailsBean) {
        val c = ctx ?: return
        // Checked before the busy flag, so a missing URL shows a toast without marking a download
        // as running.
        if (bean.video!!.videoUrl.isNullOrEmpty()) {
            toast("视频资源不存在，下载失败")
            return
        }
        LogUtils.e("视频下载 $isDownloadVideo")
        // A second tap during a running download returns here without another dialog or request.
        if (isDownloadVideo) return
        isDownloadVideo = true
        // The context's activity must be an Activity for this cast and the later editor route.
        val loadingDialog = LoadingDialog(c.activity as Activity)
        loadingDialog.show()
        // status: 0 = finished, 1 = failed, 2 = progress update
        c.mViewModel.downloadVideo(
            bean.postId!!, bean.video!!.videoUrl!!
        ) { isSuccess, localPath, progress ->
            if (isSuccess == 0) {
                loadingDialog.dismiss()
                // On status 0, localPath and the bean as JSON go to the editor, and the flag is
                // cleared after navigation.
                RouterHelper.toEditVideo(c.activity as Activity, localPath, GsonUtils.get().toJson(bean))
                isDownloadVideo = false
            } else if (isSuccess == 1) {
                loadingDialog.dismiss()
                toast("视频资源下载失败")
                isDownloadVideo = false
            } else if (isSuccess == 2) {
                // Status 2 only updates the dialog's progress; the flag stays set, so taps are
                // still ignored.
                loadingDialog.setProgress(progress)
            }
        }
    }

    companion object {
        private const val PATH_TYPE = "path_type"
        private const val EDIT_TYPE = "edit_type"
        private const val INVITE_ID = "INVITE_ID"
        private const val POSTID = "postId"
        private const val ISDELAFTEREDIT = "isDelAfterEdit"
    }
}
