/*
 * Shows one post in detail and lets the viewer comment, like, collect, follow the author and
 * share. initRequestData asks the view model for the post, and initObserve collects postDetail:
 * each non-null value fills the views through updateUI and then requests the first comment page
 * unless that postId is already loaded or loading. The list is one ConcatAdapter of header,
 * comment title, comments, load-more footer and a spacer, whose height is tuned so the comment
 * title can sit at the list top even when few comments follow. When opened with scrollToComment,
 * the list stays transparent until a pre-draw listener has aligned the title or given up after
 * three skipped frames.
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
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.ktx.formatLabelsText
import com.aldafen.ssm.base.ktx.dp2px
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
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.adapter.CommentListAdapter
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.databinding.TogetherCommentTitleCircleDetailBinding
import com.aldafen.ssm.module.together.databinding.TogetherFragmentCircleDetailBinding
import com.aldafen.ssm.module.together.databinding.TogetherHeaderCircleDetailBinding
import com.aldafen.ssm.module.together.vm.TogetherSharedViewModel
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CircleDetailFragment : Hilt_CircleDetailFragment<TogetherFragmentCircleDetailBinding, TogetherViewModel>() {
    companion object {
        /**
         * Packs the post id, an optional session id and the scroll-to-comment flag into the
         * arguments; the lazy properties below read them back on first use, after the fragment has
         * been attached to its arguments.
         */
        fun newInstance(postId: String, sessionId: String? = null, scrollToComment: Boolean = false): CircleDetailFragment {
            return CircleDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("postId", postId)
                    putString("sessionId", sessionId)
                    putBoolean("scrollToComment", scrollToComment)
                }
            }
        }
    }

    /**
     * Falls back to an empty string when there are no arguments; it is also the key compared
     * against loadedCommentsPostId and loadingCommentsPostId to avoid duplicate first-page
     * requests.
     */
    val postId: String by lazy { arguments?.getString("postId") ?: "" }

    /**
     * Only likePost reads it: when it is non-null, a successful like is also passed to
     * updateLikeStatus with this session; when it is null, that step is skipped.
     */
    val sessionId: String? by lazy { arguments?.getString("sessionId") }

    /**
     * Seeds commentEntryAnchorActive in initView; a missing argument means the list opens at its
     * top without alignment.
     */
    private val scrollToCommentOnEnter: Boolean by lazy {
        arguments?.getBoolean("scrollToComment") ?: false
    }

    override val mViewModel: TogetherViewModel by viewModels()

    val commonViewModel: CommonViewModel by viewModels()

    val sharedViewModel: TogetherSharedViewModel by activityViewModels()

    /**
     * Created by initRecyclerView, which initView calls before building the ConcatAdapter;
     * touching it earlier throws because it is lateinit.
     */
    internal lateinit var mCommentListAdapter: CommentListAdapter

    /**
     * Its state is set to Loading when a load-more request starts and back to Hidden after either
     * result of onGetQueryByPostId.
     */
    internal lateinit var loadMoreAdapter: LoadMoreFooterAdapter

    private lateinit var headerAdapter: SingleViewAdapter

    private lateinit var commentTitleAdapter: SingleViewAdapter

    /**
     * Last adapter in the ConcatAdapter; alignCommentTitleImmediately and
     * updateSpacerForAlignedCommentTitle set its spaceHeight so the rows from the comment title
     * down fill at least the RecyclerView height.
     */
    private lateinit var spacerAdapter: SpacerAdapter

    /**
     * Page of comments last requested. The scroll listener increments it before asking for the
     * next page, loadInitialCommentsIfNeeded resets it to 1, and a failed later page rolls it back
     * by one.
     */
    private var mPageIndex = 1

    /**
     * True while the comment title should stay pinned to the list top; it is cleared when the user
     * starts dragging and when resetCommentListToTopForPageChanged runs, which stops the header
     * layout listener and the pre-draw listener from snapping the list back.
     */
    private var commentEntryAnchorActive = false

    /**
     * Held in a field so removeCommentEntryPreDrawAlignment can detach it from outside its own
     * callback, for example from onDestroyView.
     */
    private var commentEntryPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    internal var lastRootCommentId: Int = 0

    /**
     * Set by convertData to the index of the pinned comment within the returned page of root
     * comments, not to its adapter position in the flattened list.
     */
    internal var hotCommentPosition = -1

    private var isHotComment = false

    /**
     * Updated only on a successful page: a non-empty page keeps paging on, so paging stops after
     * the first empty page comes back.
     */
    internal var hasMoreComments = true

    /**
     * Guards the scroll listener so a second page request is not started while one is in flight;
     * both callbacks of onGetQueryByPostId clear it.
     */
    internal var isLoadingMore = false

    /**
     * Read by updateFirstPageCommentLoadingPosition, which keeps the loading view hidden whenever
     * this is false.
     */
    private var isFirstPageCommentLoading = false

    /**
     * True while the spacer holds a positive height set by alignment; restoreAdjustedLayout does
     * nothing unless it is set.
     */
    private var isLayoutAdjusted = false

    // 已加载 / 正在加载首页评论的 postId
    internal var loadedCommentsPostId: String? = null

    /**
     * Set when a first-page request for postId starts and cleared by either of its callbacks, so a
     * repeated postDetail emission meanwhile does not send a second first-page request.
     */
    internal var loadingCommentsPostId: String? = null

    /**
     * Assigned by updateUI; sendComment and delComment return early while it is still null, and
     * convertData reads its pinned comment.
     */
    internal var mVideoInfo: VideoDetailsBean? = null

    /**
     * Built on the first showInput call that passes the login and phone checks, then reused for
     * every later comment or reply.
     */
    internal var inputDialog: BaseDialogWIthUploadPic? = null

    /**
     * Inflated in initView and hosted as the single row of headerAdapter; updateUI and
     * handleCommentClick reach the header views through it.
     */
    internal var headerBinding: TogetherHeaderCircleDetailBinding? = null

    private var commentTitleBinding: TogetherCommentTitleCircleDetailBinding? = null

    override fun createVB(): TogetherFragmentCircleDetailBinding {
        return TogetherFragmentCircleDetailBinding.inflate(layoutInflater)
    }

    override fun TogetherFragmentCircleDetailBinding.initView() {
        // Copied before the adapters and listeners are set up, because the header layout listener
        // and the pre-draw alignment below both read it.
        commentEntryAnchorActive = scrollToCommentOnEnter
        ivBack.setOnSingleClickListener { activity?.finish() }
        ivAvatar.singleClickListener { toUserHome() }
        tvNick.singleClickListener { toUserHome() }
        followButton.setOnClickListener { follow() }
        imgLike.singleClickListener { likePost() }
        tvLikeNumber.singleClickListener { likePost() }
        imgComment.singleClickListener { onBottomCommentClick() }
        tvCommentNumber.singleClickListener { onBottomCommentClick() }
        tvInput.setOnClickListener { showInputDialog() }
        imgCollect.singleClickListener { collectPost() }
        tvCollectNum.singleClickListener { collectPost() }
        imgShare.singleClickListener { share() }
        tvShare.singleClickListener { share() }
        // Must run before the ConcatAdapter is built, since it creates mCommentListAdapter.
        initRecyclerView()
        // The intercept layout gets the list it wraps; its own isLoadingMore flag is kept in step
        // with the fragment's flag during paging.
        interceptLayout.recyclerView = rvComment
        headerBinding = TogetherHeaderCircleDetailBinding.inflate(layoutInflater)
        commentTitleBinding = TogetherCommentTitleCircleDetailBinding.inflate(layoutInflater)
        spacerAdapter = SpacerAdapter()
        loadMoreAdapter = LoadMoreFooterAdapter()
        headerAdapter = SingleViewAdapter(headerBinding!!.root)
        commentTitleAdapter = SingleViewAdapter(commentTitleBinding!!.root)
        // The order here defines the position maths used elsewhere: the comment title is at
        // position headerAdapter.itemCount, comments follow it, and the spacer is always last.
        val concatAdapter = ConcatAdapter(
            headerAdapter,
            commentTitleAdapter,
            mCommentListAdapter,
            loadMoreAdapter,
            spacerAdapter
        )
        rvComment.adapter = concatAdapter
        // While the comment-entry anchor is active, any change to the header's bottom edge, such
        // as the banner resizing after images load, re-aligns the title so it stays at the top.
        headerBinding?.root?.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (commentEntryAnchorActive && bottom != oldBottom) {
                alignCommentTitleForCommentEntry()
            }
        }
        // Hidden rather than shown mid-scroll; the pre-draw listener restores alpha to 1 on
        // success, on giving up, or when it finds itself stale.
        if (commentEntryAnchorActive) {
            rvComment.alpha = 0f
            installCommentEntryPreDrawAlignment()
        }
        rvComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The first user drag ends anchoring, so later header layout changes no longer
                // pull the list back to the comment title.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && commentEntryAnchorActive) {
                    commentEntryAnchorActive = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs for every scroll, in both directions, so the first-page loading view moves
                // with the comment title.
                updateFirstPageCommentLoadingPosition()
                // Only downward scrolls can trigger paging.
                if (dy <= 0) return
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // Fires once the last visible row is within the final two rows of the whole
                // concatenated list; with a list of 15 rows, position 13 or 14 starts the next
                // page.
                if (lastVisiblePosition >= concatAdapter.itemCount - 2) {
                    if (hasMoreComments && !isLoadingMore) {
                        isLoadingMore = true
                        interceptLayout.isLoadingMore = true
                        // Advanced before the request; the failure callback of onGetQueryByPostId
                        // restores the previous page so the same page is requested on the next
                        // scroll.
                        mPageIndex++
                        loadMoreAdapter.state = LoadMoreFooterAdapter.State.Loading
                        onGetQueryByPostId(mPageIndex)
                    }
                }
            }
        })
    }

    override fun initObserve() {
        super.initObserve()
        // Each non-null detail refreshes every view and then asks for the first comment page; the
        // postId guard inside loadInitialCommentsIfNeeded makes repeated emissions after a restart
        // free of extra requests.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.postDetail.collect { videoBean ->
                    videoBean ?: return@collect
                    updateUI(videoBean)
                    loadInitialCommentsIfNeeded()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                observeUiEvents(this@CircleDetailFragment)
            }
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        // The current user id is sent as a string together with this fragment's post id.
        mViewModel.fetchPostDetail(SpManager.userId().toString(), postId)
    }

    fun updateUI(item: VideoDetailsBean) {
        // Stored for sendComment, delComment and convertData, which read the post without going
        // through the view model.
        mVideoInfo = item
        // Falls back to 0 when the post has no creator.
        mCommentListAdapter.ownerId = item.creator?.userId ?: 0
        mBinding?.apply {
            tvNick.text = item.creator?.nickname
            ivAvatar.loadAvatar(item.creator?.avatar)
            // Hidden only when the creator id equals the current user id; a post without a creator
            // yields null, which differs from the user id, so the button shows.
            followButton.isVisible = item.creator?.userId != SpManager.userId()
            followButton.setFollowStatus(item.extraInfo?.followStatus)
            tvLikeNumber.text = item.counter?.likesStr
            imgLike.isSelected = item.likeIf == true
            tvCommentNumber.text = item.counter?.commentsStr
            imgCollect.isSelected = item.favoriteIf == true
            tvCollectNum.text = item.counter?.favoritesStr
            tvShare.text = item.counter?.forwardsStr
        }
        commentTitleBinding?.tvCommentCount?.text =
            formatCommentCountText(item.counter?.comments)
        headerBinding?.apply {
            // Uses the content with its labels formatted in; when that is null or empty, a fixed
            // fallback text is shown instead.
            tvContent.setContent(
                item.content?.formatLabelsText(item.labels)
                    ?.takeIf { it.isNotEmpty() } ?: "分享图片")
            tvContent.setLinkClickListener { _, _, _ ->
            }
            imageBanner.isAutoLoop(false)
            imageBanner.setIndicator(CircleIndicator(imageBanner.context))
            // A new mutable list, so inserting the video cover below does not change item.images.
            val imageList = (item.images?.toMutableList() ?: mutableListOf())
            // When the post has a video with a cover, the result of copy() on that cover is tagged
            // with type 1 and the video's id, url and time, where a missing time counts as 0 and
            // the value is multiplied by 1000, and placed at index 0 so the banner opens on it.
            item.video?.let { video ->
                video.image?.copy()?.let { newImage ->
                    newImage.type = 1
                    newImage.videoId = video.videoId
                    newImage.videoUrl = video.videoUrl
                    newImage.videoTime = (video.videoTime ?: 0) * 1000
                    imageList.add(0, newImage)
                }
            }
            // Swipe interception is switched on only when there is more than one page to swipe
            // between.
            imageBanner.setAdapter(CommonBannerAdapter(imageBanner.context, imageList, 0), false)
                .setIntercept(imageList.size > 1)
            imageBanner.setTouchSlop(
                ViewConfiguration.get(imageBanner.context).scaledTouchSlop / 4
            )
            imageBanner.setOnBannerListener { _, position, _ ->
                sharedViewModel.bannerClick(position)
                SensorsAnalyticsAPI.getInstance().track("PHOTO_PLAY_CLICK", item.postId)
            }
            imageBanner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Shows a one-based counter: with three pages, selecting position 0 shows 1/3.
                    tvImageBannerSize.text = position.plus(1).toString()
                        .plus("/")
                        .plus(imageList.size)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    /**
     * 当前 postId 的首页评论未加载且未在加载中时，请求首页评论。
     */
    internal fun loadInitialCommentsIfNeeded() {
        if (loadedCommentsPostId != postId && loadingCommentsPostId != postId) {
            // Resetting to page 1 makes the next load-more request ask for page 2.
            mPageIndex = 1
            onGetQueryByPostId(mPageIndex)
        }
    }

    private fun currentDetail(): VideoDetailsBean? {
        // Reads the value currently held by postDetail, so the actions below work on the latest
        // detail the view model has.
        return mViewModel.postDetail.value
    }

    private fun toUserHome() {
        currentDetail()?.apply {
            creator?.userId?.let {
                RouterHelper.toUserHome(it.toString())
            }
        }
    }

    private fun follow() {
        // Each action reads the detail anew at click time and does nothing while no detail has
        // arrived.
        val videoData = currentDetail() ?: return
        val shouldFollow = videoData.extraInfo?.isFollowed() ?: false
        val creatorId = videoData.creator?.userId ?: return
        // The result of isFollowed() goes to getFollowUsers as its second argument; on success the
        // button is redrawn from followStatus read again from the same detail object.
        mViewModel.getFollowUsers(
            creatorId,
            shouldFollow,
            {
                mBinding?.followButton?.setFollowStatus(videoData.extraInfo?.followStatus)
            }
        )
    }

    private fun likePost() {
        val videoData = currentDetail() ?: return
        // Shadows the fragment's postId with the id carried by the detail itself.
        val postId = videoData.postId ?: return
        // The new state is the opposite of the current one, with a missing flag counted as not
        // liked.
        val action = !(videoData.likeIf ?: false)
        mViewModel.postOperateLike(postId, action, {
            sessionId?.let { targetSessionId ->
                mViewModel.updateLikeStatus(postId, action, targetSessionId)
            }
            // Only after the server call succeeds is the detail object changed in place and the
            // counter adjusted, so the views never show an unconfirmed like.
            videoData.likeIf = action
            videoData.counter?.updateLike(action)
            mBinding?.apply {
                tvLikeNumber.text = videoData.counter?.likesStr
                imgLike.isSelected = action
            }
        })
    }

    private fun collectPost() {
        val videoData = currentDetail() ?: return
        val postId = videoData.postId ?: return
        val action = !(videoData.favoriteIf ?: false)
        // Sends 1 to collect and 0 to remove, the opposite of the current favoriteIf with null
        // counted as not collected.
        mViewModel.postFavorite(postId, if (action) 1 else 0, {
            mViewModel.updateCollectStatus(postId, action)
            videoData.favoriteIf = action
            videoData.counter?.updateFavorite(action)
            // After the local state changes, the new state and favorite count, 0 when the counter
            // is missing, are broadcast through RxBus so other screens can refresh.
            RxBus.post(
                UpdatePostCollect(postId.toString(), action, videoData.counter?.favorites ?: 0)
            )
            mBinding?.apply {
                imgCollect.isSelected = videoData.favoriteIf == true
                tvCollectNum.text = videoData.counter?.favoritesStr
            }
        })
    }

    private fun share() {
        val videoData = currentDetail() ?: return
        // Starts as image with an empty cover; post types other than the two handled below keep
        // these values.
        var objectType = "image"
        var coverImgUrl: String? = ""
        // A typeless image-text post uses its first image as the cover.
        if (videoData.businessType == ExtraInfo.PostBusinessEnum.TYPELESS.code && videoData.isImageTxtType()) {
            objectType = "image"
            videoData.images?.firstOrNull()?.url?.let {
                coverImgUrl = it
            }
        } else if (videoData.businessType == ExtraInfo.PostBusinessEnum.INVITE_DYNAMIC.code) {
            objectType = "togetherCircle"
            videoData.video?.image?.url?.let {
                coverImgUrl = it
            } ?: run {
                videoData.images?.firstOrNull()?.let {
                    coverImgUrl = it.url
                }
            }
        }
        ShareDialog(
            requireActivity(),
            objectType,
            videoData.postId.toString(),
            videoData.creator!!.userId,
            coverImgUrl ?: "",
            videoData.title,
            videoData.content,
            4,
            isOwn = false,
            lifecycleOwner = viewLifecycleOwner,
            commonViewModel = commonViewModel,
            shareCallback = { ids, message ->
                ids.forEach {
                    val chatMsg = if (objectType == "togetherCircle") {
                        ShareMessageHelper.getTogetherCircleShareMsg(it.toString(), videoData)
                    } else {
                        ShareMessageHelper.getImageTextShareMsg(it.toString(), videoData)
                    }
                    IMHelper.enqueueMessage(chatMsg)

                    if (message.isNotEmpty()) {
                        val textChatMsg = ShareMessageHelper.getTextMsg(it.toString(), message)
                        IMHelper.enqueueMessage(textChatMsg)
                    }
                }
                forwardUpdate(videoData, ids)
            },
            forwardComplete = { itemType ->
                forwardUpdate(videoData, repostPlatform = itemType)
            }
        ) { _ -> }.show()
    }

    private fun initRecyclerView() {
        mBinding?.apply {
            // With no item animator, inserts, removals and row refreshes take effect without
            // animation.
            rvComment.itemAnimator = null
            rvComment.layoutManager = LinearLayoutManager(context)
            mCommentListAdapter = CommentListAdapter(0)
            mCommentListAdapter.emptyText = "暂无评论"
            // The adapter's empty view is turned off, so an empty first page shows only the
            // header, title and footer.
            mCommentListAdapter.emptyViewEnabled = false
        }
        mCommentListAdapter.commentAdapterListener = object : CommentListAdapter.CommentAdapterListener {
            override fun onExpand(item: FirstContent, position: Int) {
                // Loads more replies for the thread the tapped row belongs to.
                onQueryByCommentId(item, position)
            }

            override fun onReply(item: FirstContent, position: Int) {
                // Input type 2 marks a reply: the comment id becomes the parent id and the row
                // position is where sendComment will insert the result.
                showInput(2, item.commentId, item.fromUser.nickname, position, "comment")
            }

            override fun onLike(item: FirstContent, position: Int) {
                // Liking needs a logged-in user with a bound phone number; otherwise the user is
                // sent to log in or to the bind-phone screen.
                if (isToLogin()) {
                    return
                }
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
                val ctx = activity ?: return
                // Opens the browser on a list holding just the comment's single image.
                VYMedia.openMultiImageBrowser(
                    ctx,
                    arrayListOf(ImageInfo().apply { url = item.image?.url }),
                    0,
                    null
                )
            }
        }

        // A long press opens a bottom dialog with the report layout; tapping its view dismisses
        // it, and returning true consumes the long press.
        mCommentListAdapter.onItemLongClickListener = { position ->
            var reportDialog: BottomDialog? = null
            BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.common_report_layout) {
                override fun onBind(dialog: BottomDialog, v: View) {
                    reportDialog = dialog
                    v.setOnClickListener {
                        reportDialog?.dismiss()
                    }
                }
            })
            true
        }
    }

    fun onGetQueryByPostId(pageIndex: Int = 1) {
        // Only the first page marks the post as loading and shows the loading view; later pages
        // rely on the footer state.
        if (pageIndex == 1) {
            loadingCommentsPostId = postId
            showFirstPageCommentLoading(true)
        }
        mViewModel.getQueryByPostId(
            postId,
            pageIndex.toString(),
            "10",
            "comment",
            { dataList ->
                isLoadingMore = false
                mBinding?.interceptLayout?.isLoadingMore = false
                val commentList = convertData(dataList)
                // The first page replaces the whole list and marks this postId as loaded; later
                // pages are appended to it.
                if (pageIndex == 1) {
                    loadingCommentsPostId = null
                    loadedCommentsPostId = postId
                    showFirstPageCommentLoading(false)
                    mCommentListAdapter.setData(commentList)
                    // The row heights have just changed, so the comment title is lined up again
                    // before the next frame is drawn.
                    alignCommentTitleBeforeNextDraw()
                } else {
                    mCommentListAdapter.addAll(commentList)
                }
                // An empty page turns paging off; a non-empty page keeps it on even if it was the
                // last one with data.
                hasMoreComments = dataList.isNotEmpty()
                loadMoreAdapter.state = LoadMoreFooterAdapter.State.Hidden
            },
            {
                isLoadingMore = false
                mBinding?.interceptLayout?.isLoadingMore = false
                // A failed first page leaves loadedCommentsPostId unset, so the next postDetail
                // emission asks for it again.
                if (pageIndex == 1) {
                    loadingCommentsPostId = null
                    showFirstPageCommentLoading(false)
                } else {
                    // Rolls back the page counter: if page 3 fails, mPageIndex returns to 2 and
                    // the next scroll asks for page 3 again.
                    mPageIndex = pageIndex - 1
                }
                loadMoreAdapter.state = LoadMoreFooterAdapter.State.Hidden
            }
        )
    }

    fun onQueryByCommentId(item: FirstContent, position: Int) {
        // A row that only carries the expand control is removed first and its replies take its
        // place; for other rows replies go right after the tapped row.
        if (item.showExpandOnly == true) {
            mCommentListAdapter.removeAt(position)
        }
        // Missing paging values fall back to page 1, size 5, root id 0 and an empty exclude list.
        val pageIndex = item.expandPageIndex ?: 1
        val pageSize = item.expandPageSize ?: 5
        mViewModel.queryByCommentId(
            item.rootCommentId ?: 0,
            item.excludeCommentIdStr ?: "",
            "comment",
            pageIndex,
            pageSize,
            { commentListBean ->
                val replies = commentListBean.content ?: return@queryByCommentId
                // Every fetched reply is shown as a reply row.
                replies.forEach { it.viewType = 2 }
                val insertPosition = if (item.showExpandOnly == true) position else position + 1
                mCommentListAdapter.addAll(insertPosition, replies)
            }
        )
    }

    /**
     * Flattens a page into adapter rows: each root comment, with view type 1 and its reply count
     * copied into expandReplyCount, is followed by its sub-comments with view type 2. The first
     * sub-comment carries the root's reply count and a page size of 5, and every sub-comment gets
     * an exclude list of the first sub-comment id plus a comma; root 10 with subs 21 and 22 gives
     * rows 10, 21, 22, each sub holding "21,".
     */
    internal fun convertData(dataList: List<FirstContent>): List<FirstContent> {
        val commentList: MutableList<FirstContent> = mutableListOf()
        dataList.forEachIndexed { index, content ->
            content.expandReplyCount = content.replies
            content.viewType = 1
            commentList.add(content)
            // 标记置顶评论所在位置
            mVideoInfo?.let {
                it.postTopContentBean?.let { bean ->
                    val commentId = content.commentId
                    val topCommentId = bean.commentId
                    if (topCommentId != null && commentId == topCommentId) {
                        hotCommentPosition = index
                        content.isHotComment = isHotComment
                        content.isHotCommentForTag = true
                    }
                }
            }
            val subComments = content.subComments
            if (!subComments.isNullOrEmpty()) {
                var fCommentId = 0
                subComments.forEachIndexed { index, contentBean ->
                    if (index == 0) {
                        fCommentId = contentBean.commentId
                        contentBean.expandReplyCount = content.expandReplyCount
                        contentBean.expandPageSize = 5
                    }
                    contentBean.viewType = 2
                    contentBean.expandPageIndex = 1
                    contentBean.excludeCommentIdStr = "$fCommentId,"
                }
                commentList.addAll(subComments)
            }
        }
        return commentList
    }

    internal fun updateCommentNum(videoBean: VideoDetailsBean) {
        // Redraws both the title count and the bottom-bar count from the given detail's counter;
        // it does not change the counter itself.
        commentTitleBinding?.tvCommentCount?.text =
            formatCommentCountText(videoBean.counter?.comments)
        mBinding?.tvCommentNumber?.text = videoBean.counter?.commentsStr
    }

    /**
     * 构建带高亮数字的评论数量文本
     */
    private fun formatCommentCountText(count: Int?): CharSequence {
        // Null or non-positive counts show the plain label without a number.
        val number = count ?: 0
        if (number <= 0) {
            return "评论"
        }

        val fullText = "共有  $number  条评论"
        val numberText = number.toString()
        // The prefix contains no digits, so indexOf finds the number itself; for 12, the span
        // covers exactly the two digits.
        val startIndex = fullText.indexOf(numberText)
        // Without a context the text is returned uncoloured.
        val ctx = context ?: return fullText

        // The theme color is combined with 0xff000000 so its alpha is always fully opaque.
        val mainColor = ThemeKtx.getThemeColor(ctx, R.attr.skin_text_main_temp) or 0xff000000.toInt()
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            ForegroundColorSpan(mainColor),
            startIndex,
            startIndex + numberText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun sendComment(
        comment: String,
        parentId: Int,
        targetPosition: Int,
        imageX: ImageX?,
        commentType: String,
        friendMap: LinkedHashMap<String, Friend>?
    ) {
        val videoData = mVideoInfo ?: return
        // Province and city come from stored preferences, with empty strings when absent, and the
        // stored longitude and latitude complete the location.
        var province = SpUtils.getString("ADDRESS", "") ?: ""
        var city = SpUtils.getString("CITYNAME", "") ?: ""
        var location = Location(
            "",
            province,
            city,
            SpManager.longitude(),
            SpManager.latitude(),
            null
        )
        // Mentioned friends go in the order of the map's values; a parent id of 0 is sent as null,
        // which marks a top-level comment, and the post id from the detail is required here.
        val comment = PostUserComment(
            comment,
            friendMap?.values?.toList(),
            imageX,
            location,
            if (parentId != 0) parentId else null,
            videoData.postId!!,
            commentType
        )
        mViewModel.postUserComment(comment, { newComment ->
            if (parentId == 0) {
                newComment.viewType = 1
                mCommentListAdapter.addData(0, newComment)
            } else {
                newComment.viewType = 2
                findExpandItem(targetPosition, targetPosition, newComment)
                mCommentListAdapter.addData(targetPosition + 1, newComment)
            }
            updateCommentNum(videoData)
        })
    }

    /**
     * Keeps the thread's hidden-reply bookkeeping correct after a reply is inserted below
     * parentPosition. If the parent row still has hidden replies, its count is zeroed; when that
     * parent is itself a reply row, the count, paging values and exclude list, with the new id
     * appended, move to the new comment, which becomes the row carrying the expand control.
     */
    internal fun findExpandItem(startIndex: Int, parentPosition: Int, newComment: FirstContent) {
        for (i in startIndex until mCommentListAdapter.data.size) {
            val listItem = mCommentListAdapter.data[i]
            if (parentPosition == i && listItem.expandReplyCount > 0) {
                val remaining = listItem.expandReplyCount
                listItem.expandReplyCount = 0
                mCommentListAdapter.notifyItemChanged(parentPosition + 1)
                if (listItem.viewType != 1) {
                    newComment.expandReplyCount = remaining
                    newComment.expandPageIndex = listItem.expandPageIndex
                    newComment.expandPageSize = listItem.expandPageSize
                    newComment.excludeCommentIdStr =
                        listItem.excludeCommentIdStr + "${newComment.commentId},"
                    break
                }
            } else {
                if (listItem.viewType == 1)
                    break
                if (listItem.expandReplyCount > 0 && !listItem.excludeCommentIdStr.isNullOrEmpty()) {
                    listItem.excludeCommentIdStr =
                        listItem.excludeCommentIdStr + "${newComment.commentId},"
                    break
                }
            }
        }
    }

    /**
     * Walks up from startPos to the nearest root row, the root of that thread, and returns its
     * index and item only when its id equals rootId; a null or non-positive rootId, or a different
     * nearest root, gives null.
     */
    internal fun findRootComment(rootId: Int?, startPos: Int): Pair<Int, FirstContent>? {
        if (rootId != null && rootId > 0) {
            for (i in startPos downTo 0) {
                val item = mCommentListAdapter.data.getOrNull(i)
                if (item?.viewType == 1) {
                    if (item.commentId == rootId) {
                        return i to item
                    } else {
                        break
                    }
                }
            }
        }
        return null
    }

    private fun likeComment(item: FirstContent, position: Int) {
        mViewModel.likeComment(
            item.commentId,
            if (!item.likeIf) 1 else 0,
            { _ ->
                item.likeIf = !item.likeIf
                mCommentListAdapter.notifyItemChanged(position)
            }
        )
    }

    private fun delComment(item: FirstContent, position: Int) {
        val videoData = mVideoInfo ?: return
        mViewModel.delComment(
            item.commentId,
            {
                // Removes only the row at the given position once the server confirms, then
                // refreshes the counts from the stored detail.
                mCommentListAdapter.removeAt(position)
                updateCommentNum(videoData)
            }
        )
    }

    /**
     * Reports a forward either to in-app recipients by id or to an outside platform; on success
     * the share count is redrawn from the detail's counter.
     */
    fun forwardUpdate(item: VideoDetailsBean, ids: List<Int>? = null, repostPlatform: String? = null) {
        mViewModel.postForward(
            item.postId!!,
            ids,
            repostPlatform,
            {
                mBinding?.tvShare?.text = item.counter?.forwardsStr
            }
        )
    }

    private fun showInput(
        inputType: Int = 1,
        parentId: Int,
        beReplyNickName: String?,
        parentPosition: Int,
        commentType: String,
        picMedia: LocalMedia? = null
    ) {
        // Each early exit restores any spacer padding first, so the list does not keep alignment
        // space when no input dialog opens.
        if (isToLogin()) {
            restoreAdjustedLayout()
            return
        }
        if (!SpManager.isBoundPhoneNumber()) {
            restoreAdjustedLayout()
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        if (inputDialog == null) {
            val ctx = activity
            if (ctx == null) {
                restoreAdjustedLayout()
                return
            }
            // Built with the activity as its context; its sendComment forwards to the fragment's
            // sendComment, which does the network call and list updates.
            inputDialog = object : BaseDialogWIthUploadPic(ctx) {
                override fun sendComment(
                    comment: String,
                    parentId: Int,
                    targetPosition: Int,
                    imageX: ImageX?,
                    commentType: String,
                    friendMap: LinkedHashMap<String, Friend>?
                ) {
                    this@CircleDetailFragment.sendComment(comment, parentId, targetPosition, imageX, commentType, friendMap)
                }
            }
            inputDialog?.onDismissListener = { }
            inputDialog?.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
                override fun onFans() {
                    // Loads the first page of friends into the dialog's mention list.
                    mViewModel.friends(1, { friends ->
                        inputDialog?.setFriend(friends.content)
                    })
                }

                override fun onUploadImage(
                    postFeed: PostFeed,
                    uploadType: String,
                    localMedia: LocalMedia
                ) {
                    // Gets an upload voucher for the chosen media, then lets the dialog perform
                    // the upload with it.
                    mViewModel.getOSSVoucher(postFeed, { voucher ->
                        inputDialog?.upload(voucher, uploadType, localMedia)
                    })
                }

                override fun onScroll(start: Float, current: Float, max: Float) {

                }
                override fun onScrollCancel() {

                }
            }
        }
        // Reuses the same dialog, passing the input type, parent, nickname, position and media for
        // this call.
        inputDialog?.showSoft(inputType, parentId, beReplyNickName, parentPosition, commentType, picMedia)
    }


    fun showInputDialog() {
        // Input type 1 with parent id 0 makes sendComment treat the result as a top-level comment
        // placed at the list start; -1 means there is no target row.
        showInput(1, 0, null, -1, "comment")
    }

    private fun handleCommentClick() {
        val itemSize = mCommentListAdapter.data.size
        mBinding?.rvComment?.apply {
            val activationDistance = this@CircleDetailFragment.dp2px(280f)
            post {
                // 计算评论标题距离 rvComment 顶部的偏移量
                val rvLocation = IntArray(2)
                getLocationOnScreen(rvLocation)

                val commentItemLocation = IntArray(2)
                headerBinding?.commentTop?.getLocationOnScreen(commentItemLocation)

                // 计算 commentItem 距离 rvComment 顶部的实际距离
                val distanceFromRvTop = commentItemLocation[1] - rvLocation[1]


                val scrollOffset = computeVerticalScrollOffset()
                val maxScrollRange =
                    (computeVerticalScrollRange() - computeVerticalScrollExtent() - scrollOffset).coerceAtLeast(0)
                if (distanceFromRvTop <= activationDistance) {
                    showInputDialog()
                    return@post
                }
                val ctx = this@CircleDetailFragment.context ?: return@post
                val screenHeight = ScreenUtils.getScreenHeight()
                val bottomHeight = ctx.resources.getDimensionPixelSize(R.dimen.dp_69)
                post {
                    smoothScrollBy(0, distanceFromRvTop)

                    // 没有评论时，等待滚动完成后显示输入框
                    if (itemSize == 0) {
                        doScrollCompleteThen(this@apply) {
                            showInputDialog()
                        }
                    }
                }
            }
        }
    }

    private fun installCommentEntryPreDrawAlignment() {
        val recyclerView = mBinding?.rvComment ?: return
        var retryCount = 0
        // Runs before each frame: while alignment has not settled, returning false cancels that
        // frame, with retryCount going from 0 to 3 over three cancelled frames; the fourth frame
        // is drawn whatever the result, and the list becomes visible then.
        commentEntryPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // 如果这是一个过时的监听器则移除
                if (!commentEntryAnchorActive || mBinding == null) {
                    // A listener that outlives the anchor or the view removes itself and shows the
                    // list instead of blocking frames.
                    removeCommentEntryPreDrawAlignment()
                    recyclerView.alpha = 1f
                    return true
                }
                // 视图生命周期已结束时移除 pre-draw 监听器
                if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    removeCommentEntryPreDrawAlignment()
                    recyclerView.alpha = 1f
                    return true
                }
                val aligned = alignCommentTitleImmediately()
                if (aligned || retryCount >= 3) {
                    removeCommentEntryPreDrawAlignment()
                    recyclerView.alpha = 1f
                    return true
                }
                retryCount++
                return false
            }
        }
        recyclerView.viewTreeObserver.addOnPreDrawListener(commentEntryPreDrawListener)
    }

    private fun removeCommentEntryPreDrawAlignment() {
        // The observer is checked first because removing a listener from a ViewTreeObserver that
        // is no longer alive throws.
        val recyclerView = mBinding?.rvComment ?: return
        commentEntryPreDrawListener?.let { listener ->
            if (recyclerView.viewTreeObserver.isAlive) {
                recyclerView.viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }
        commentEntryPreDrawListener = null
    }

    /**
     * Same three-frame retry as the comment-entry listener, but it aligns even without the anchor
     * flag, so each successful first page scrolls the comment title to the top, and it never
     * changes alpha.
     */
    internal fun alignCommentTitleBeforeNextDraw() {
        val recyclerView = mBinding?.rvComment ?: return
        var retryCount = 0
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (mBinding == null || !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    if (recyclerView.viewTreeObserver.isAlive) {
                        recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    return true
                }
                val aligned = alignCommentTitleImmediately(requireAnchor = false)
                if (aligned || retryCount >= 3) {
                    if (recyclerView.viewTreeObserver.isAlive) {
                        recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    return true
                }
                retryCount++
                return false
            }
        }
        recyclerView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    internal fun alignCommentTitleForCommentEntry() {
        if (!commentEntryAnchorActive) return
        val recyclerView = mBinding?.rvComment ?: return
        // Posted so it runs after the current layout pass; the flag, the binding and the view
        // lifecycle are checked again because any of them can change before the runnable runs.
        recyclerView.post {
            if (!commentEntryAnchorActive || mBinding == null) return@post
            if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@post
            alignCommentTitleImmediately()
        }
    }

    /**
     * Returns true when there is nothing left to do, either no anchor while one is required or no
     * binding, so callers stop retrying; returns false while views are unmeasured or the spacer
     * has just changed and a new layout is needed.
     */
    private fun alignCommentTitleImmediately(requireAnchor: Boolean = true): Boolean {
        if (requireAnchor && !commentEntryAnchorActive) return true
        val recyclerView = mBinding?.rvComment ?: return true
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        // The title's adapter position equals the header adapter's row count, because it is the
        // next adapter in the concatenation.
        val commentTitlePos = headerAdapter.itemCount
        // Uses the laid-out height, then the measured height, and treats 0 as not ready.
        val commentTitleHeight = commentTitleBinding?.root?.height?.takeIf { it > 0 }
            ?: commentTitleBinding?.root?.measuredHeight?.takeIf { it > 0 } ?: 0
        if (recyclerView.height <= 0 || commentTitleHeight <= 0) return false

        // scrollToPositionWithOffset takes effect on the next layout, so findViewByPosition below
        // still sees the previous layout; the retries across frames exist for this.
        layoutManager.scrollToPositionWithOffset(commentTitlePos, 0)
        val commentTitleView = layoutManager.findViewByPosition(commentTitlePos)
        // When the title is not yet at the top, often because the content below it is too short to
        // scroll that far, the spacer is first set to the list height minus the title height as an
        // estimate, and the method reports not aligned.
        if (commentTitleView?.top != 0) {
            val fallbackSpace = (recyclerView.height - commentTitleHeight).coerceAtLeast(0)
            if (spacerAdapter.spaceHeight != fallbackSpace) {
                spacerAdapter.spaceHeight = fallbackSpace
                isLayoutAdjusted = fallbackSpace > 0
                recyclerView.requestLayout()
            }
            return false
        }

        val commentTitleEnd = commentTitlePos + commentTitleAdapter.itemCount
        val commentStart = commentTitleEnd
        val commentEnd = commentStart + mCommentListAdapter.itemCount
        val loadMoreStart = commentEnd
        val loadMoreEnd = loadMoreStart + loadMoreAdapter.itemCount
        var commentItemsHeight = 0
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            // Sums the heights of attached rows from the title through the footer; rows off screen
            // are not attached, so a long comment list quickly exceeds the list height.
            if (position in commentTitlePos until loadMoreEnd) {
                commentItemsHeight += child.height
            }
        }
        // The spacer fills what is left so the title can sit at the top: list 1600, title 120, two
        // comments of 300 and a footer of 0 give 1480 in total... the sum is 720, so the spacer
        // becomes 880; once the content alone fills the list it becomes 0.
        val newSpaceHeight = (recyclerView.height - commentItemsHeight).coerceAtLeast(0)
        if (spacerAdapter.spaceHeight != newSpaceHeight) {
            spacerAdapter.spaceHeight = newSpaceHeight
            isLayoutAdjusted = newSpaceHeight > 0
            recyclerView.requestLayout()
            return false
        }
        // Only reached when the title is at the top and the spacer already matches, which is when
        // the loading view is placed below the title.
        updateFirstPageCommentLoadingPosition()
        return true
    }

    /**
     * 根据评论标题及其后可见条目的高度更新 spacer 高度，使评论标题能对齐到列表顶部。
     */
    private fun updateSpacerForAlignedCommentTitle(
        recyclerView: RecyclerView,
        commentTitlePos: Int
    ) {
        // The range of summed rows starts at the given commentTitlePos and ends after the footer;
        // when no such row is attached the spacer is left as it is.
        val commentTitleEnd = headerAdapter.itemCount + commentTitleAdapter.itemCount
        val commentStart = commentTitleEnd
        val commentEnd = commentStart + mCommentListAdapter.itemCount
        val loadMoreStart = commentEnd
        val loadMoreEnd = loadMoreStart + loadMoreAdapter.itemCount
        var commentItemsHeight = 0
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            if (position in commentTitlePos until loadMoreEnd) {
                commentItemsHeight += child.height
            }
        }
        if (commentItemsHeight <= 0) return
        val newSpaceHeight = (recyclerView.height - commentItemsHeight).coerceAtLeast(0)
        if (spacerAdapter.spaceHeight != newSpaceHeight) {
            spacerAdapter.spaceHeight = newSpaceHeight
            isLayoutAdjusted = newSpaceHeight > 0
            recyclerView.requestLayout()
        }
    }

    /**
     * 点击底部评论入口：把评论标题滚动到列表顶部，必要时弹出输入框。
     *
     * @param justScroll 是否只执行滚动，不显示输入框
     */
    fun onBottomCommentClick(justScroll: Boolean = false) {
        // Counted before any scrolling; the input dialog opens on its own after scrolling only
        // when there are no comments yet.
        val itemSize = mCommentListAdapter.data.size
        mBinding?.rvComment?.apply {
            val ctx = this@CircleDetailFragment.context ?: return
            val layoutManager = this.layoutManager as LinearLayoutManager
            val commentTitlePos = headerAdapter.itemCount
            val commentTitleView = layoutManager.findViewByPosition(commentTitlePos)

            if (commentTitleView != null) {
                val location = IntArray(2)
                commentTitleView.getLocationOnScreen(location)
                val commentTitleTopInScreen = location[1]

                val rvLocation = IntArray(2)
                getLocationOnScreen(rvLocation)
                val rvTopInScreen = rvLocation[1]

                // abs makes a title slightly above the list top count as aligned too, within the
                // dp_2 tolerance.
                val distanceFromRvTop = abs(commentTitleTopInScreen - rvTopInScreen)

                if (distanceFromRvTop <= ctx.resources.getDimensionPixelSize(R.dimen.dp_2)) {
                    if (!justScroll){
                        showInputDialog()
                    }
                    // return@apply leaves the apply block, which is the rest of this method.
                    return@apply
                }

                val bottomHeight =
                    ctx.resources.getDimensionPixelSize(R.dimen.dp_280)
                // This compares a screen coordinate, not a position inside the list: a title whose
                // top is within dp_280 of the screen top opens the input without scrolling, unless
                // justScroll is set, in which case the method goes on to scroll.
                if (commentTitleTopInScreen < bottomHeight) {
                    if (!justScroll){
                        showInputDialog()
                        return@apply
                    }
                }
            } else {
                // With the title off screen, having scrolled past it into the comments opens the
                // input directly; otherwise the method scrolls up or down to the title.
                val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                if (commentTitlePos < firstVisiblePos) {
                    if (!justScroll){
                        showInputDialog()
                        return@apply
                    }
                }
            }

            layoutManager.scrollToPositionWithOffset(commentTitlePos, 0)
            // Runs after the scroll's layout so the title view's top, relative to the list, can be
            // read.
            post {
                val commentTitleView =
                    layoutManager.findViewByPosition(commentTitlePos)
                if (commentTitleView != null) {
                    // commentTitleView 在 RecyclerView 内部，top 就是相对于 RecyclerView 顶部的偏移
                    val distanceFromRvTop =
                        commentTitleView.top
                    // 如果 distanceFromRvTop > 0，说明有空隙，需要添加 spacerAdapter
                    if (distanceFromRvTop > 0) {
                        //添加 spacer 并刷新布局
                        updateSpacerForAlignedCommentTitle(
                            this@apply,
                            commentTitlePos
                        )
                        // A gap above the title means the content was too short; the spacer is
                        // updated and the scroll repeated once that layout is done.
                        this@apply.post {
                            //滚动到 spacer 生效后的位置
                            layoutManager.scrollToPositionWithOffset(commentTitlePos, 0)
                            // With comments present, or when only scrolling was asked, the method
                            // ends after the scroll without opening input.
                            if (itemSize != 0 || justScroll) return@post
                            showInputDialog()

                        }
                    } else {
                        updateSpacerForAlignedCommentTitle(
                            this@apply,
                             commentTitlePos
                        )
                        if (itemSize != 0|| justScroll) return@post
                        showInputDialog()
                    }
                } else {
                    if (itemSize != 0|| justScroll) return@post
                    showInputDialog()
                }
            }
        }

    }

    /**
     * 监听滚动事件完成，滚动完成后执行指定回调
     * 使用 addOnScrollListener + postDelayed 组合方案
     */
    private fun doScrollCompleteThen(rv: RecyclerView, onComplete: () -> Unit) {
        // Both paths call onComplete: the scroll reaching idle, and a runnable 300 ms later that
        // also detaches the listener if idle was never reached.
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    onComplete()
                }
            }
        }
        rv.addOnScrollListener(scrollListener)

        // 双重保险：延迟一段时间后强制触发
        rv.postDelayed({
            rv.removeOnScrollListener(scrollListener)
            onComplete()
        }, 300)
    }

    internal fun showFirstPageCommentLoading(show: Boolean) {
        // Hiding also stops the animation; showing defers all placement to
        // updateFirstPageCommentLoadingPosition.
        isFirstPageCommentLoading = show
        if (!show) {
            mBinding?.loadingView?.apply {
                cancelAnimation()
                isVisible = false
            }
            return
        }
        updateFirstPageCommentLoadingPosition()
    }

    private fun updateFirstPageCommentLoadingPosition() {
        val binding = mBinding ?: return
        if (!isFirstPageCommentLoading) {
            binding.loadingView.isVisible = false
            return
        }
        val recyclerView = binding.rvComment
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager == null) {
            binding.loadingView.isVisible = false
            return
        }
        // The loading view can only be placed while the comment title row is attached; otherwise
        // it stays hidden.
        val commentTitlePos = headerAdapter.itemCount
        val commentTitleView = layoutManager.findViewByPosition(commentTitlePos)
        if (commentTitleView == null) {
            binding.loadingView.isVisible = false
            return
        }

        // Placed dp_16 below the title's bottom edge, through translationY; it is hidden when that
        // point is at or above the list top or at or past its bottom.
        val y = commentTitleView.bottom + resources.getDimensionPixelSize(R.dimen.dp_16)
        if (y <= 0 || y >= recyclerView.height) {
            binding.loadingView.isVisible = false
            return
        }
        binding.loadingView.translationY = y.toFloat()
        binding.loadingView.isVisible = true
        // The animation is started only when not already running, because this method runs on
        // every scroll.
        if (!binding.loadingView.isAnimating) {
            binding.loadingView.playAnimation()
        }
    }

    private fun restoreAdjustedLayout() {
        if (!isLayoutAdjusted) return
        // The spacer goes back to 0; the footer is then set to Hidden while more comments can
        // come, or redrawn as it is once paging has ended.
        spacerAdapter.spaceHeight = 0
        if (hasMoreComments) {
            loadMoreAdapter.state = LoadMoreFooterAdapter.State.Hidden
        } else {
            loadMoreAdapter.notifyItemChanged(0)
        }
        isLayoutAdjusted = false
    }

    /**
     * 切换详情页时复位当前帖子的评论展示状态。
     */
    internal fun resetCommentListToTopForPageChanged() {
        val recyclerView = mBinding?.rvComment ?: return
        // The anchor and its pre-draw listener are dropped first, so nothing pulls the list back
        // toward the comment title after the reset.
        commentEntryAnchorActive = false
        removeCommentEntryPreDrawAlignment()
        if (spacerAdapter.spaceHeight > 0) {
            spacerAdapter.spaceHeight = 0
            isLayoutAdjusted = false
        }
        // Posted so the jump to position 0 happens after pending layout, checking the binding
        // again because the view may be gone by then.
        recyclerView.post {
            if (mBinding == null) return@post
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return@post
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun onDestroyView() {
        // Stops the loading animation, detaches the pre-draw listener and removes spacer padding
        // while the binding still exists.
        showFirstPageCommentLoading(false)
        removeCommentEntryPreDrawAlignment()
        restoreAdjustedLayout()
        // Forgetting both ids lets the next postDetail emission load the first page again into the
        // newly created list.
        loadedCommentsPostId = null
        loadingCommentsPostId = null
        super.onDestroyView()
    }
}
