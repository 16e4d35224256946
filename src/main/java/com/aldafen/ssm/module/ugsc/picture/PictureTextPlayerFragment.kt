/*
 * Drives a full-screen list of picture-text posts. There are two sources: strings the opener
 * passed, which are converted, shown from a start position and never refreshed, or recommendation
 * pages fetched through UGSCViewModel. createVB builds the list view under the layout's other
 * views, and initView connects the item callback and the refresh and load-more listener. Paging
 * state is pageNum plus the set of loaded post ids, and refresh resets both. Item actions call the
 * view model, update the bean, redraw the item and post RxBus events. Playback follows onResume
 * and onPause.
 */
package com.aldafen.ssm.module.ugsc.picture

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.comment.dialog.DialogBottomSheetComment
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.FragmentPictureTextPlayerLayoutBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction
import com.aldafen.ssm.common.bean.WantRewardRequest
import com.aldafen.ssm.module.ugsc.view.video.OnLoadDataListener
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Full-screen pager of picture-text posts: the list handed in by the opener, or the picture-text
 * recommendations page by page.
 */
@AndroidEntryPoint
class PictureTextPlayerFragment :
    Hilt_PictureTextPlayerFragment<FragmentPictureTextPlayerLayoutBinding, UGSCViewModel>() {

    /**
     * Set by the base class's inject during onAttach, so read it only after attach.
     */
    @Inject
    lateinit var dataChannel: DataChannel

    override val mViewModel by viewModels<UGSCViewModel>()
    /**
     * Assigned in createVB. showEmptyView and the click handlers read it, so they need createVB to
     * have run first.
     */
    lateinit var binding: FragmentPictureTextPlayerLayoutBinding
    var videoListView: PictureTextPlayerListView? = null
    /**
     * The page on screen, updated on PageSelected; currentVideoInfo reads mDataList at this index.
     */
    var currentPos = 0
    var fromType = 1
    lateinit var mBottomSheetCommentDialog: DialogBottomSheetComment

    /**
     * The next page to request, where 1 means the reply replaces the list. getPlayAuth increments
     * it after each non-empty page, and refresh resets it.
     */
    private var pageNum = 1
    /**
     * Ids of posts already loaded, sent as excludePostIds with each request. Being a set, it
     * stores a repeated id only once.
     */
    private val excludePostIds = mutableSetOf<Int>()

    /**
     * getOrNull yields null for an empty list or an index past its end, instead of throwing.
     */
    val currentVideoInfo: VideoDetailsBean?
        get() = videoListView?.mDataList?.getOrNull(currentPos)

    val postId: String?
        get() = currentVideoInfo?.postId?.toString()

    override fun createVB(): FragmentPictureTextPlayerLayoutBinding {
        // Read before the list view is built, because its constructor takes fromType. A missing
        // argument gives 1.
        fromType = arguments?.getInt("from_type", 1) ?: 1
        binding = FragmentPictureTextPlayerLayoutBinding.inflate(layoutInflater)
        videoListView = PictureTextPlayerListView(requireActivity(), fromType).also {
            it.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Index 0 makes the list view the first child of frRoot, so it is drawn beneath the
            // layout's other children.
            binding.frRoot.addView(it, 0)
        }
        return binding
    }

    override fun FragmentPictureTextPlayerLayoutBinding.initView() {
        mBottomSheetCommentDialog = DialogBottomSheetComment(requireActivity())
        videoListView?.callback = { pos, bean, action -> onItemAction(pos, bean, action) }
        videoListView?.setOnRefreshListener(object : OnLoadDataListener {
            override fun onRefresh() {
                // Refresh starts over with page 1 and no excluded ids, so the next reply replaces
                // the list.
                pageNum = 1
                excludePostIds.clear()
                recommendFeeds()
            }

            override fun onLoadMore() {
                recommendFeeds()
            }
        })
    }

    override fun initRequestData() {
        val passed = arguments?.getStringArrayList("my_page_post_convert_video_data")
        // A null or empty argument falls back to recommendations.
        if (!passed.isNullOrEmpty()) {
            val list = mViewModel.convertStringToVideoBeanList(passed)
            val start = arguments?.getInt("my_page_data_position", 0) ?: 0
            videoListView?.disableRefresh()
            videoListView?.loadSources(list) {
                // Jumps only to a start inside the list and past the first item. Start 3 with 5
                // items moves to index 3, while start 0 or 5 stays on index 0.
                if (start in 1 until list.size) videoListView?.setCurrentPosition(start)
            }
            // The converted list can still be empty, and then the empty view shows.
            showEmptyView(list.isEmpty())
        } else {
            recommendFeeds()
        }
    }

    private fun onItemAction(position: Int, bean: VideoDetailsBean?, action: VideoItemAction) {
        when (action) {
            VideoItemAction.PageSelected -> currentPos = position
            // A null likeIf counts as not liked. The current state goes to postOperateLike, and
            // its lambda flips the flag and moves the count by one without going below 0: 5 likes
            // while liked become 4, and 0 stays 0.
            VideoItemAction.ToggleLike -> bean?.postId?.let { id ->
                val liked = bean.likeIf == true
                mViewModel.postOperateLike(id, liked) {
                    bean.likeIf = !liked
                    bean.counter?.let { it.likes = (it.likes + if (liked) -1 else 1).coerceAtLeast(0) }
                    videoListView?.notifyItemChanged(position, bean)
                    RxBus.post(UpdatePostLike(id.toString(), !liked, bean.counter?.likes ?: 0))
                }
            }
            // Works like likes, with a null favorites count taken as 0. postFavorite gets 0 when
            // the post is currently a favorite and 1 otherwise.
            VideoItemAction.ToggleFavorite -> bean?.postId?.let { id ->
                val favorite = bean.favoriteIf == true
                mViewModel.postFavorite(id, if (favorite) 0 else 1) {
                    bean.favoriteIf = !favorite
                    bean.counter?.let { it.favorites = ((it.favorites ?: 0) + if (favorite) -1 else 1).coerceAtLeast(0) }
                    videoListView?.notifyItemChanged(position, bean)
                    RxBus.post(UpdatePostCollect(id.toString(), !favorite, bean.counter?.favorites ?: 0))
                }
            }
            // Needs a creator id. The new status comes from AttentionStatusUtil applied to the old
            // followStatus, and the list view applies it by position and user id.
            VideoItemAction.ToggleFollow -> bean?.creator?.userId?.let { userId ->
                val followed = bean.extraInfo?.isFollowed() == true
                mViewModel.getFollowUsers(userId, followed) {
                    val status = AttentionStatusUtil.followChanged(bean.extraInfo?.followStatus ?: "").status
                    videoListView?.updateFollowStatus(status, position, userId)
                }
            }
            // All three actions open the comment sheet; the second argument is true only for
            // HotCommentExpand.
            VideoItemAction.ShowComment, VideoItemAction.ContentExpand, VideoItemAction.HotCommentExpand ->
                bean?.let { mBottomSheetCommentDialog.show(it, action == VideoItemAction.HotCommentExpand) }
            // Opens a confirm dialog bound to this fragment. Actions not listed fall to the empty
            // else branch.
            VideoItemAction.PictureDelete ->
                CustomDialog.show(DeleteDialogBind(Ref.ObjectRef<CommonDialogConfirmBinding>(), this, R.layout.common_dialog_confirm))
            else -> {}
        }
    }

    /** Next page of picture-text recommendations, without the posts already shown. */
    fun recommendFeeds() {
        // Sends the user id, the image menu key, the ids already loaded and the current pageNum.
        val request = ReCommandRequest(
            SpManager.userId(), ReCommandRequest.EnumMenuKey.Image.key,
            excludePostIds = excludePostIds.toList(), pageNum = pageNum
        )
        mViewModel.recommendFeedsByPicText(request) { list ->
            videoListView?.endRefresh()
            // A null or empty page turns off load-more. Only on page 1 does it also show the empty
            // view, since later pages leave the earlier posts on screen.
            if (list.isNullOrEmpty()) {
                if (pageNum == 1) showEmptyView(true)
                videoListView?.isEnableLoadMore = false
            } else {
                getPlayAuth(list)
            }
        }
    }

    /** Puts a page of posts into the list: the first page replaces it, later ones are appended. */
    fun getPlayAuth(videoBeanList: ArrayList<VideoDetailsBean>) {
        // Ids are recorded before loading, so the next request excludes this page.
        videoBeanList.forEach { it.postId?.let(excludePostIds::add) }
        // pageNum still names the page just fetched: page 1 clears and loads, and any later page
        // appends.
        if (pageNum == 1) {
            videoListView?.clearSources()
            videoListView?.loadSources(videoBeanList)
        } else {
            videoListView?.addSources(videoBeanList)
        }
        // Advanced after each non-empty page, so after page 1 loads the next request asks for page
        // 2.
        pageNum++
        showEmptyView(videoListView?.getVideoSize() == 0)
    }

    fun showEmptyView(isShow: Boolean) {
        // Every call ends the loading animation, so any reply, empty or not, leaves the loading
        // state.
        binding.lottieLoading.cancelAnimation()
        binding.lottieLoading.gone()
        if (isShow) binding.emptyView.noDataViewRel.visible() else binding.emptyView.noDataViewRel.gone()
    }

    fun wantReward(url: String, desc: String) {
        // The reply lambda is empty, so nothing on screen follows this request.
        mViewModel.wantReward(WantRewardRequest(url, desc)) {}
    }

    override fun onResume() {
        super.onResume()
        // Playback runs only while the fragment is resumed, and onPause hides and stops it.
        videoListView?.setVisible(true)
        videoListView?.startPlay()
    }

    override fun onPause() {
        super.onPause()
        videoListView?.setVisible(false)
        videoListView?.stopPlay()
    }
}
