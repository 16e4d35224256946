package com.aldafen.ssm.module.ugsc.bestfriend

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateSwitchDanmu
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.bean.VideoDetailsBean.FeedFlowType
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogBottomSheetComment
import com.aldafen.ssm.module.ugsc.bestfriend.view.MixedListView
import com.aldafen.ssm.module.ugsc.databinding.UgscFragmentBestFriendsListBinding
import com.aldafen.ssm.module.ugsc.dialog.DanmuInputDialog
import com.aldafen.ssm.module.ugsc.dialog.question.DialogBottomSheetQuestion
import com.aldafen.ssm.module.ugsc.view.video.OnSelectedListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * This part of the BestFriendListFragment class covers the comment, question and danmu dialogs
 * and the follow-status check. It uses these members declared elsewhere in the class:
 *
 * val mViewModel: UGSCViewModel
 * internal fun showFlowView(videoList: ArrayList<VideoDetailsBean>, videoInfo: VideoDetailsBean)
 * private fun showScaleVideo(dialogType: String)
 * private fun hideDialogScaleVideo(dialogType: String, dismissType: Int)
 */
@AndroidEntryPoint
class BestFriendListFragment :
    BaseFragmentWithLocationNoBinding<UgscFragmentBestFriendsListBinding, UGSCViewModel>(),
    OnSelectedListener, ScreenAutoTracker {

    // ===== 视频列表相关 =====
    internal var videoListView: MixedListView? = null  // 视频列表视图

    // ===== 弹窗相关 =====
    internal var mBottomSheetCommentDialog: DialogBottomSheetComment? = null  // 评论弹窗
    private var mBottomSheetQuestionDialog: DialogBottomSheetQuestion? = null  // 提问弹窗

    // ===== 当前状态 =====
    internal var currentVideoInfo: VideoDetailsBean? = null  // 当前视频信息
    internal var postId: String? = null  // 当前视频ID
    internal var currentPos: Int = 0     // 当前位置
    internal var videoCurrentPosition: Long = 0   // 当前视频播放位置
    private var showFollowRecommendFriend: Boolean = false
    private var commentId: Int = 0

    /**
     * 显示评论弹窗
     *
     * 流程：
     * 1. 显示视频缩放效果
     * 2. 处理分享B评论的兼容性
     * 3. 创建评论弹窗并设置回调
     * 4. 显示弹窗
     *
     * @param isHotComment 是否显示热门评论
     */
    private fun showCommentDialog(isHotComment: Boolean) {
        // The video is shrunk before the dialog opens. onDismiss reverses this using the same
        // "comment" key.
        showScaleVideo("comment")  // 显示视频缩放效果

        // 兼容处理：将分享B评论转换为普通评论数据
        currentVideoInfo?.feedFlowType?.let { feedFlowType ->
            if (feedFlowType == FeedFlowType.SHAREB.code) {
                // For share-B items the shared post's id, creator, time, location and comment
                // count are copied onto currentVideoInfo, so the comment dialog and later requests
                // use the shared post. This mutates the current item in place and repeats on every
                // opening. A missing comment count becomes 0.
                currentVideoInfo!!.postId = currentVideoInfo?.shareB?.id
                currentVideoInfo!!.creator = currentVideoInfo?.shareB?.userInfo
                currentVideoInfo!!.publishTime = currentVideoInfo?.shareB?.createTime
                currentVideoInfo!!.location = currentVideoInfo?.shareB?.location
                currentVideoInfo!!.counter?.comments = currentVideoInfo?.shareB?.counter?.comments?:0
            }
        }

        // The dialog is built once and reused. Its listener reads currentPos, currentVideoInfo and
        // videoListView when each callback fires, so it always acts on the item current at that
        // moment, not the one current when the dialog was built.
        if (mBottomSheetCommentDialog == null) {
            mBottomSheetCommentDialog =
                DialogBottomSheetComment(requireActivity()).apply {
                    setVideoDialogListener(object : BaseDialogWIthUploadPic.VideoDialogListener {
                        override fun onDismiss(type: Int) {
                            LogUtils.e("弹窗取消")
                            hideDialogScaleVideo("comment", type)
                        }

                        override fun onScroll(startY: Float, currentY: Float, maxY: Float) {
                            videoListView!!.updateVideoScale(currentPos, startY, currentY, maxY, "comment")
                        }

                        override fun onScrollCancel() {
                            LogUtils.e("滑动取消")
                            videoListView!!.updateVideoScaleCancel(currentPos, "comment")
                        }

                        override fun onFans() {
                            mViewModel.fans(1, "1", AppUICallback.onFansCallback(this@BestFriendListFragment))
                        }

                        // Each image upload first fetches an OSS voucher for the post feed. The
                        // upload type and media are carried through the callback.
                        override fun onUploadImage(
                            postFeeds: PostFeed,
                            uploadType: String,
                            localMedia: LocalMedia
                        ) {
                            // 获取OSS凭证后上传图片
                            mViewModel.getOSSVoucher(postFeeds, AppUICallback.onUploadImageCallback(this@BestFriendListFragment, uploadType, localMedia))
                        }

                        override fun onQueryByCommentId(
                            postId: Int,
                            excludeCommentId: String,
                            commentSort: String,
                            pageNum: Int,
                            pageSize: Int,
                            callback: (CommentListBean) -> Unit
                        ) {
                            mViewModel.queryByCommentId(
                                postId,
                                excludeCommentId,
                                commentSort,
                                pageNum,
                                pageSize,
                                callback
                            )
                        }

                        override fun onGetQueryByPostId(
                            postId: String,
                            pageNum: String,
                            pageSize: String,
                            commentType: String,
                            callback: (MutableList<FirstContent>) -> Unit
                        ) {
                            currentVideoInfo?.let {
                                // Share-B comments are loaded by business type 2. Every other
                                // item, and the case with no current item, loads by post id.
                                if (it.feedFlowType == FeedFlowType.SHAREB.code) {
                                    // 分享B评论
                                    mViewModel.getQueryByBusinessType(postId, pageNum, pageSize, commentType, 2, callback)
                                } else {
                                    // 普通评论
                                    mViewModel.getQueryByPostId(postId, pageNum, pageSize, commentType, callback)
                                }
                            } ?: run {
                                // 普通评论
                                mViewModel.getQueryByPostId(postId, pageNum, pageSize, commentType, callback)
                            }
                        }

                        // 发布用户评论
                        override fun onPostUserComment(
                            postUserComment: PostUserComment,
                            callback: (FirstContent) -> Int
                        ) {
                            // 兼容处理
                            currentVideoInfo?.let {
                                if (it.feedFlowType == FeedFlowType.SHAREB.code) {
                                    // Business type 2 marks the comment as belonging to a share-B
                                    // post, and the poster id becomes the share-B author instead
                                    // of the item's own creator.
                                    postUserComment.businessType = 2
                                    postUserComment.posterUserId = currentVideoInfo?.shareB?.userInfo?.userId
                                }
                            }
                            mViewModel.postUserComment(postUserComment, AppUICallback.onPostUserCommentCallback(callback, this@BestFriendListFragment))
                        }

                        override fun onLikeComment(
                            commentId: Int,
                            likeStatus: Int,
                            callback: (Int) -> Unit
                        ) {
                            mViewModel.likeComment(commentId, likeStatus, callback)
                        }

                        override fun onDelComment(commentId: Int, callback: () -> Unit) {
                            mViewModel.delComment(commentId, AppUICallback.onDelCommentCallback(callback, this@BestFriendListFragment))
                        }
                    })
                }
        }

        // 显示评论弹窗
        mBottomSheetCommentDialog!!.show(currentVideoInfo!!,isHotComment)
    }

    /**
     * 显示提问弹窗
     */
    private fun showQuestionDialog() {
        // The question dialog uses the same "comment" key as the comment dialog for scaling, so
        // both share one scale state on the current item.
        showScaleVideo("comment")
        if (mBottomSheetQuestionDialog == null) {
            mBottomSheetQuestionDialog = DialogBottomSheetQuestion(requireActivity(), mViewModel).apply {
                setVideoDialogListener(object : BaseDialogWIthUploadPic.VideoDialogListener {
                    override fun onDismiss(type: Int) {
                        hideDialogScaleVideo("comment", type)
                    }

                    override fun onScroll(startY: Float, currentY: Float, maxY: Float) {
                        videoListView!!.updateVideoScale(currentPos, startY, currentY, maxY, "comment")
                    }

                    override fun onScrollCancel() {
                        videoListView!!.updateVideoScaleCancel(currentPos, "comment")
                    }
                })
            }
        }

        // 显示提问弹窗
        mBottomSheetQuestionDialog!!.show(currentVideoInfo!!)
    }

    /**
     * 显示弹幕输入弹窗
     */
    private fun showDanmuInputDialog() {
        DanmuInputDialog(requireActivity()).apply {
            show()
            setSendListener(object : DanmuInputDialog.OnDanmuInputListener {
                override fun onClickSend(content: String) {
                    if (!TextUtils.isEmpty(content)) {
                        // postId must be set and numeric here, because toInt throws otherwise. The
                        // danmu is stamped with videoCurrentPosition, the playback time last
                        // stored for the current video.
                        mViewModel.sendDanmu(postId!!.toInt(), videoCurrentPosition, content)
                    } else {
                        toast("请输入弹幕内容")
                    }
                }

                override fun onCloseDanmu() {
                    // Closing danmu broadcasts the switch change, hides danmu on the current item
                    // and stores the switch as false, so it stays off across screens until turned
                    // on again.
                    RxBus.post(UpdateSwitchDanmu(false))

                    toast("弹幕已关闭，可长按视频开启")
                    // 隐藏弹幕
                    videoListView!!.showDanmu(currentPos, false)
                    SpUtils.putBoolean("key_video_danmu_switch", false)
                }
            })
        }
    }

    private fun checkStatus(followedID: Int, flag: String) {
        mViewModel.followedUserId(
            followedID,
            SpManager.userId()
        ) {
            currentVideoInfo?.let { videoInfo ->
                if (videoInfo.extraInfo?.followStatus != it) {
                    videoInfo.extraInfo?.followStatus = it
                    if (currentPos >= 0) {
                        // When the caller passes this fragment's hashCode as flag, the item
                        // refresh and the follow-button update are skipped. The recommendation
                        // reload below still runs.
                        if (!flag.equals("${hashCode()}")) {
                            videoListView!!.notifyItemChanged(currentPos, videoInfo)
                            // The follow-button update runs 100 ms after the item change is
                            // posted. By then the fragment may be detached or its view destroyed,
                            // so both are checked first.
                            videoListView!!.postDelayed({
                                if (!isAdded || view == null) return@postDelayed
                                videoListView?.updateFollowStatus(
                                    it,
                                    currentPos,
                                    videoInfo.creator?.userId!!,
                                )
                            }, 100)
                        }

                        /*
                         * 若关注推荐卡片展示过程中，关注了推荐相关人，重新刷一下当前条数据流
                         */
                        if (showFollowRecommendFriend) {
                            // The order here matters. The list is cleared, the recommended user is
                            // marked followed, and the position is reset to 0 before the flow is
                            // rebuilt, with the current video as its only seed.
                            videoListView!!.clearSources()
                            videoInfo.recommendUser?.follow = true
                            currentPos = 0
                            showFlowView(ArrayList(), videoInfo)
                        }
                    }
                }
            }
        }
    }


}
