package com.aldafen.ssm.module.ugsc.picture

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogBottomSheetComment
import com.aldafen.ssm.common.ui.comment.dialog.DislikeReasonDialog
import com.aldafen.ssm.common.ui.comment.dialog.DislikeSuccessDialog
import com.aldafen.ssm.common.ui.comment.dialog.ReportDialog
import com.aldafen.ssm.common.ui.dialog.DialogBottomSheetContentShare
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.FragmentPictureTextPlayerLayoutBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.common.bean.WantRewardRequest
import com.aldafen.ssm.module.ugsc.view.video.OnLoadDataListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Full-screen pager of picture-text posts, by the paths AUIVideoListPlayerFragment takes: the list
 * handed in or cached by the opener, the post asked for by id, the poster's bought or free posts, or
 * the picture-text recommendations page by page.
 */
@AndroidEntryPoint
class PictureTextPlayerFragment :
    Hilt_PictureTextPlayerFragment<FragmentPictureTextPlayerLayoutBinding, UGSCViewModel>() {

    @Inject
    lateinit var dataChannel: DataChannel

    override val mViewModel by viewModels<UGSCViewModel>()
    private val commonViewModel by viewModels<CommonViewModel>()
    private var menuDialog: DialogBottomSheetContentShare? = null
    lateinit var binding: FragmentPictureTextPlayerLayoutBinding
    var videoListView: PictureTextPlayerListView? = null
    var currentPos = 0
    var fromType = 1
    lateinit var mBottomSheetCommentDialog: DialogBottomSheetComment

    private var pageNum = 1
    private val excludePostIds = mutableSetOf<Int>()
    private var viewType = 0
    private var initialPostId = 0
    private var posterUserId: String? = null

    val currentVideoInfo: VideoDetailsBean?
        get() = videoListView?.mDataList?.getOrNull(currentPos)

    val postId: String?
        get() = currentVideoInfo?.postId?.toString()

    override fun createVB(): FragmentPictureTextPlayerLayoutBinding {
        fromType = arguments?.getInt("from_type", 1) ?: 1
        binding = FragmentPictureTextPlayerLayoutBinding.inflate(layoutInflater)
        videoListView = PictureTextPlayerListView(requireActivity(), fromType).also {
            it.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            binding.frRoot.addView(it, 0)
        }
        return binding
    }

    override fun FragmentPictureTextPlayerLayoutBinding.initView() {
        mBottomSheetCommentDialog = DialogBottomSheetComment(requireActivity())
        // the comment sheet's calls, as AUIVideoListPlayerFragment's CommentElement wires them
        mBottomSheetCommentDialog.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
            override fun onScroll(start: Float, current: Float, max: Float) {}
            override fun onScrollCancel() {}
            override fun onFans() = mViewModel.fans(1, "1", FanSelectedHandler(this@PictureTextPlayerFragment))
            override fun onUploadImage(postFeed: PostFeed, uploadType: String, localMedia: LocalMedia) =
                mViewModel.getOSSVoucher(postFeed, UploadImageConfigHandler(this@PictureTextPlayerFragment, uploadType, localMedia))
            override fun onQueryByCommentId(commentId: Int, excludeCommentIds: String, commentType: String, pageNum: Int, pageSize: Int, callback: (CommentListBean) -> Unit) =
                mViewModel.queryByCommentId(commentId, excludeCommentIds, commentType, pageNum, pageSize, callback)
            override fun onGetQueryByPostId(postId: String, pageNum: String, pageSize: String, commentType: String, callback: (List<FirstContent>) -> Unit) =
                mViewModel.getQueryByPostId(postId, pageNum, pageSize, commentType, callback)
            override fun onPostUserComment(postId: PostUserComment, callback: (FirstContent) -> Int) =
                mViewModel.postUserComment(postId, PostCommentCountListener(callback, this@PictureTextPlayerFragment))
            override fun onLikeComment(commentId: Int, likeIf: Int, callback: (Int) -> Unit) = mViewModel.likeComment(commentId, likeIf, callback)
            override fun onDelComment(commentId: Int, callback: () -> Unit) = mViewModel.delComment(commentId, callback)
        }
        // the post's comment count follows the sheet
        compositeDisposable.add(RxBus.toFlowableUI(UpdateCommentCount::class.java).subscribe { event ->
            val index = videoListView?.mDataList?.indexOfFirst { it.postId.toString() == event.postId } ?: -1
            videoListView?.mDataList?.getOrNull(index)?.let {
                it.counter?.comments = event.commentNum
                it.isUpdateCount = true
                videoListView?.notifyItemChanged(index, it)
            }
        })
        lifecycleScope.launch { observeMuteCommands(this@PictureTextPlayerFragment, dataChannel, this@PictureTextPlayerFragment) }
        videoListView?.callback = { pos, bean, action -> onItemAction(pos, bean, action) }
        videoListView?.setOnRefreshListener(object : OnLoadDataListener {
            override fun onRefresh() {
                pageNum = 1
                excludePostIds.clear()
                videoListView?.isEnableLoadMore = true
                recommendFeeds()
            }

            override fun onLoadMore() {
                recommendFeeds()
            }
        })
    }

    override fun initRequestData() {
        viewType = arguments?.getInt("view_type") ?: 0
        initialPostId = arguments?.getInt("post_id") ?: 0
        posterUserId = arguments?.getString("poster_userId")
        // a passed list, or one cached by the opener (read once, then removed)
        val passed = arguments?.getStringArrayList("my_page_post_convert_video_data")?.takeIf { it.isNotEmpty() }
            ?.let { mViewModel.convertStringToVideoBeanList(it) }
            ?: arguments?.getString("my_page_post_video_list_cache_key")?.takeIf { it.isNotEmpty() }?.let { key ->
                @Suppress("UNCHECKED_CAST")
                (RouterHelper.cacheService.get(key) as ArrayList<VideoDetailsBean>?).also { RouterHelper.cacheService.remove(key) }
            }
        val userId = SpManager.userId().toString()
        // only the recommendation feed pages on
        videoListView?.isEnableLoadMore = passed.isNullOrEmpty() && initialPostId <= 0 &&
            viewType != VideoFromEnum.VideoPaid.viewType && viewType != VideoFromEnum.VideoPaidFree.viewType
        if (!passed.isNullOrEmpty()) {
            val list = passed
            val start = arguments?.getInt("my_page_data_position", 0) ?: 0
            videoListView?.disableRefresh()
            videoListView?.loadSources(list) {
                // the first submit commits before the view's list is assigned: select once it is
                videoListView?.post { if (start in 1 until list.size) videoListView?.setCurrentPosition(start) }
            }
            showEmptyView(list.isEmpty())
        } else if (initialPostId > 0) {
            videoListView?.disableRefresh()
            mViewModel.getPostDetail(userId, initialPostId.toString(), "") { getPlayAuth(arrayListOf(it)) }
        } else if (viewType == VideoFromEnum.VideoPaid.viewType) {
            videoListView?.disableRefresh()
            mViewModel.alreadyBuy((posterUserId ?: "0").toInt(), pageNum, 1) { resp ->
                resp.content?.firstOrNull()?.let { mViewModel.getPostDetail(userId, it.postId.toString(), "", AlreadyBuyPostDetailCallback(this)) }
            }
        } else if (viewType == VideoFromEnum.VideoPaidFree.viewType) {
            videoListView?.disableRefresh()
            mViewModel.allByPosterUserId((posterUserId ?: "0").toInt(), pageNum, 1) { resp ->
                resp.content?.firstOrNull()?.let { mViewModel.getPostDetail(userId, it.postId.toString(), "", AllByPosterUserIdPostDetailCallback(this)) }
            }
        } else {
            recommendFeeds()
        }
    }

    private fun onItemAction(position: Int, bean: VideoDetailsBean?, action: VideoItemAction) {
        when (action) {
            VideoItemAction.PageSelected -> currentPos = position
            VideoItemAction.ToggleLike -> bean?.postId?.let { id ->
                mViewModel.postOperateLike(id, bean.likeIf == true, PostLikeToggleAction(bean, this, position))
            }
            VideoItemAction.ToggleFavorite -> bean?.postId?.let { id ->
                mViewModel.postFavorite(id, if (bean.favoriteIf == true) 0 else 1, PostCollectToggleAction(bean, this, position))
            }
            VideoItemAction.ToggleFollow -> bean?.creator?.userId?.let { userId ->
                mViewModel.getFollowUsers(userId, bean.extraInfo?.isFollowed() == true, FollowChangedAction(bean, this))
            }
            VideoItemAction.ShowComment, VideoItemAction.ContentExpand, VideoItemAction.HotCommentExpand ->
                bean?.let { mBottomSheetCommentDialog.show(it, action == VideoItemAction.HotCommentExpand) }
            VideoItemAction.PictureDelete ->
                CustomDialog.show(DeleteDialogBind(Ref.ObjectRef<CommonDialogConfirmBinding>(), this, R.layout.common_dialog_confirm))
            VideoItemAction.PlayPause -> videoListView?.playOrStop(ClearPlayChangeHandler(this))
            VideoItemAction.ShowShare -> bean?.let { showShare(it) }
            VideoItemAction.ShowFunctionMenu -> bean?.let { showFunctionMenu(it) }
            else -> {}
        }
    }

    /** The share sheet, as AUIVideoListPlayerFragment's ShareElement opens it: only a passed post is forwarded. */
    private fun showShare(bean: VideoDetailsBean) {
        when (bean.auditStatus) {
            VideoDetailsBean.AuditStatus.Pass.status -> {}
            VideoDetailsBean.AuditStatus.Fail.status -> return toastBlack("审核未通过，不能转发")
            else -> return toastBlack("审核中，暂时不能转发")
        }
        ShareDialog(
            requireActivity(), "image", bean.postId?.toString(), bean.creator?.userId, bean.coverImageUrl ?: "", bean.title, bean.content, 4,
            bean.creator?.userId == SpManager.userId(), lifecycleOwner = viewLifecycleOwner, commonViewModel = commonViewModel,
            shareCallback = { ids, tips ->
                ids.forEach {
                    IMHelper.enqueueMessage(ShareMessageHelper.getImageTextShareMsg(it.toString(), bean))
                    if (tips.isNotEmpty()) IMHelper.enqueueMessage(ShareMessageHelper.getTextMsg(it.toString(), tips))
                }
                forwardUpdate(bean, ids)
            },
            forwardComplete = { forwardUpdate(bean, repostPlatform = it) },
            callback = {},
        ).show()
    }

    private fun forwardUpdate(bean: VideoDetailsBean, ids: List<Int>? = null, repostPlatform: String? = null) {
        mViewModel.postForward(bean.postId ?: return, ids, repostPlatform, ForwardUpdateAction(bean, ids, this))
    }

    /** The more sheet (a long press), as AUIVideoListPlayerFragment's FunctionMenuElement opens it. */
    private fun showFunctionMenu(bean: VideoDetailsBean) {
        val menu = menuDialog ?: DialogBottomSheetContentShare(requireActivity()) { viewId, _, userId ->
            when (viewId) {
                DialogBottomSheetContentShare.DISLIKE_POST_CODE -> disLikePost(userId?.toString())
                DialogBottomSheetContentShare.SHOW_DELETE_POST_CODE -> onItemAction(currentPos, currentVideoInfo, VideoItemAction.PictureDelete)
                DialogBottomSheetContentShare.ACTION_REPORT -> postId?.let {
                    ReportDialog(requireActivity(), it, ReportTypeEnum.Blog.type, commonViewModel, ReportDialogNoOp).show()
                }
                else -> {}
            }
        }.also { menuDialog = it }
        menu.show(postId, bean.creator?.userId, bean.creator?.userId == SpManager.userId(), 1f, false, bean.auditStatus)
    }

    /** Dislikes the post, moves on and offers the reasons for three seconds. */
    private fun disLikePost(userId: String?) {
        val id = postId ?: return
        mViewModel.dislikePost(VideoDetailsBean.FeedFlowType.IMAGE, id) {
            videoListView?.nextVideo()
            val activity = requireActivity()
            val dialog = DislikeSuccessDialog(activity, fromType == 1) {
                DislikeReasonDialog(activity, DislikeReasonSelected(userId, this, id)).show()
            }
            dialog.show()
            lifecycleScope.launch { dismissDislikeSuccessDialog(activity, dialog) }
        }
    }

    /** Next page of picture-text recommendations, without the posts already shown. */
    fun recommendFeeds() {
        val request = ReCommandRequest(
            SpManager.userId(), ReCommandRequest.EnumMenuKey.Image.key,
            excludePostIds = excludePostIds.toList(), pageNum = pageNum
        )
        mViewModel.recommendFeedsByPicText(request) { list ->
            videoListView?.endRefresh()
            if (list.isNullOrEmpty()) {
                if (pageNum == 1) ShowEmptyAction(this)()
                videoListView?.isEnableLoadMore = false
            } else {
                getPlayAuth(list)
            }
        }
    }

    /** Puts a page of posts into the list: the first page replaces it, later ones are appended. */
    fun getPlayAuth(videoBeanList: ArrayList<VideoDetailsBean>) {
        videoBeanList.forEach { it.postId?.let(excludePostIds::add) }
        if (pageNum == 1) {
            videoListView?.clearSources()
            videoListView?.loadSources(videoBeanList)
        } else {
            videoListView?.addSources(videoBeanList)
        }
        pageNum++
        showEmptyView(videoListView?.getVideoSize() == 0)
    }

    fun showEmptyView(isShow: Boolean) {
        binding.lottieLoading.cancelAnimation()
        binding.lottieLoading.gone()
        if (isShow) binding.emptyView.noDataViewRel.visible() else binding.emptyView.noDataViewRel.gone()
    }

    fun wantReward(url: String, desc: String) {
        mViewModel.wantReward(WantRewardRequest(url, desc)) {}
    }

    override fun onResume() {
        super.onResume()
        videoListView?.setVisible(true)
        videoListView?.startPlay()
    }

    override fun onPause() {
        super.onPause()
        videoListView?.setVisible(false)
        videoListView?.stopPlay()
    }
}
