/*
 * Opens a bottom-sheet comment dialog for the feed's current video when a comment, content-expand
 * or hot-comment-expand action arrives, building the dialog once and reusing it. The dialog's
 * listener sends comment paging, posting, liking, deleting, fan lookup and image-upload requests
 * to the attached view model. It also turns sheet scroll gestures into video scaling on the list
 * view. After a post, the new count is dispatched as CommentCountChanged, written into the
 * matching list item and broadcast over RxBus. Show does nothing until onAttach has run, and after
 * onDetach the listener's callbacks find no context and do nothing.
 */
package com.aldafen.ssm.module.ugsc.feed.element

import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogBottomSheetComment
import com.aldafen.ssm.module.ugsc.feed.state.FeedAction
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

/**
 * Owns the comment DialogBottomSheetComment.
 *
 * It wires the dialog to the view model's comment methods (getQueryByPostId /
 * queryByCommentId / postUserComment / likeComment / delComment / fans / getOSSVoucher).
 */
class CommentElement(
    private val onShowScaleVideo: (String) -> Unit,
    private val onHideScaleVideo: (String, Int) -> Unit
) : FeedElement() {

    companion object {
        /**
         * Tag passed to the scale callbacks and analytics events so receivers can tell this
         * dialog's events from others.
         */
        private const val DIALOG_TYPE = "comment"
    }

    private var ctx: FeedElementContext? = null
    /**
     * Cleared on detach, so the next show after a reattach builds a new dialog on the new
     * activity.
     */
    private var dialog: DialogBottomSheetComment? = null

    override fun onAttach(context: FeedElementContext) {
        ctx = context
    }

    override fun onDetach() {
        dialog = null
        ctx = null
    }

    /**
     * Returns true only for the three comment actions; every other action yields false and is left
     * untouched.
     */
    override fun onVideoItemAction(
        position: Int,
        videoInfo: VideoDetailsBean?,
        action: VideoItemAction
    ): Boolean {
        return when (action) {
            VideoItemAction.ShowComment -> {
                show(isHotComment = false)
                true
            }
            VideoItemAction.ContentExpand -> {
                show(isHotComment = false)
                true
            }
            VideoItemAction.HotCommentExpand -> {
                show(isHotComment = true)
                true
            }
            else -> false
        }
    }

    /** Show the comment dialog, creating it and its listener on first use. */
    fun show(isHotComment: Boolean = false) {
        // Without an attached context or a current video nothing happens, not even the scale
        // callback or the analytics event.
        val context = ctx ?: return
        val itemInfo = context.currentVideoInfo ?: return
        onShowScaleVideo(DIALOG_TYPE)
        SensorsAnalyticsAPI.getInstance().track(
            "VIDEO_DIALOG_SHOW",
            itemInfo.postId,
            "dialog" to DIALOG_TYPE
        )
        if (dialog == null) {
            val d = DialogBottomSheetComment(context.activity)
            // The listener reads ctx at call time instead of capturing context, so callbacks that
            // fire after detach become no-ops.
            d.videoDialogListener = (object : BaseDialogWIthUploadPic.VideoDialogListener {
                override fun onDismiss(type: Int) {
                    SensorsAnalyticsAPI.getInstance().track(
                        "VIDEO_DIALOG_DISMISS",
                        ctx?.currentVideoInfo?.postId,
                        "dialog" to DIALOG_TYPE
                    )
                    onHideScaleVideo(DIALOG_TYPE, type)
                }

                override fun onScroll(start: Float, current: Float, max: Float) {
                    ctx?.let {
                        it.videoListView?.updateVideoScale(
                            it.currentPosition, start, current, max, DIALOG_TYPE
                        )
                    }
                }

                override fun onScrollCancel() {
                    ctx?.let { it.videoListView?.updateVideoScaleCancel(it.currentPosition, DIALOG_TYPE) }
                }

                override fun onFans() {
                    ctx?.mViewModel?.fans(1, "1") { fans -> d.setFriend(fans.content) }
                }

                override fun onUploadImage(postFeed: PostFeed, uploadType: String, localMedia: LocalMedia) {
                    // The upload starts only once the view model delivers a voucher for this
                    // postFeed.
                    ctx?.mViewModel?.getOSSVoucher(postFeed) { voucher ->
                        d.upload(voucher, uploadType, localMedia)
                    }
                }

                override fun onQueryByCommentId(
                    commentId: Int,
                    excludeCommentIds: String,
                    commentType: String,
                    pageNum: Int,
                    pageSize: Int,
                    callback: (CommentListBean) -> Unit
                ) {
                    ctx?.mViewModel?.queryByCommentId(
                        commentId, excludeCommentIds, commentType, pageNum, pageSize, callback
                    )
                }

                override fun onGetQueryByPostId(
                    postId: String,
                    pageNum: String,
                    pageSize: String,
                    commentType: String,
                    callback: (List<FirstContent>) -> Unit
                ) {
                    ctx?.mViewModel?.getQueryByPostId(postId, pageNum, pageSize, commentType, callback)
                }

                override fun onPostUserComment(
                    postId: PostUserComment,
                    callback: (total: FirstContent) -> Int
                ) {
                    // The dialog's callback returns the count to store. That value drives the
                    // local refresh first and then the RxBus broadcast, which is keyed by the
                    // post's id as a string.
                    ctx?.mViewModel?.postUserComment(postId) { total: FirstContent ->
                        val commentCount = callback(total)
                        // Sync the local comment count by postId.
                        refreshCurrentCommentCount(postId.postId, commentCount)
                        RxBus.post(UpdateCommentCount(postId.postId.toString(), commentCount))
                    }
                }

                override fun onLikeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) {
                    ctx?.mViewModel?.likeComment(commentId, likeIf, callback)
                }

                override fun onDelComment(commentId: Int, callback: () -> Unit) {
                    ctx?.mViewModel?.delComment(commentId, callback)
                }
            })
            this.dialog = d
        }
        // Shown with the video that is current at this call, so a reused dialog follows whichever
        // item is on screen.
        dialog?.show(itemInfo, isHotComment)
    }

    /** Locally sync the `comments` count of the video with the given postId. */
    private fun refreshCurrentCommentCount(postId: Int, commentCount: Int) {
        val context = ctx ?: return
        // The count is dispatched before the list lookup, so the router hears it even when no list
        // view is present or no item matches.
        context.router.dispatch(FeedAction.CommentCountChanged(postId, commentCount))
        val lv = context.videoListView ?: return
        @Suppress("UNCHECKED_CAST")
        val list = lv.mDataList as List<VideoDetailsBean>
        // Only the first matching item is updated: for postIds [10, 42, 42] and postId 42, index 1
        // changes and index 2 keeps its old count.
        val index = list.indexOfFirst { it.postId == postId }
        if (index < 0) return
        val vInfo = list[index]
        // An item without a counter gets a zeroed Counter stored on it, so the comment count
        // written next is kept.
        val counter = vInfo.counter ?: Counter(0, 0, 0, 0, "0", "0", "0", 0, 0, 0, 0, 0, 0).also {
            vInfo.counter = it
        }
        counter.comments = commentCount
        vInfo.isUpdateCount = true
        // The flag is set before notifying, so whatever binds the item at index sees isUpdateCount
        // true together with the new count.
        lv.notifyItemChanged(index, vInfo)
    }
}
