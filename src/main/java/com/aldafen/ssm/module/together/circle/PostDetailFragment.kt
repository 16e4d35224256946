/*
 * Shows one post: a header with author, text and an image/video banner, a paged comment list, and
 * a bottom bar for like, favorite, share and comment input. Each non-null value of the view
 * model's postDetail flow redraws the screen through updateUI and then requests the first comment
 * page; later pages are fetched from the scroll listener, and the page index, loading flags and
 * post-id guards keep requests from overlapping. The list is one ConcatAdapter of header, comment
 * title, comments, load-more footer and a bottom spacer, and the spacer height is what lets the
 * comment title scroll flush to the top even when few comments follow. When opened with the
 * scroll-to-comment flag, a pre-draw listener keeps the list invisible until that alignment
 * succeeds, and a user drag or a page change cancels it. Comment, reply, like and delete actions
 * change the adapter rows locally inside the view-model callbacks.
 */
package com.aldafen.ssm.module.together.circle

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.banner.indicator.CircleIndicator
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.formatLabelsText
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.common.adapter.CommonBannerAdapter
import com.aldafen.ssm.common.adapter.LoadMoreFooterAdapter
import com.aldafen.ssm.common.adapter.SingleViewAdapter
import com.aldafen.ssm.common.adapter.SpacerAdapter
import com.aldafen.ssm.common.bean.ExtraInfo
import com.aldafen.ssm.common.bean.Friend
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.common.bean.Location
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.adapter.CommentListAdapter
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.databinding.TogetherCommentTitlePostDetailBinding
import com.aldafen.ssm.module.together.databinding.TogetherFragmentPostDetailBinding
import com.aldafen.ssm.module.together.databinding.TogetherHeaderPostDetailBinding
import com.aldafen.ssm.module.together.vm.TogetherSharedViewModel
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * 帖子详情页：正文、图片轮播与评论列表
 */
@AndroidEntryPoint
class PostDetailFragment :
    Hilt_PostDetailFragment<TogetherFragmentPostDetailBinding, TogetherViewModel>() {

    // ── Arguments ─────────────────────────────────────────────────────────
    val postId: String by lazy {
        // Missing arguments give an empty id, which is then sent as it is to the detail and
        // comment requests.
        arguments?.getString(ARG_POST_ID).orEmpty()
    }

    /**
     * Optional; likePost only calls updateLikeStatus when this is present.
     */
    val sessionId: String? by lazy {
        arguments?.getString(ARG_SESSION_ID)
    }
    /**
     * Copied into commentEntryAnchorActive in initView; absent arguments mean no comment-entry
     * alignment.
     */
    private val scrollToCommentOnEnter: Boolean by lazy {
        arguments?.getBoolean(ARG_SCROLL_TO_COMMENT) ?: false
    }

    // ── ViewModels ────────────────────────────────────────────────────────
    override val mViewModel: TogetherViewModel by viewModels()
    val commonViewModel: com.aldafen.ssm.common.viewmodel.CommonViewModel by viewModels()
    /**
     * Activity-scoped instance; banner clicks are reported through it rather than handled in this
     * fragment.
     */
    val sharedViewModel: TogetherSharedViewModel by activityViewModels()

    // ── Comment list ──────────────────────────────────────────────────────
    lateinit var mCommentListAdapter: CommentListAdapter
    /**
     * Holds only headerBinding's root, and its itemCount is used throughout as the ConcatAdapter
     * position of the comment title.
     */
    private lateinit var headerAdapter: SingleViewAdapter
    private lateinit var commentTitleAdapter: SingleViewAdapter
    /**
     * Its spaceHeight is the padding below the last content row; the alignment methods set it, and
     * restoreAdjustedLayout and resetCommentListToTopForPageChanged set it back to 0.
     */
    private lateinit var spacerAdapter: SpacerAdapter
    lateinit var loadMoreAdapter: LoadMoreFooterAdapter
    internal var headerBinding: TogetherHeaderPostDetailBinding? = null
    private var commentTitleBinding: TogetherCommentTitlePostDetailBinding? = null
    /**
     * Current comment page; incremented before each load-more request and decremented again if
     * that request fails, so the next attempt asks for the same page.
     */
    private var mPageIndex = 1
    /**
     * Index among the root comments of the latest convertData call where the pinned top comment
     * matched, or -1 until one matches; reply rows are not counted.
     */
    var hotCommentPosition = -1
    /**
     * True while the screen is still trying to put the comment title at the top after entering
     * with the scroll flag; a drag or resetCommentListToTopForPageChanged clears it, and nothing
     * shown sets it again.
     */
    private var commentEntryAnchorActive = false
    /**
     * Kept so removeCommentEntryPreDrawAlignment can detach the entry listener from outside its
     * own callback.
     */
    private var commentEntryPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    private var isHotComment: Boolean = false // 是否热议贴标签
    var lastRootCommentId = 0
    var mVideoInfo: VideoDetailsBean? = null

    // ── Bottom sheet dialog ───────────────────────────────────────────────
    var inputDialog: BaseDialogWIthUploadPic? = null

    // ── Interceptor / loading state ───────────────────────────────────────
    var hasMoreComments = true
    /**
     * Blocks a second load-more request while one is in flight; both result callbacks of
     * onGetQueryByPostId clear it.
     */
    var isLoadingMore = false
    /**
     * True when a spacer height above 0 has been applied, so restoreAdjustedLayout knows there is
     * something to undo.
     */
    private var isLayoutAdjusted = false
    /**
     * Together with loadedCommentsPostId this stops loadInitialCommentsIfNeeded from requesting
     * page 1 again for the same post on each detail emission.
     */
    var loadingCommentsPostId: String? = null
    var loadedCommentsPostId: String? = null
    /**
     * Read by updateFirstPageCommentLoadingPosition, which runs on every scroll, to decide whether
     * the loading animation may be shown at all.
     */
    private var isFirstPageCommentLoading = false

    override fun createVB(): TogetherFragmentPostDetailBinding {
        return TogetherFragmentPostDetailBinding.inflate(layoutInflater)
    }

    /**
     * Order matters here: the anchor flag is set before the layout and pre-draw listeners that
     * read it, and initRecyclerView creates mCommentListAdapter before the ConcatAdapter below
     * uses it.
     */
    override fun TogetherFragmentPostDetailBinding.initView() {
        val binding = this
        commentEntryAnchorActive = scrollToCommentOnEnter

        // Finishes the whole host activity, not just this fragment.
        binding.ivBack.setOnSingleClickListener {
            activity?.finish()
        }
        binding.ivAvatar.singleClickListener {
            toUserHome()
        }
        binding.tvNick.singleClickListener {
            toUserHome()
        }
        binding.followButton.setOnClickListener {
            follow()
        }
        binding.imgLike.singleClickListener {
            likePost()
        }
        binding.tvLikeNumber.singleClickListener {
            likePost()
        }
        // Both comment icons pass false, so the input dialog may open after the list scrolls to
        // the comments.
        binding.imgComment.singleClickListener {
            onBottomCommentClick(false)
        }
        binding.tvCommentNumber.singleClickListener {
            onBottomCommentClick(false)
        }
        binding.tvInput.setOnClickListener {
            showInputDialog()
        }
        binding.imgCollect.singleClickListener {
            collectPost()
        }
        binding.tvCollectNum.singleClickListener {
            collectPost()
        }
        binding.imgShare.singleClickListener {
            share()
        }
        binding.tvShare.singleClickListener {
            share()
        }
        initRecyclerView()
        // Hands the comment list to interceptLayout, whose isLoadingMore flag the load-more code
        // below keeps equal to the fragment's own.
        binding.interceptLayout.recyclerView = binding.rvComment

        // Setup Header & Spacer
        headerBinding = TogetherHeaderPostDetailBinding.inflate(layoutInflater)
        commentTitleBinding = TogetherCommentTitlePostDetailBinding.inflate(layoutInflater)
        spacerAdapter = SpacerAdapter()
        loadMoreAdapter = LoadMoreFooterAdapter()

        // The !! relies on the two inflations just above.
        headerAdapter = SingleViewAdapter(headerBinding!!.root)
        commentTitleAdapter = SingleViewAdapter(commentTitleBinding!!.root)

        // Position order is header, title, comments, footer, spacer; commentTitlePos =
        // headerAdapter.itemCount and the contentEnd sums in the alignment code depend on this
        // order.
        val concatAdapter = ConcatAdapter(headerAdapter, commentTitleAdapter, mCommentListAdapter, loadMoreAdapter, spacerAdapter)
        binding.rvComment.adapter = concatAdapter

        headerBinding?.root?.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            // Recompute the comment title anchor once the final header height is known.
            if (commentEntryAnchorActive && bottom != oldBottom) {
                alignCommentTitleForCommentEntry()
            }
        }
        if (commentEntryAnchorActive) {
            // Kept invisible until the pre-draw alignment finishes, so the first frames at the
            // unaligned scroll position are not seen.
            binding.rvComment.alpha = 0f
            installCommentEntryPreDrawAlignment()
        }

        binding.rvComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 用户在入口锚定完成前手动滑动时，放弃后续的自动/补偿滚动以免抢占用户意图
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && commentEntryAnchorActive) {
                    commentEntryAnchorActive = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll in either direction, so the first-page loading animation
                // follows the title.
                updateFirstPageCommentLoadingPosition()
                // Only downward scrolling can start loading the next page.
                if (dy <= 0) return
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val currentItemCount = concatAdapter.itemCount
                // Starts the next page when one of the last two ConcatAdapter items is visible,
                // footer and spacer included; e.g. with 20 items, a last visible position of 18 or
                // 19 qualifies.
                if (lastVisiblePosition >= currentItemCount - 2 && hasMoreComments && !isLoadingMore) {
                    isLoadingMore = true
                    binding.interceptLayout.isLoadingMore = true
                    // Incremented before the request; the failure callback of onGetQueryByPostId
                    // steps it back.
                    mPageIndex++
                    loadMoreAdapter.state = LoadMoreFooterAdapter.State.Loading
                    onGetQueryByPostId(mPageIndex)
                }
            }
        })
    }

    override fun initObserve() {
        super.initObserve()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null values are skipped; every non-null detail redraws the screen, and the
                // comment request after it is skipped when page 1 for this post is already loaded
                // or loading.
                mViewModel.postDetail.filterNotNull().collect { item ->
                    updateUI(item)
                    loadInitialCommentsIfNeeded()
                }
            }
        }

        lifecycleScope.launch {
            // Collected while at least CREATED, so UI events are still handled while the fragment
            // is stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeUiEvent()
            }
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // The current user's id goes as a string alongside the post id; the result arrives through
        // postDetail.
        mViewModel.fetchPostDetail(SpManager.userId().toString(), postId)
    }

    /**
     * Copies the bean's values onto the bottom bar, the comment title and the header; the bean is
     * kept in mVideoInfo, which convertData, sendComment and delComment read.
     */
    fun updateUI(item: VideoDetailsBean) {
        mVideoInfo = item
        // The creator's id, or 0 without a creator, is given to the comment adapter.
        mCommentListAdapter.ownerId = item.creator?.userId ?: 0

        mBinding?.run {
            tvNick.text = UserRemarkManager.getDisplayName(item.creator?.userId?.toLong(), item.creator?.nickname)
            ivAvatar.loadAvatar(item.creator?.avatar)

            // Hidden only when the creator's id equals the current user's id; a missing creator id
            // shows the button.
            followButton.isVisible = item.creator?.userId != SpManager.userId()
            followButton.setFollowStatus(item.extraInfo?.followStatus)

            tvLikeNumber.text = item.counter?.likesStr
            // Selected only for an explicit true; null counts as not liked, and the same holds for
            // the favorite flag below.
            imgLike.isSelected = item.likeIf == true

            tvCommentNumber.text = item.counter?.commentsStr

            imgCollect.isSelected = item.favoriteIf == true
            tvCollectNum.text = item.counter?.favoritesStr

            tvShare.text = item.counter?.forwardsStr
        }

        commentTitleBinding?.tvCommentCount?.text = formatCommentCountText(item.counter?.comments)

        headerBinding?.run {
            val rawContent = item.content?.formatLabelsText(item.labels)
            // Content with its labels formatted; a null or empty result falls back to the fixed
            // caption.
            tvContent.setContent(rawContent.takeIf { !it.isNullOrEmpty() } ?: "分享图片")
            tvContent.setLinkClickListener { _, _, _ -> }

            imageBanner.run {
                isAutoLoop(false)
                setIndicator(CircleIndicator(context))

                // toMutableList builds a new list, so inserting the video cover leaves item.images
                // unchanged.
                val imageList = item.images?.toMutableList() ?: mutableListOf()

                item.video?.let { videoX ->
                    val imageX = videoX.image?.copy()
                    if (imageX != null) {
                        imageX.type = 1
                        imageX.videoId = videoX.videoId
                        imageX.videoUrl = videoX.videoUrl
                        imageX.videoTime = (videoX.videoTime ?: 0) * 1000
                        imageList.add(0, imageX)
                    }
                }

                // Touch interception is turned on only when there is more than one slot to page
                // through.
                setAdapter(CommonBannerAdapter(context, imageList, 0), false).setIntercept(imageList.size > 1)
                // A quarter of the system touch slop, e.g. 16 px becomes 4 px, so shorter
                // horizontal drags already count as paging.
                setTouchSlop(ViewConfiguration.get(context).scaledTouchSlop / 4)
                // The click position goes to the shared view model; when a video cover was
                // inserted, position 0 is the video and the images start at 1.
                setOnBannerListener { _, position, _ ->
                    sharedViewModel.bannerClick(position)
                    SensorsAnalyticsAPI.getInstance().track("PHOTO_PLAY_CLICK", item.postId)
                }
                addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {}

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        }

    }

    /**
     * Returns at once when page 1 for this post has already loaded or is in flight; otherwise
     * paging restarts from page 1.
     */
    internal fun loadInitialCommentsIfNeeded() {
        if (loadedCommentsPostId == postId || loadingCommentsPostId == postId) {
            return
        }

        mPageIndex = 1
        onGetQueryByPostId(mPageIndex)
    }

    /**
     * Reads the view model's latest detail rather than mVideoInfo.
     */
    private fun currentDetail(): VideoDetailsBean? = mViewModel.postDetail.value

    private fun toUserHome() {
        currentDetail()?.let { bean ->
            bean.creator?.userId?.toString()?.let { userId ->
                RouterHelper.toUserHome(userId)
            }
        }
    }

    private fun follow() {
        val bean = currentDetail() ?: return
        // A null extraInfo counts as not followed; this flag and the creator id are what
        // getFollowUsers receives.
        val isFollowed = bean.extraInfo?.isFollowed() ?: false
        val creatorId = bean.creator?.userId ?: return
        mViewModel.getFollowUsers(creatorId, isFollowed) {
            mBinding?.followButton?.run {
                setFollowStatus(bean.extraInfo?.followStatus)
                // The callback re-reads followStatus from the same bean and requests layout on the
                // next frame so the button can resize for its new state.
                post { requestLayout() }
            }
        }
    }

    private fun likePost() {
        val bean = currentDetail() ?: return
        val videoId = bean.postId ?: return
        // Toggles from the current flag: true becomes false, while false or null becomes true.
        val newLiked = bean.likeIf != true
        mViewModel.postOperateLike(bean.postId!!, newLiked) {
            sessionId?.let { currentSessionId ->
                mViewModel.updateLikeStatus(videoId, newLiked, currentSessionId)
            }

            // Inside the callback the bean is changed in place and its counter adjusted through
            // updateLike, and the bar is redrawn from it.
            bean.likeIf = newLiked
            bean.counter?.updateLike(newLiked)

            mBinding?.run {
                tvLikeNumber.text = bean.counter?.likesStr
                imgLike.isSelected = newLiked
            }
        }
    }

    private fun collectPost() {
        val bean = currentDetail() ?: return
        val postId = bean.postId ?: return
        val newCollected = bean.favoriteIf != true
        // Sends 1 to favorite and 0 to unfavorite, chosen from the flag before it changes.
        mViewModel.postFavorite(postId, if (bean.favoriteIf != true) 1 else 0) {
            mViewModel.updateCollectStatus(postId, newCollected)

            bean.favoriteIf = newCollected
            bean.counter?.updateFavorite(newCollected)

            // Posts the id, the new state and the new count (0 when missing) on RxBus for other
            // subscribers.
            RxBus.post(UpdatePostCollect(postId.toString(), newCollected, bean.counter?.favorites ?: 0))

            mBinding?.run {
                imgCollect.isSelected = bean.favoriteIf == true
                tvCollectNum.text = bean.counter?.favoritesStr
            }
        }
    }

    private fun share() {
        val bean = currentDetail() ?: return
        // Defaults are "image" with an empty cover, used for any post that matches neither branch
        // below.
        var shareType = "image"
        var coverUrl: String? = ""

        // Type-less image/text posts take the first image as cover.
        if (bean.businessType == ExtraInfo.PostBusinessEnum.TYPELESS.code && bean.isImageTxtType()) {
            shareType = "image"
            bean.images?.firstOrNull()?.url?.let { coverUrl = it }
        } else if (bean.businessType == ExtraInfo.PostBusinessEnum.INVITE_DYNAMIC.code) {
            shareType = "togetherCircle"
            val video = bean.video
            val videoUrl = video?.image?.url
            if (video != null && videoUrl != null) {
                coverUrl = videoUrl
            } else {
                bean.images?.firstOrNull()?.let { coverUrl = it.url }
            }
        }

        // The share callback sends one card per selected user, plus the typed text as a second
        // message when it is not empty, and then records the forward with those user ids;
        // forwardComplete records a forward to an outside platform instead.
        ShareDialog(
            requireActivity(),
            shareType,
            bean.postId.toString(),
            bean.creator!!.userId,
            coverUrl ?: "",
            bean.title,
            bean.content,
            4,
            false,
            lifecycleOwner = viewLifecycleOwner,
            commonViewModel = commonViewModel,
            shareCallback = { users, content ->
                users.forEach { userId ->
                    val msg = if (shareType == "togetherCircle")
                        ShareMessageHelper.getTogetherCircleShareMsg(userId.toString(), bean)
                    else
                        ShareMessageHelper.getImageTextShareMsg(userId.toString(), bean)
                    IMHelper.enqueueMessage(msg)

                    // Private text message (person-to-person)
                    if (content.isNotEmpty()) {
                        IMHelper.enqueueMessage(ShareMessageHelper.getTextMsg(userId.toString(), content))
                    }
                }
                forwardUpdate(bean, users)
            },
            forwardComplete = {
                forwardUpdate(bean, repostPlatform = it)
            },
            callback = { }
        ).show()
    }

    /**
     * Must run before initView builds the ConcatAdapter, because it creates mCommentListAdapter;
     * it also sets a plain vertical layout manager with no item animator.
     */
    private fun initRecyclerView() {
        mBinding?.run {
            rvComment.itemAnimator = null
            rvComment.layoutManager = LinearLayoutManager(context)

            mCommentListAdapter = CommentListAdapter(0).apply {
                // The empty view is turned off, so an empty comment list shows no placeholder
                // text.
                emptyText = "暂无评论"
                emptyViewEnabled = false
            }
        }

        mCommentListAdapter.commentAdapterListener = object : CommentListAdapter.CommentAdapterListener {
            override fun onExpand(item: FirstContent, position: Int) {
                onQueryByCommentId(item, position)
            }

            override fun onReply(item: FirstContent, position: Int) {
                // Opens the input as type 2 with the comment id as parent and the author's remark
                // or nickname as the reply target.
                showInput(2, item.commentId, UserRemarkManager.getDisplayName(item.fromUser.userId.toLong(), item.fromUser.nickname), position, "comment")
            }

            override fun onLike(item: FirstContent, position: Int) {
                // Login is checked first and phone binding second; either failure stops the like.
                if (isToLogin()) return
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                    return
                }
                likeComment(item, position)
            }

            override fun onDel(item: FirstContent, position: Int) {
                delComment(item, position)
            }

            override fun onImagePre(item: FirstContent, position: Int) {
                val activity = activity ?: return
                // Only the comment's single image is opened, at index 0.
                val image = ImageInfo().apply { this.url = item.image?.url }
                VYMedia.openMultiImageBrowser(activity, arrayListOf(image), 0, null)
            }
        }
        // Long press opens the report bottom sheet and returns true so the press is consumed.
        mCommentListAdapter.onItemLongClickListener = { position ->
            var reportDialog: BottomDialog? = null
            BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.common_report_layout) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    reportDialog = dialog
                }
            })
            true
        }
    }

    /**
     * 分页加载评论列表
     */
    fun onGetQueryByPostId(pageIndex: Int = 1) {
        // Page 1 marks this post as loading and shows the loading animation below the title.
        if (pageIndex == 1) {
            loadingCommentsPostId = postId
            showFirstPageCommentLoading(true)
        }

        // The page number goes out as a string, together with the fixed "10" and "comment"
        // arguments.
        mViewModel.getQueryByPostId(
            postId,
            pageIndex.toString(),
            "10",
            "comment",
            { dataList ->
                val list = convertData(dataList)
                if (pageIndex == 1) {
                    // Page 1 replaces the rows; later pages append to them.
                    mCommentListAdapter.setData(list)
                    loadedCommentsPostId = postId
                    loadingCommentsPostId = null
                    showFirstPageCommentLoading(false)
                    // The first page changes the content height below the title, so the spacer and
                    // anchor are worked out again when the user came in from a comment.
                    if (commentEntryAnchorActive) alignCommentTitleBeforeNextDraw()
                } else {
                    mCommentListAdapter.addAll(list)
                }

                // An empty page ends paging, so the footer shows NoMore only after one empty
                // response.
                hasMoreComments = dataList.isNotEmpty()
                isLoadingMore = false
                mBinding?.interceptLayout?.isLoadingMore = false
                if (hasMoreComments) {
                    loadMoreAdapter.state = LoadMoreFooterAdapter.State.Hidden
                } else {
                    loadMoreAdapter.state = LoadMoreFooterAdapter.State.NoMore
                }
            },
            {
                // A failed page 1 clears the loading id so the next detail emission can try again;
                // a failed later page steps mPageIndex back.
                if (pageIndex == 1) {
                    loadingCommentsPostId = null
                    showFirstPageCommentLoading(false)
                } else {
                    mPageIndex--
                    isLoadingMore = false
                    mBinding?.interceptLayout?.isLoadingMore = false
                }
                loadMoreAdapter.state = LoadMoreFooterAdapter.State.Hidden
            }
        )
    }

    fun onQueryByCommentId(item: FirstContent, position: Int) {
        // An expand-only row is removed first, so the replies take its place at the same position.
        if (item.showExpandOnly == true) {
            mCommentListAdapter.removeAt(position)
        }
        // Defaults to page 1 and size 5; a null root id becomes 0 and a null exclusion list
        // becomes empty.
        val pageIndex = item.expandPageIndex ?: 1
        val pageSize = item.expandPageSize ?: 5
        mViewModel.queryByCommentId(
            item.rootCommentId ?: 0,
            item.excludeCommentIdStr ?: "",
            "comment",
            pageIndex,
            pageSize
        ) { bean ->
            val replies = bean.content.orEmpty()
            // Replies become type 2 rows and are inserted at position, ahead of whatever row was
            // there.
            replies.forEach { it.viewType = 2 }
            mCommentListAdapter.addAll(position, replies)
        }
    }

    /**
     * Flattens roots and their sub-comments into one list: roots become type 1 rows and
     * sub-comments type 2 rows, each group right after its root.
     */
    internal fun convertData(dataList: List<FirstContent>): List<FirstContent> {
        val allData = mutableListOf<FirstContent>()
        dataList.mapIndexed { index1, l1 ->
            l1.expandReplyCount = l1.replies
            l1.viewType = 1
            allData.add(l1)
            val video = mVideoInfo
            // Marks the pinned top comment by id and records its index in dataList.
            video?.postTopContentBean?.let {
                if (l1.commentId == it.commentId) {
                    hotCommentPosition = index1
                    l1.isHotComment = isHotComment
                    l1.isHotCommentForTag = true
                }
            }

            l1.subComments?.run {
                // Every sub-comment gets the first one's id as its exclusion list, e.g.
                // sub-comments 7 and 9 both get "7,"; only the first also receives the root's
                // expand count and page size 5.
                var tempId = 0
                mapIndexed { index2, l2 ->
                    if (index2 == 0) {
                        tempId = l2.commentId
                        l2.expandReplyCount = l1.expandReplyCount
                        l2.expandPageSize = 5
                    }
                    l2.viewType = 2
                    l2.expandPageIndex = 1
                    l2.excludeCommentIdStr = "${tempId},"
                }
                allData.addAll(this)
            }
        }
        return allData
    }

    /**
     * 回复或评论后，局部更新头部的评论数
     */
    internal fun updateCommentNum(videoBean: VideoDetailsBean) {
        // Redraws both counters from the bean's counter; the count itself is not changed here.
        commentTitleBinding?.tvCommentCount?.text = formatCommentCountText(videoBean.counter?.comments)
        mBinding?.tvCommentNumber?.text = videoBean.counter?.commentsStr
    }

    /**
     * 格式化头部评论数，数字用 skin_text_main_temp 高亮
     */
    private fun formatCommentCountText(comments: Int?): CharSequence {
        // Zero, a negative number or null shows the plain title.
        val count = comments ?: 0
        if (count <= 0) return "评论"
        // The number sits between two double spaces; e.g. 12 gives "共有  12  条评论", indexOf returns
        // 4 and the span covers 4 to 6.
        val text = "共有  $count  条评论"
        val numberText = count.toString()
        val startIndex = text.indexOf(numberText)
        // Without a context the text comes back without highlight.
        val context = context ?: return text
        // OR with 0xff000000 forces full alpha, so a translucent theme color is drawn opaque.
        val highlightColor = ThemeKtx.getThemeColor(context, R.attr.skin_text_main_temp) or 0xff000000.toInt()
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(highlightColor),
                startIndex,
                startIndex + numberText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 发送评论或回复
     */
    fun sendComment(comment: String, parentId: Int, targetPosition: Int, imageX: ImageX?, commentType: String, friendMap: LinkedHashMap<String, Friend>?) {
        // Nothing is sent before the detail has loaded.
        val mVideoInfo = mVideoInfo ?: return
        // Address and city come from SpUtils and the coordinates from SpManager; missing strings
        // become empty.
        val locationAddress = SpUtils.getString("ADDRESS", "") ?: ""
        val cityName = SpUtils.getString("CITYNAME", "") ?: ""
        val location = Location("", locationAddress, cityName, SpManager.longitude(), SpManager.latitude(), null)
        val userIdList = friendMap?.values?.toList()

        // A parentId of 0 is sent as null, marking a top-level comment; the !! on postId relies on
        // the loaded detail having an id.
        val postUserComment = PostUserComment(comment, userIdList, imageX, location, parentId.takeIf { it != 0 }, mVideoInfo.postId!!, commentType)
        mViewModel.postUserComment(postUserComment) { newComment ->
            if (newComment == null) return@postUserComment
            // Top-level comments go to row 0; replies go right below targetPosition after
            // findExpandItem has passed on the expansion state.
            if (parentId == 0) {
                newComment.viewType = 1
                mCommentListAdapter.addData(0, newComment)
            } else {
                newComment.viewType = 2
                findExpandItem(targetPosition, targetPosition, newComment)
                mCommentListAdapter.addData(targetPosition + 1, newComment)
            }
            // Uses the local bean, so the counts shown are whatever its counter holds.
            updateCommentNum(mVideoInfo)
        }
    }

    /**
     * 新回复插入后，把展开状态和已排除的评论 id 转交给新回复
     */
    internal fun findExpandItem(startIndex: Int, parentPosition: Int, newComment: FirstContent) {
        // Scans forward from startIndex. At parentPosition with a positive expand count the count
        // is cleared; if that row is a reply, the new reply inherits the count, page, size and
        // exclusion list plus its own id, and the scan stops. Past that row it stops at the next
        // root, or appends the new id to the first reply that still has an expand count and
        // exclusion list, e.g. "7," with id 12 becomes "7,12,".
        val size = mCommentListAdapter.data.size
        for (index in startIndex until size) {
            val dataBean = mCommentListAdapter.data[index]
            if (parentPosition == index && dataBean.expandReplyCount > 0) {
                val commentCount = dataBean.expandReplyCount
                dataBean.expandReplyCount = 0
                // Refreshes the adapter row at parentPosition + 1, the same offset likeComment
                // uses.
                mCommentListAdapter.notifyItemChanged(parentPosition + 1)
                if (dataBean.viewType != 1) {
                    newComment.expandReplyCount = commentCount
                    newComment.expandPageIndex = dataBean.expandPageIndex
                    newComment.expandPageSize = dataBean.expandPageSize
                    newComment.excludeCommentIdStr = dataBean.excludeCommentIdStr + newComment.commentId + ","
                    return
                }
            } else {
                if (dataBean.viewType == 1) {
                    return
                }
                if (dataBean.expandReplyCount > 0 && !dataBean.excludeCommentIdStr.isNullOrEmpty()) {
                    dataBean.excludeCommentIdStr = dataBean.excludeCommentIdStr + newComment.commentId + ","
                    return
                }
            }
        }
    }

    /**
     * 查找父评论和索引
     */
    internal fun findRootComment(rootId: Int?, startPosition: Int): Pair<Int, FirstContent>? {
        // Walks back from startPosition to the nearest root row and returns it with its index only
        // if its id is rootId; another root, no root, or a null or non-positive id gives null.
        if (rootId == null || rootId <= 0) return null
        var position = startPosition
        while (position > -1) {
            val data = mCommentListAdapter.data.getOrNull(position)
            if (data != null && data.viewType == 1) {
                return if (data.commentId == rootId) Pair(position, data) else null
            }
            position--
        }
        return null
    }

    /**
     * 点赞/取消点赞评论/回复
     */
    private fun likeComment(item: FirstContent, position: Int) {
        // Sends 0 to unlike and 1 to like; the flag flips and the row at position + 1 is refreshed
        // only inside the callback.
        val likeStatus = if (item.likeIf) 0 else 1
        mViewModel.likeComment(item.commentId, likeStatus) {
            item.likeIf = !item.likeIf
            mCommentListAdapter.notifyItemChanged(position + 1)
        }
    }

    /**
     * 删除评论/回复
     */
    private fun delComment(item: FirstContent, position: Int) {
        val mVideoInfo = mVideoInfo ?: return
        mViewModel.delComment(item.commentId) {
            // Removes the row at position and redraws the counts from mVideoInfo.
            mCommentListAdapter.removeAt(position)
            updateCommentNum(mVideoInfo)
        }
    }

    /**
     * 转发帖子
     */
    fun forwardUpdate(item: VideoDetailsBean, ids: List<Int>? = null, repostPlatform: String? = null) {
        // ids come from the in-app share callback and repostPlatform from forwardComplete; either
        // may be null, and the !! needs the bean to have a post id.
        mViewModel.postForward(item.postId!!, ids, repostPlatform) {
            mBinding?.tvShare?.text = item.counter?.forwardsStr
        }
    }

    /**
     * 通用输入框
     */
    private fun showInput(inputType: Int = 1, parentId: Int, beReplyNickName: String?, parentPosition: Int, commentType: String, picMedia: LocalMedia? = null) {
        // Each early return first undoes any spacer adjustment, so blocked input leaves the list
        // as it was.
        if (isToLogin()) { // 判断用户是否登陆
            restoreAdjustedLayout()
            return
        }

        if (!SpManager.isBoundPhoneNumber()) {
            restoreAdjustedLayout()
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }

        // The dialog is built once and reused; its sendComment override passes everything on to
        // this fragment's sendComment.
        if (inputDialog == null) {
            val activity = activity
            if (activity == null) {
                restoreAdjustedLayout()
                return
            }
            inputDialog = object : BaseDialogWIthUploadPic(activity) {
                override fun sendComment(
                    comment: String,
                    parentId: Int,
                    targetPosition: Int,
                    imageX: ImageX?,
                    commentType: String,
                    friendMap: LinkedHashMap<String, Friend>?
                ) {
                    this@PostDetailFragment.sendComment(comment, parentId, targetPosition, imageX, commentType, friendMap)
                }
            }
            inputDialog?.onDismissListener = { }
            inputDialog?.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
                override fun onFans() {
                    // Calls friends(1) and hands the returned content to the dialog.
                    mViewModel.friends(1) { friendData ->
                        inputDialog?.setFriend(friendData.content)
                    }
                }

                override fun onUploadImage(postFeed: PostFeed, uploadType: String, localMedia: LocalMedia) {
                    // Gets an upload voucher for the feed, then lets the dialog upload the media
                    // with it.
                    mViewModel.getOSSVoucher(postFeed) { voucher ->
                        inputDialog?.upload(voucher, uploadType, localMedia)
                    }
                }

                override fun onScroll(start: Float, current: Float, max: Float) {}

                override fun onScrollCancel() {}
            }
        }

        // The same dialog is shown again with the new arguments on each call.
        inputDialog?.showSoft(inputType, parentId, beReplyNickName, parentPosition, commentType, picMedia)
    }

    fun showInputDialog() {
        // Top-level comment: type 1, no parent, no reply target, position -1.
        showInput(1, 0, null, -1, "comment")
    }

    /**
     * 点击评论入口：把评论标题滚到列表顶部，必要时弹出输入框
     */
    fun onBottomCommentClick(justScroll: Boolean = false) {
        // Counted before any scrolling; after a scroll, the input opens only when the list has no
        // comments.
        val commentCount = mCommentListAdapter.data.size
        val recyclerView = mBinding?.rvComment ?: return
        val context = context ?: return
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // The title's ConcatAdapter position, right after the header.
        val commentTitlePos = headerAdapter.itemCount
        val titleView = layoutManager.findViewByPosition(commentTitlePos)
        if (titleView != null) {
            val titleLocation = IntArray(2)
            titleView.getLocationOnScreen(titleLocation)
            val titleY = titleLocation[1]
            val rvLocation = IntArray(2)
            recyclerView.getLocationOnScreen(rvLocation)
            // 标题已经贴在列表顶部
            if (abs(titleY - rvLocation[1]) <= context.resources.getDimensionPixelSize(R.dimen.dp_2)) {
                if (!justScroll) {
                    showInputDialog()
                }
                return
            }
            // A title whose screen y is below dp_280 counts as close enough and opens the input
            // without scrolling.
            if (titleY < context.resources.getDimensionPixelSize(R.dimen.dp_280) && !justScroll) {
                showInputDialog()
                return
            }
        } else if (commentTitlePos < layoutManager.findFirstVisibleItemPosition() && !justScroll) {
            showInputDialog()
            return
        }
        // Otherwise the title is scrolled to the top; after layout, if it could not reach the top
        // because too little content follows, the spacer is resized and the scroll repeated on the
        // next frame.
        layoutManager.scrollToPositionWithOffset(commentTitlePos, 0)
        recyclerView.post {
            val view = layoutManager.findViewByPosition(commentTitlePos)
            if (view != null) {
                if (view.top > 0) {
                    updateSpacerForAlignedCommentTitle(recyclerView, commentTitlePos)
                    recyclerView.post {
                        layoutManager.scrollToPositionWithOffset(commentTitlePos, 0)
                        if (commentCount == 0 && !justScroll) {
                            showInputDialog()
                        }
                    }
                } else {
                    updateSpacerForAlignedCommentTitle(recyclerView, commentTitlePos)
                    if (commentCount == 0 && !justScroll) {
                        showInputDialog()
                    }
                }
            } else if (commentCount == 0 && !justScroll) {
                showInputDialog()
            }
        }
    }

    /**
     * 处理点击评论后的滚动逻辑
     */
    private fun handleCommentClick() {
        // Scrolls so headerBinding.commentTop reaches the list top, unless it is already within
        // dp2px(280f) of it, in which case only the input opens.
        val itemCount = mCommentListAdapter.data.size
        mBinding?.rvComment?.let { recyclerView ->
            val scrollOffset = dp2px(280f)
            // 使用 post 确保在布局完成后执行
            recyclerView.post {
                val rvLocation = IntArray(2)
                recyclerView.getLocationOnScreen(rvLocation)
                val rvTop = rvLocation[1]
                val commentTopLocation = IntArray(2)
                headerBinding?.commentTop?.getLocationOnScreen(commentTopLocation)
                val distance = commentTopLocation[1] - rvTop
                val currentOffset = recyclerView.computeVerticalScrollOffset()
                val remainingScroll = (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent() - currentOffset).coerceAtLeast(0)
                if (distance <= scrollOffset) {
                    showInputDialog()
                    return@post
                }
                val context = context ?: return@post
                val screenHeight = ScreenUtils.getScreenHeight()
                val bottomBarHeight = context.resources.getDimensionPixelSize(R.dimen.dp_69)
                recyclerView.post {
                    // Smooth-scrolls by the measured distance; when the list has no comments the
                    // input opens once scrolling settles.
                    recyclerView.smoothScrollBy(0, distance)
                    if (itemCount == 0) {
                        doScrollCompleteThen(recyclerView) { showInputDialog() }
                    }
                }
            }
        }
    }

    /**
     * Cancels drawing, by returning false, on up to 3 frames while alignCommentTitleImmediately
     * reports not aligned; after success, after 3 retries, or once the anchor flag or binding is
     * gone, it detaches and makes the list visible again.
     */
    private fun installCommentEntryPreDrawAlignment() {
        val recyclerView = mBinding?.rvComment ?: return
        var retryCount = 0
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (commentEntryAnchorActive && mBinding != null) {
                    // A view lifecycle below CREATED ends the wait at once and shows the list.
                    if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        removeCommentEntryPreDrawAlignment()
                        recyclerView.alpha = 1f
                        return true
                    }
                    // 对齐未完成时跳过本帧绘制，最多重试 3 次
                    if (!alignCommentTitleImmediately() && retryCount < 3) {
                        retryCount++
                        return false
                    }
                    removeCommentEntryPreDrawAlignment()
                    recyclerView.alpha = 1f
                    return true
                }
                removeCommentEntryPreDrawAlignment()
                recyclerView.alpha = 1f
                return true
            }
        }
        commentEntryPreDrawListener = listener
        recyclerView.viewTreeObserver.addOnPreDrawListener(listener)
    }

    private fun removeCommentEntryPreDrawAlignment() {
        val recyclerView = mBinding?.rvComment ?: return
        val listener = commentEntryPreDrawListener
        // isAlive is checked because removing a listener through a dead ViewTreeObserver throws.
        if (listener != null && recyclerView.viewTreeObserver.isAlive) {
            recyclerView.viewTreeObserver.removeOnPreDrawListener(listener)
        }
        commentEntryPreDrawListener = null
    }

    /**
     * One-shot alignment after the first comment page: skips up to 3 frames until aligned with
     * requireAnchor false, then removes itself; the listener is not stored, so
     * removeCommentEntryPreDrawAlignment does not touch it.
     */
    internal fun alignCommentTitleBeforeNextDraw() {
        val recyclerView = mBinding?.rvComment ?: return
        var retryCount = 0
        recyclerView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (mBinding != null &&
                    viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
                ) {
                    // No entry-anchor check here: the first-page caller checks it itself.
                    if (alignCommentTitleImmediately(false) || retryCount >= 3) {
                        if (recyclerView.viewTreeObserver.isAlive) {
                            recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        return true
                    }
                    retryCount++
                    return false
                }
                if (recyclerView.viewTreeObserver.isAlive) {
                    recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })
    }

    /**
     * Runs on the next frame after the header height changes and checks the flag and lifecycle
     * again then, since a drag may have ended the anchor in between.
     */
    internal fun alignCommentTitleForCommentEntry() {
        if (!commentEntryAnchorActive) return
        mBinding?.rvComment?.post {
            if (commentEntryAnchorActive && mBinding != null) {
                if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    return@post
                }
                alignCommentTitleImmediately()
            }
        }
    }

    /**
     * 把评论标题滚到列表顶部，并用底部占位补足高度；返回 true 表示已对齐
     */
    private fun alignCommentTitleImmediately(requireAnchor: Boolean = true): Boolean {
        // Returns true when there is nothing to do, so pre-draw callers stop waiting.
        if (requireAnchor && !commentEntryAnchorActive) return true
        val recyclerView = mBinding?.rvComment ?: return true
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        val commentTitlePos = headerAdapter.itemCount
        // Uses the laid-out height, then the measured height, else 0, which makes this pass report
        // not aligned.
        val titleHeight = commentTitleBinding?.root?.height?.takeIf { it > 0 }
            ?: commentTitleBinding?.root?.measuredHeight?.takeIf { it > 0 }
            ?: 0
        if (recyclerView.height > 0 && titleHeight > 0) {
            // Scrolls the title to the top; true is returned only when it sits at top 0 and the
            // spacer already matches.
            layoutManager.scrollToPositionWithOffset(commentTitlePos, 0)
            val titleView = layoutManager.findViewByPosition(commentTitlePos)
            if (titleView != null && titleView.top == 0) {
                // contentEnd is the spacer's position, so the sum counts the visible title,
                // comment and footer rows; e.g. a 1800 px list with 1020 px of such rows gives a
                // 780 px spacer.
                val contentEnd = headerAdapter.itemCount + commentTitleAdapter.itemCount +
                    mCommentListAdapter.itemCount + loadMoreAdapter.itemCount
                var contentHeight = 0
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val adapterPosition = recyclerView.getChildAdapterPosition(child)
                    if (adapterPosition in commentTitlePos until contentEnd) {
                        contentHeight += child.height
                    }
                }
                val spaceHeight = (recyclerView.height - contentHeight).coerceAtLeast(0)
                if (spacerAdapter.spaceHeight != spaceHeight) {
                    spacerAdapter.spaceHeight = spaceHeight
                    isLayoutAdjusted = spaceHeight > 0
                    recyclerView.requestLayout()
                    // A changed spacer needs another layout, so this pass reports not aligned and
                    // the caller checks again.
                    return false
                }
                updateFirstPageCommentLoadingPosition()
                return true
            }
            // Title not at the top yet: list height minus title height, e.g. 1800 - 120 = 1680, is
            // a first estimate that lets it scroll up on the next pass.
            val spaceHeight = (recyclerView.height - titleHeight).coerceAtLeast(0)
            if (spacerAdapter.spaceHeight != spaceHeight) {
                spacerAdapter.spaceHeight = spaceHeight
                isLayoutAdjusted = spaceHeight > 0
                recyclerView.requestLayout()
            }
        }
        return false
    }

    /**
     * Same sum as in alignCommentTitleImmediately but without scrolling; nothing changes when none
     * of those rows is attached.
     */
    private fun updateSpacerForAlignedCommentTitle(recyclerView: RecyclerView, commentTitlePos: Int) {
        val contentEnd = headerAdapter.itemCount + commentTitleAdapter.itemCount +
            mCommentListAdapter.itemCount + loadMoreAdapter.itemCount
        var contentHeight = 0
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val adapterPosition = recyclerView.getChildAdapterPosition(child)
            if (adapterPosition in commentTitlePos until contentEnd) {
                contentHeight += child.height
            }
        }
        if (contentHeight <= 0) return
        val spaceHeight = (recyclerView.height - contentHeight).coerceAtLeast(0)
        if (spacerAdapter.spaceHeight != spaceHeight) {
            spacerAdapter.spaceHeight = spaceHeight
            isLayoutAdjusted = spaceHeight > 0
            recyclerView.requestLayout()
        }
    }

    /**
     * onComplete runs when the scroll turns idle and also from the 300 ms delayed post, which
     * removes the listener as well.
     */
    private fun doScrollCompleteThen(rv: RecyclerView, onComplete: () -> Unit) {
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    onComplete()
                }
            }
        }
        rv.addOnScrollListener(listener)
        rv.postDelayed({
            rv.removeOnScrollListener(listener)
            onComplete()
        }, 300L)
    }

    /**
     * Hiding stops the animation and returns; showing only sets the flag and places the view,
     * which stays hidden until the title is on screen.
     */
    internal fun showFirstPageCommentLoading(show: Boolean) {
        isFirstPageCommentLoading = show
        if (!show) {
            mBinding?.loadingView?.let {
                it.cancelAnimation()
                it.visibility = View.GONE
            }
            return
        }
        updateFirstPageCommentLoadingPosition()
    }

    /**
     * 首屏加载动画显示在评论标题下方，标题不在可见区域时隐藏
     */
    private fun updateFirstPageCommentLoadingPosition() {
        val binding = mBinding ?: return
        if (!isFirstPageCommentLoading) {
            binding.loadingView.visibility = View.GONE
            return
        }
        val recyclerView = binding.rvComment
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager == null) {
            binding.loadingView.visibility = View.GONE
            return
        }
        val titleView = layoutManager.findViewByPosition(headerAdapter.itemCount)
        if (titleView == null) {
            binding.loadingView.visibility = View.GONE
            return
        }
        // Placed dp_16 below the title's bottom edge, and shown only while that y lies strictly
        // between 0 and the list height.
        val top = titleView.bottom + resources.getDimensionPixelSize(R.dimen.dp_16)
        if (top > 0 && top < recyclerView.height) {
            binding.loadingView.translationY = top.toFloat()
            binding.loadingView.visibility = View.VISIBLE
            if (!binding.loadingView.isAnimating) {
                binding.loadingView.playAnimation()
            }
            return
        }
        binding.loadingView.visibility = View.GONE
    }

    private fun restoreAdjustedLayout() {
        // Only undoes what the alignment code applied.
        if (!isLayoutAdjusted) return
        spacerAdapter.spaceHeight = 0
        // With more pages the footer is hidden; otherwise its row 0 is refreshed.
        if (hasMoreComments) {
            loadMoreAdapter.state = LoadMoreFooterAdapter.State.Hidden
        } else {
            // 刷新一次底部提示
            loadMoreAdapter.notifyItemChanged(0)
        }
        isLayoutAdjusted = false
    }

    /**
     * Ends comment-entry alignment, drops the spacer, and scrolls to position 0 on the next frame
     * unless the view is gone by then.
     */
    internal fun resetCommentListToTopForPageChanged() {
        val recyclerView = mBinding?.rvComment ?: return
        commentEntryAnchorActive = false
        removeCommentEntryPreDrawAlignment()
        if (spacerAdapter.spaceHeight > 0) {
            spacerAdapter.spaceHeight = 0
            isLayoutAdjusted = false
        }
        recyclerView.post {
            if (mBinding == null) return@post
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun onDestroyView() {
        // These cleanup calls use mBinding, so they come ahead of super.onDestroyView().
        showFirstPageCommentLoading(false)
        removeCommentEntryPreDrawAlignment()
        restoreAdjustedLayout()
        // Cleared so a new view loads page 1 again through loadInitialCommentsIfNeeded.
        loadedCommentsPostId = null
        loadingCommentsPostId = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_POST_ID = "postId"
        private const val ARG_SESSION_ID = "sessionId"
        private const val ARG_SCROLL_TO_COMMENT = "scrollToComment"

        /**
         * Stores the id, optional session id and scroll flag in the arguments, which the lazy
         * properties above read.
         */
        fun newInstance(postId: String, sessionId: String? = null, scrollToComment: Boolean = false): PostDetailFragment {
            val fragment = PostDetailFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_POST_ID, postId)
                putString(ARG_SESSION_ID, sessionId)
                putBoolean(ARG_SCROLL_TO_COMMENT, scrollToComment)
            }
            return fragment
        }
    }
}
