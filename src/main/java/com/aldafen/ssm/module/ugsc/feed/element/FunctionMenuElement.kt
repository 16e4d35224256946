/*
 * Runs a feed item's function menu. When the list reports a ShowFunctionMenu or PictureDelete
 * action, it opens a bottom-sheet menu or a delete confirmation, and it sends each menu choice to
 * a dislike, delete, speed, report flow or one of the constructor callbacks. Every entry point
 * reads the FeedElementContext stored by onAttach and returns silently once onDetach has cleared
 * it. The menu sheet is built once per attach and reused, but its dismiss listener is replaced on
 * every show so analytics and visibility refer to the latest video. Server results come back
 * through mViewModel callbacks, which update the list, post RxBus events and open follow-up
 * dialogs.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lxj.xpopup.XPopup
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.RefreshHomeEvent
import com.aldafen.ssm.base.event.UpdateBeanEvent
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.VideoPlayerManager
import com.aldafen.ssm.common.ui.comment.PostDetailBean
import com.aldafen.ssm.common.ui.comment.dialog.DislikeReasonDialog
import com.aldafen.ssm.common.ui.comment.dialog.DislikeSuccessDialog
import com.aldafen.ssm.common.ui.comment.dialog.ReportDialog
import com.aldafen.ssm.common.ui.dialog.DialogBottomSheetContentShare
import com.aldafen.ssm.common.ui.dialog.DialogDeleteEdit
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.bean.DislikeRequest
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor takes functions rather than values, so commonViewModel and fromHome are
 * evaluated each time they are used and are not captured when the element is created.
 */
class FunctionMenuElement(
    private val onEditPost: () -> Unit,
    private val onDelAfterEdit: (PostDetailBean) -> Unit,
    private val onClearScreen: () -> Unit,
    private val onShowDanmuSetting: () -> Unit,
    private val onShowEmptyView: (Boolean) -> Unit,
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val commonViewModel: () -> CommonViewModel,
    private val fromHome: () -> Boolean
) : FeedElement() {
    /**
     * Null outside the attach/detach window; each method copies it to a local first and bails out
     * on null.
     */
    private var ctx: FeedElementContext? = null
    /**
     * Cleared on detach, so the next show builds a new sheet against the newly attached context's
     * activity.
     */
    private var menuDialog: DialogBottomSheetContentShare? = null

    override fun onAttach(context: FeedElementContext) {
        ctx = context
    }

    override fun onDetach() {
        ctx = null
        menuDialog = null
    }

    /**
     * Returning true marks the action as consumed; false lets other elements handle it.
     * ShowFunctionMenu still returns true when videoInfo is null, even though no menu opens.
     */
    override fun onVideoItemAction(position: Int, videoInfo: VideoDetailsBean?, action: VideoItemAction): Boolean {
        return when (action) {
            is VideoItemAction.ShowFunctionMenu -> {
                videoInfo?.let { show(it) }
                true
            }
            is VideoItemAction.PictureDelete -> {
                showDeleteDialog()
                true
            }
            else -> false
        }
    }

    fun show(video: VideoDetailsBean) {
        val c = ctx ?: return

        L.e("AUIVideoListView---progress:---" + "showVideoShare")

        // Read once here and passed to the sheet on every show; it may be null.
        val currentPostId = c.currentPostId
        if (menuDialog == null) {
            // Item ids reported by the bottom sheet when a menu entry is clicked
            menuDialog = DialogBottomSheetContentShare(c.activity) { viewId: Int, curNum: Float, paramInt: Int? ->
                when (viewId) {
                    // The integer argument is turned into a string and passed on as the userId, so
                    // a null argument later disables the author branch of the dislike-reason
                    // dialog.
                    12 -> { disLikePost(paramInt?.toString()) }
                    13 -> { paramInt?.let { disLikeAuthor(it) } }
                    14 -> { onEditPost() }
                    15 -> { showDeleteDialog() }
                    // Applies the chosen rate to the current list and stores it in
                    // VideoPlayerManager.speed, so later shows pass it back to the sheet as the
                    // current speed.
                    16 -> {
                        toast("已切换至${curNum}倍速")
                        c.videoListView?.setSpeed(curNum)
                        VideoPlayerManager.speed = curNum
                    }
                    17 -> { onClearScreen() }
                    18 -> { onShowDanmuSetting() }
                    19 -> { reportPost() }
                    else -> {}
                }
            }
        }

        // Reports hidden before the sheet opens; the dismiss listener below reports visible again,
        // so the two calls always come in pairs.
        onVisibilityChanged(false)

        menuDialog?.dialogInvisibleListener = object : DialogBottomSheetContentShare.DialogInvisibleListener { override fun invisible() {
            SensorsAnalyticsAPI.getInstance().track(
                "VIDEO_DIALOG_DISMISS", video.postId,
                "dialog" to "function"
            )
            onVisibilityChanged(true)
        } }

        // video.creator must be non-null here. The third argument is true only when the creator's
        // userId equals the signed-in user's id.
        menuDialog?.show(
            currentPostId,
            video.creator!!.userId,
            video.creator?.userId == SpManager.userId(),
            VideoPlayerManager.speed,
            true,
            video.auditStatus
        )

        SensorsAnalyticsAPI.getInstance().track(
            "VIDEO_DIALOG_SHOW", video.postId,
            "dialog" to "function"
        )
    }

    /**
     * Acts on the item at the context's currentPosition rather than on a passed-in video, and does
     * nothing if that index is empty or there is no current post id.
     */
    fun showDeleteDialog() {
        val c = ctx ?: return
        val video = c.videoListView?.mDataList?.getOrNull(c.currentPosition) ?: return
        val currentPostId = c.currentPostId ?: return

        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog, v: View) {
                dialog.setMaskColor(color(R.color.color_4D000000))
                val binding = CommonDialogConfirmBinding.bind(v)
                binding.apply {
                    tvAgree.singleClickListener {
                        // Fetches the post detail again before deleting. A null result does
                        // nothing, and the confirm dialog stays open.
                        c.mViewModel.getPostDetail(video.postId!!.toString(), SpManager.userId()) {
                            it?.let { postDetail ->
                                LogUtils.e("即将被删除的帖子: postId=${video.postId}, 接口返回: postId=${postDetail.postId}")

                                val localVideoString = SpUtils.getString("key_video_local", "")
                                
                                // A video cached under "key_video_local" for this same post selects
                                // the edit-after-delete path: its videoUrl is copied onto the fetched
                                // detail and the delete-edit popup is offered.
                                if (!localVideoString.isNullOrEmpty()) {
                                    // The cached entry is only used when it parses and its postId
                                    // matches the post being deleted; otherwise control falls
                                    // through to the plain delete.
                                    val localVideo = GsonUtils.get().fromJson(localVideoString, VideoDetailsBean::class.java)
                                    localVideo?.takeIf { cached -> cached.postId == video.postId }?.let {
                                        LogUtils.e("本地保存的帖子: postId=${it.postId}")
                                        // Copies the cached video's videoUrl onto the fetched
                                        // detail, so onDelAfterEdit receives that URL. The cached
                                        // video must be non-null.
                                        postDetail.video.videoUrl = it.video!!.videoUrl

                                        c.mViewModel.postDelete(currentPostId) {
                                            val deleteEditPopup = DialogDeleteEdit(c.activity)
                                            deleteEditPopup.setOnEditClick { onDelAfterEdit(postDetail) }
                                            XPopup.Builder(c.activity)
                                                .hasShadowBg(false)
                                                .dismissOnTouchOutside(true)
                                                .isClickThrough(true)
                                                .isTouchThrough(true)
                                                .isViewMode(true)
                                                .enableDrag(false)
                                                .offsetY(-c.activity.dp2px(95f))
                                                .asCustom(deleteEditPopup)
                                                .show()
                                            // Removes the current item locally only after the
                                            // server delete succeeds. onShowEmptyView(true) is
                                            // passed to deleteSources as its callback.
                                            c.videoListView?.deleteSources(c.currentPosition) {
                                                onShowEmptyView(true)
                                            }
                                            // Unlike the plain path, this event also carries the
                                            // context's hash code as a string.
                                            RxBus.post(UpdatePostDel(currentPostId, c.hashCode().toString()))
                                            RxBus.post(UpdateBeanEvent(SpManager.userId()))
                                            dialog.dismiss()
                                        }
                                        // Leaving here skips the plain delete below, so exactly
                                        // one postDelete request is sent per confirmation.
                                        return@getPostDetail
                                    }
                                }

                                // Plain path: delete on the server, then remove the item, notify
                                // listeners, and close the dialog.
                                c.mViewModel.postDelete(currentPostId) {
                                    c.videoListView?.deleteSources(c.currentPosition) {
                                        onShowEmptyView(true)
                                    }
                                    RxBus.post(UpdatePostDel(currentPostId))
                                    RxBus.post(UpdateBeanEvent(SpManager.userId()))
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                    tvDisagree.singleClickListener { dialog.dismiss() }
                    tvTitle.text = "确定删除这篇作品吗？"
                }
            }
        })
    }

    /**
     * Receives the menu's integer argument as a string; it is only forwarded to the success and
     * reason dialogs.
     */
    private fun disLikePost(userId: String?) {
        val c = ctx ?: return
        val currentPostId = c.currentPostId ?: return

        // On success, the list advances to the next video before the success dialog appears.
        c.mViewModel.dislikePost(VideoDetailsBean.FeedFlowType.VIDEO, currentPostId) {
            c.videoListView?.nextVideo()
            showDislikeSuccessDialog(currentPostId, userId)
        }
    }

    private fun disLikeAuthor(userId: Int) {
        val c = ctx ?: return

        // The confirm dialog closes as soon as the request is sent. Stopping playback and
        // refreshing home happen later, in the success callback.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
            override fun onBind(dialog: CustomDialog, v: View) {
                dialog.setMaskColor(color(R.color.color_4D000000))
                val binding = CommonDialogConfirmBinding.bind(v)
                binding.apply {
                    tvAgree.singleClickListener {
                        c.mViewModel.dislikeAuthor(userId.toString()) {
                            c.videoListView?.stopPlay()
                            RxBus.post(RefreshHomeEvent(true))
                        }
                        dialog.dismiss()
                    }
                    tvDisagree.singleClickListener { dialog.dismiss() }
                    tvTitle.text = "确定不喜欢该作者吗？"
                }
            }
        })
    }

    private fun reportPost() {
        val c = ctx ?: return
        val currentPostId = c.currentPostId ?: return
        // The report result callback ignores both arguments, so nothing here reacts to the
        // outcome.
        ReportDialog(
            c.activity,
            currentPostId,
            ReportTypeEnum.Blog.type,
            commonViewModel(),
            { _, _ -> }
        ).show()
    }

    /**
     * Skips the dialog when the activity is finishing or destroyed, because showing a dialog on it
     * would not be valid.
     */
    internal fun showDislikeSuccessDialog(postId: String, userId: String?) {
        val c = ctx ?: return
        val activity = c.activity
        if (activity.isFinishing || activity.isDestroyed) return

        val dialog = DislikeSuccessDialog(activity, fromHome()) {
            showDislikeReason(postId, userId)
        }
        dialog.show()

        // Auto-closes the dialog after 3000 ms. The coroutine runs in the owner's lifecycleScope,
        // so it is cancelled if the owner is destroyed first, and it checks the activity and
        // dialog state again before dismissing.
        c.owner.lifecycleScope.launch {
            delay(3000)
            if (!activity.isFinishing && !activity.isDestroyed && dialog.isShowing) {
                try { dialog.dismiss() } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }

    private fun showDislikeReason(postId: String, userId: String?) {
        val c = ctx ?: return
        val activity = c.activity
        DislikeReasonDialog(activity) { reason, otherText ->
            if (reason.type == -1) {
                if (userId != null) {
                    c.mViewModel.dislikeAuthor(userId, otherText) {
                        toast("反馈成功，已为您减少此推荐")
                    }
                }
            } else {
                c.mViewModel.dislikePost(
                    VideoDetailsBean.FeedFlowType.VIDEO, postId,
                    DislikeRequest.ReasonType.fromCode(reason.type), otherText
                ) {
                    toast("反馈成功，已为您减少此推荐")
                }
            }
        }.show()
    }
}
