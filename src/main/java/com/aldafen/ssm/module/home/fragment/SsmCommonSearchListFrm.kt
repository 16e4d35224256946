/*
 * Shows one search-result tab whose kind comes from the integer passed to newInstance: users in a
 * vertical list, text-image posts in a list, videos in a two-column grid, or together, share and
 * goods items in a list. initView picks the layout and adapter for that kind, wires click handlers
 * and calls requestList for page 1. initObserve receives each page and uses mIsRefresh to decide
 * whether to replace the list or append to it. Post items are mirrored into a GlobalSessionManager
 * session keyed by sessionId, so screens opened with that id can push back changed posts or ask
 * for the next page. RxBus and EventBus events patch likes, collects, comments, follows and
 * deletions in place, and onDestroy clears the session.
 */
package com.aldafen.ssm.module.home.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.hjq.toast.Toaster
import com.luck.picture.lib.entity.LocalMedia
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.SearchResultKeyWordsEvent
import com.aldafen.ssm.base.event.TogetherActionEvent
import com.aldafen.ssm.base.event.UpdateCommentCount
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.scrollToPositionToTop
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.view.GridSpacingItemDecoration
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.common.bean.PictureParamsBean
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PostUserComment
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoReq
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.constant.VideoFromEnum
import com.aldafen.ssm.common.helper.IMHelper
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.helper.ShareMessageHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.route.IUgscModuleService
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.ISessionBridge
import com.aldafen.ssm.common.ui.adapter.ItemAction
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextAction
import com.aldafen.ssm.common.ui.adapter.viewholder.PictureTextListViewHolder
import com.aldafen.ssm.common.ui.comment.CommentListBean
import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.comment.dialog.BaseDialogWIthUploadPic
import com.aldafen.ssm.common.ui.comment.dialog.DialogBottomSheetComment
import com.aldafen.ssm.common.ui.comment.dialog.DialogComment
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.ui.dialog.ShareDialog
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.activity.SearchActivity
import com.aldafen.ssm.module.home.adapter.SearchResultMultiItemAdapter
import com.aldafen.ssm.module.home.adapter.SearchUserListAdapter
import com.aldafen.ssm.module.home.databinding.FragmentCommonSearchFragmentBinding
import com.aldafen.ssm.module.home.net.bean.DetailItem
import com.aldafen.ssm.module.home.net.bean.PostGlobalFeedRequestBody
import com.aldafen.ssm.module.home.net.enums.SearchTabTypeEnum
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.aldafen.ssm.module.home.vm.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID
import com.aldafen.ssm.common.utils.ShareUtil

/**
 * EventBus registration, which delivers SearchResultKeyWordsEvent to onMessageEvent, is tied to
 * the RegisterEventBus annotation. Hilt injection comes through the generated base class, which
 * also fixes the binding and view model types.
 */
@RegisterEventBus
@AndroidEntryPoint
class SsmCommonSearchListFrm :
    Hilt_SsmCommonSearchListFrm<FragmentCommonSearchFragmentBinding, SearchViewModel>() {

    /**
     * Copied from mBinding at the start of initView. Because it is lateinit, any listener or
     * observer that touches it before initView has run throws.
     */
    private lateinit var binding: FragmentCommonSearchFragmentBinding
    /**
     * Fragment-scoped view model used for the search feed, post like/collect/forward, re-edit,
     * share actions and all comment requests.
     */
    override val mViewModel: SearchViewModel by viewModels()
    /**
     * Fragment-scoped; handles following users and merchants, the friend list for comment mentions
     * and the upload voucher for comment images.
     */
    val homeViewModel: HomeViewModel by viewModels() //关注
    /**
     * Only handed to ShareDialog so the dialog can make its own requests.
     */
    val commonViewModel: CommonViewModel by viewModels()
    /**
     * Random per fragment instance, so each tab owns a separate session. The same id is passed to
     * RouterHelper.toPostDetail, letting the detail screen reach this list's data through
     * GlobalSessionManager.
     */
    private val sessionId: String = UUID.randomUUID().toString()

    /**
     * Attached to the RecyclerView only on the user tab, but created on every tab; the observer
     * still calls notifyLastData on it.
     */
    private var userAdapter: SearchUserListAdapter? = null
    /**
     * Serves every tab except the user tab. Its rows are DetailItem values that each carry at most
     * one of a post, share A, share B or merchant payload.
     */
    internal var searchResultMultiItemAdapter: SearchResultMultiItemAdapter? = null
    /**
     * Set to true when a load-more page comes back shorter than pageSize and back to false on
     * refresh. It is passed to the video-style detail screen together with the current page
     * number.
     */
    private var videoOrImageNoMoreData = false // 是否没有更多数据了
    /**
     * Built once in initView and mutated in place: pageNum goes back to 1 on refresh and up by one
     * on load more, and searchWord is overwritten before every request.
     */
    private var requestBody: PostGlobalFeedRequestBody? = null
    /**
     * Set by requestList just before each request. The observer reads it when a result arrives to
     * choose between replacing and appending rows.
     */
    private var mIsRefresh = false
    /**
     * Created lazily in showCommentDialog and then reused; the isInitialized check there keeps it
     * from being built twice.
     */
    lateinit var mCommentDialog: DialogBottomSheetComment
    /**
     * The holder and item of the last picture-text action. The UpdateCommentCount subscription
     * writes the new count into this item and redraws this holder.
     */
    private var mOptHolder: PictureTextListViewHolder? = null
    private var mOptItem: VideoDetailsBean? = null
    /**
     * Set by the Mute action to the holder that plays audio. It is stopped and cleared when its
     * image area leaves the screen, and stopped on pause and when the tab becomes invisible.
     */
    private var mPrePlayViewHolder: PictureTextListViewHolder? = null
    /**
     * Each request asks for this many rows. A page with fewer rows is treated as the last one.
     */
    private var pageSize = 10

    /**
     * Only seeds the request body in initView. requestList replaces it with the activity's
     * keywords each time.
     */
    private var searchWord: String = ""

    /**
     * Reused by isChildViewCompletelyScrolledOut so that a new Rect is not allocated each time
     * scrolling stops.
     */
    private val mRect = Rect()

    companion object {
        private const val GLOBAL_TYPE = "global_type"
        // The tab kind is stored only in the arguments, and every is*Type check reads it back with
        // requireArguments. A fragment created without newInstance therefore throws on its first
        // check.
        fun newInstance(globalType: Int): SsmCommonSearchListFrm {
            return SsmCommonSearchListFrm().apply {
                val bundle = Bundle()
                bundle.putInt(GLOBAL_TYPE, globalType)
                arguments = bundle
            }
        }
    }

    override fun createVB() = FragmentCommonSearchFragmentBinding.inflate(layoutInflater)

    /**
     * Runs once the binding exists. Setup order matters here: the session is registered first,
     * then the adapters are built, then the layout for this tab is set, then the first request
     * goes out, and the listeners are attached last.
     */
    override fun FragmentCommonSearchFragmentBinding.initView() {
        // The not-null assertion throws if the base class has not inflated the binding yet.
        binding = mBinding!!
        // The session is created before the adapter exists. Its callbacks tolerate this because
        // replaceItemByPostId and syncSessionData return early while the adapter is null.
        setupDataSession()
        val globalType = requireArguments().getInt(GLOBAL_TYPE)
        requestBody = PostGlobalFeedRequestBody(globalType, searchWord, 1, pageSize)
        userAdapter = SearchUserListAdapter(arrayListOf())
        // The second constructor argument handles goods-card actions. Those actions only come from
        // rows that carry a merchantRecommendResponse.
        searchResultMultiItemAdapter = SearchResultMultiItemAdapter(arrayListOf(),
            { action ->
                when(action){
                    is ItemAction.Goods -> when(action){
                        is ItemAction.Goods.onGoodsClick -> {
                            // Flattens the goods of every merchant row, in list order, into one
                            // queue of goodsId and activityId pairs. Example: merchant rows with 3
                            // and 2 goods give a queue of 5, and tapping the first good of the
                            // second merchant yields index 3.
                            val goodsQueue = searchResultMultiItemAdapter?.data?.mapNotNull { it.merchantRecommendResponse?.goodsList }?.flatten()
                                ?.map { GoodsAuctionDataReq(it.goodsId, it.activityDto?.activityId) } ?: listOf()
                            val goodsBeanList = GsonUtils.get().toJson(goodsQueue)
                            val goodsBean = action.goodsBean
                            // A match needs both the goods id and the activity id to be equal. If
                            // nothing matches, indexOfFirst returns -1 and coerceAtLeast turns it
                            // into 0, so the detail screen opens at the first good.
                            val position = goodsQueue.indexOfFirst { it.goodsId == goodsBean.goodsId && it.activityId == goodsBean.activityDto?.activityId }.coerceAtLeast(0)
                            RouterHelper.toGoodsDetails(position, goodsBeanList, mViewModel.toString())
                        }
                        is ItemAction.Goods.onFollow -> goodsFollowMerchants(action.position)
                        is ItemAction.Goods.onStory -> {
                            // Collects only the rows that have a merchant payload, in order, and
                            // passes them to the brand story screen together with the position
                            // carried by the action.
                            val shareBDetailDTOS = searchResultMultiItemAdapter?.data?.mapNotNull { it.merchantRecommendResponse }
                            shareBDetailDTOS?.let { RouterHelper.toBrandStory(mViewModel.toString(), action.position, it.toMutableList()) }
                        }
                    }
                }
            })
        // These branches are separate if statements, and each compares the tab argument with a
        // different SearchTabTypeEnum value. The user tab gets a plain vertical list backed by
        // userAdapter.
        if (isUserType()) {
            binding.rvSearchCommon.layoutManager = LinearLayoutManager(context,
                RecyclerView.VERTICAL, false)
            binding.rvSearchCommon.adapter = userAdapter

        }
        if (isTextImageType()) {
            // Clears any padding set in the layout, and only for this tab. The scroll listener
            // below is also added only for text-image results.
            binding.rvSearchCommon.setPadding(0, 0, 0, 0)
            binding.rvSearchCommon.layoutManager = LinearLayoutManager(context,
                RecyclerView.VERTICAL, false)
            binding.rvSearchCommon.adapter = searchResultMultiItemAdapter

            binding.rvSearchCommon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Checks visibility only when scrolling stops, not on every scrolled frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkBannerScrolledOut()
                    }
                }

                private fun checkBannerScrolledOut() {
                    // Nothing is playing, so there is no view to test.
                    if (null == mPrePlayViewHolder) return
                    val constraintLayout = mPrePlayViewHolder?.layoutImg
                    constraintLayout?.let {
                        // Audio stops only once the whole image area is off screen. A partly
                        // visible banner keeps playing.
                        if (isChildViewCompletelyScrolledOut(constraintLayout)) {
                            LogUtils.d("ScrollStatus BannerView 已经完全滑出屏幕")
                            mPrePlayViewHolder?.stopAudio()
                            mPrePlayViewHolder = null
                        }
                    }
                }
            })
            // Every picture-text action first records the item and holder in mOptItem and
            // mOptHolder, which later comment-count updates rely on, and then dispatches on the
            // action type.
            searchResultMultiItemAdapter?.mOnClickListener = { action, item, holder ->
                mOptItem = item
                mOptHolder = holder
                when (action) {
                    PictureTextAction.Like -> {
                        likeClick(item, holder)
                    }

                    PictureTextAction.Comment -> {
                        // Opens the post detail at the holder's adapter position, with the extra
                        // flag set to true. ContentClick below opens the same screen without the
                        // flag.
                        RouterHelper.toPostDetail(sessionId, holder.absoluteAdapterPosition, true)
                    }

                    PictureTextAction.Collect -> {
                        collectClick(item, holder)
                    }

                    PictureTextAction.Forward -> {
                        forwardClick(item, holder)
                    }

                    PictureTextAction.Follow -> {
                        followClick(item, holder)
                    }

                    PictureTextAction.Reedit -> {
                        reeditClick(item)
                    }

                    PictureTextAction.Question -> {
                        showQuestionDialog(item)
                    }

                    PictureTextAction.Mute -> {
                        // Mute does not change playback here. It only remembers the holder so that
                        // its audio can be stopped later.
                        mPrePlayViewHolder = holder
                    }

                    PictureTextAction.ContentClick -> {
                        RouterHelper.toPostDetail(sessionId, holder.absoluteAdapterPosition)
                    }

                    is PictureTextAction.TopicClick -> {
                        RouterHelper.toTopic(item, action.topic)
                    }

                    else -> {
                    }

                }
            }
        }
        if (isVideoType()) {
            // Videos use a two-column grid. The decoration is built with a span count of 2 and
            // spacing values of 8dp and 15dp.
            binding.rvSearchCommon.layoutManager = GridLayoutManager(context,
                2, GridLayoutManager.VERTICAL, false)
            binding.rvSearchCommon.addItemDecoration(GridSpacingItemDecoration(
                2, 8.dp,
                15.dp))
            binding.rvSearchCommon.adapter = searchResultMultiItemAdapter

        }
        // Together, share and goods results use the same multi-type adapter in a plain vertical
        // list.
        if (isTogetherType() || isShareType() || isGoodsType()) {
            binding.rvSearchCommon.layoutManager = LinearLayoutManager(context,
                RecyclerView.VERTICAL, false)
            binding.rvSearchCommon.adapter = searchResultMultiItemAdapter
        }
        // Removing the item animator lets the many in-place notifyItemChanged calls in this class
        // redraw rows without the change animation.
        binding.rvSearchCommon.itemAnimator = null
        // The first page is requested from here. The keyword comes from the host SearchActivity,
        // not from searchWord.
        requestList(true)
        // Child views must be registered by id before setOnItemChildClickListener will report taps
        // on them.
        searchResultMultiItemAdapter?.addChildClickViewIds(R.id.img_like,
            R.id.tv_like,
            R.id.tv_attention_search_share,
            R.id.ll_like_search_result_share,
            R.id.ll_comment_search_result_share,
            R.id.ll_collection_search_result_share,
            R.id.ll_share_search_result_share)
        // Routes taps on like, follow, comment, collect and share controls. Most of the share
        // handlers then check the row's itemType themselves.
        searchResultMultiItemAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.img_like, R.id.tv_like -> {
                    // The adapter is asserted to be non-null here, since this listener was
                    // attached to it.
                    val itemBean = searchResultMultiItemAdapter!!.data[position]
                    likePost(itemBean, position)
                }
                R.id.tv_attention_search_share -> {
                    attentionShareAB(position)
                }
                R.id.ll_like_search_result_share -> {
                    likeShareAB(position)
                }
                R.id.ll_collection_search_result_share -> {
                    collectShareAB(position)
                }
                R.id.ll_share_search_result_share -> {
                    shareShareAB(position)
                }
                R.id.ll_comment_search_result_share -> {
                    showShareBComment(position)
                }
            }
        }
        // A tap on a row opens the detail screen that fits the tab. Several of the checks below
        // can run for the same tap only if enum values coincide.
        searchResultMultiItemAdapter?.setOnItemClickListener { _, _, position ->
            if (isVideoType() || isTextImageType()) {
                // The adapter position is passed on as is. getVideoTextImageDetail uses it as an
                // index into the list of post rows only.
                getVideoTextImageDetail(position)
            }
            val adapter = searchResultMultiItemAdapter ?: return@setOnItemClickListener
            if (isTogetherType()) {
                // The together detail receives only the rows that have a post payload, together
                // with the tapped position.
                val detailList = adapter.data.mapNotNull { it.postDetailResponse }
                showDetail(detailList, position)
            }
            if (isShareType()) {
                // Item type 4 marks share A rows, which open only when shareInfoId is non-empty.
                // Item type 5 marks share B rows, which open by shareId. The not-null assertions
                // expect the matching payload to be present.
                if (adapter.data[position].itemType == 4) {
                    val itemBean = adapter.data[position].shareADetailDTO!!
                    if (itemBean.shareInfoId != null && itemBean.shareInfoId!!.isNotEmpty()) {
                        RouterHelper.toShareA(itemBean.shareInfoId)
                    }
                }
                if (adapter.data[position].itemType == 5) {
                    val itemBean = adapter.data[position].shareBDetailDTO!!
                    RouterHelper.toShareB(itemBean.shareId)
                }
            }
        }
        // Avatar, user name and id taps all open the same user home page. The follow button goes
        // through attention.
        userAdapter?.addChildClickViewIds(R.id.tv_attention_search_user,
            R.id.iv_avatar_search_user,
            R.id.tv_username_search_user,
            R.id.tv_ssmid_search_user)
        userAdapter?.setOnItemChildClickListener { _, view, position ->
            val itemBean = userAdapter!!.data[position]
            when (view.id) {

                R.id.tv_attention_search_user -> {
                    // Passes the row's current follow status. attention works out whether to
                    // follow or unfollow from it.
                    attention(itemBean.followStatus,
                        itemBean.userDto.userId,
                        position,
                        itemBean)
                }

                R.id.iv_avatar_search_user,
                R.id.tv_username_search_user,
                R.id.tv_ssmid_search_user -> {
                    aRouterJumpUserHome(itemBean.userDto.userId)
                }
            }
        }
        // Pull to refresh resets paging to page 1 and replaces the list when the result arrives.
        binding.refreshLayout.setOnRefreshListener {
            // 刷新
            requestBody?.pageNum = 1
            requestList(true)
        }
        // Paging state lives in requestBody.pageNum, which loadMore advances before sending the
        // request.
        binding.refreshLayout.setOnLoadMoreListener {
            // 加载更多
            loadMore()
        }
        // Any scroll hides the soft keyboard. The cast assumes the host is SearchActivity and
        // throws ClassCastException if it is not.
        binding.rvSearchCommon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (KeyBoardUtils.isSoftKeyboardVisible(binding.root)) {
                    KeyBoardUtils.hideKeybord(requireContext(),
                        (requireActivity() as SearchActivity).providerSearchEt())
                }
            }
        })

    }

    // 加载更多
    private fun loadMore() {
        // Skips the request when the fragment is detached, because requestList needs the host
        // activity.
        if (isAdded && activity != null) {
            // The two branches test different tab kinds, and both advance the page by one.
            // Example: after the first page (pageNum 1), load more asks for page 2.
            if (isUserType()) {
                // 加载更多
                requestBody?.let { it.pageNum = it.pageNum + 1 }
            }
            if (isVideoType() || isTextImageType() || isTogetherType() || isShareType() || isGoodsType()) {
                // 加载更多
                requestBody?.let { it.pageNum = it.pageNum + 1 }
            }
            // Passing false makes the observer append the result instead of replacing the list.
            requestList(false)
        }
    }

    /**
     * Registers a bridge under sessionId. Through it, another screen can hand back a changed post
     * or ask this list to fetch its next page.
     */
    private fun setupDataSession() {
        GlobalSessionManager.createSession(sessionId, object : ISessionBridge<VideoDetailsBean> {
            override fun updateItem(newItem: VideoDetailsBean) {
                // Pushes the list to the session only when a row was actually replaced. A post id
                // not in this list changes nothing.
                if (replaceItemByPostId(newItem))
                    syncSessionData()
            }

            override fun loadNextPage() {
                // Paging requested through the session moves this fragment's own pageNum forward,
                // so both screens share one page counter.
                loadMore()
            }

        })
    }

    /**
     * Publishes only the post payloads, in adapter order. Share and merchant rows are left out, so
     * session indices can differ from adapter positions. Example: rows [post, shareA, post]
     * publish a list of 2.
     */
    private fun syncSessionData() {
        val adapter = searchResultMultiItemAdapter ?: return
        val list = adapter.data.mapNotNull { it.postDetailResponse }
        // getSession can return null, for example after onDestroy has cleared the session. The
        // assignment is then skipped.
        val state = GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)?.dataList
        state?.value = list
    }

    /**
     * Finds the first row whose post id matches, compared as strings, and swaps in the new post.
     * It returns false when the adapter is missing, the incoming id is null or no row matches, and
     * the caller uses that result to decide whether to sync.
     */
    fun replaceItemByPostId(item: VideoDetailsBean):Boolean {
        val adapter = searchResultMultiItemAdapter ?: return false
        val targetPostId = item.postId?.toString() ?: return false
        val index = adapter.data.indexOfFirst {
            it.postDetailResponse?.postId?.toString() == targetPostId
        }
        if (index < 0) return false
        // The incoming post goes through preserveCollectionDisplayFrom together with the post
        // currently shown. If that call yields null, the incoming post is used unchanged.
        val nextItem = adapter.data[index].postDetailResponse?.let {
            item.preserveCollectionDisplayFrom(it)
        }
        // copy keeps the row's other payloads and type. Only the post payload is replaced.
        val detailItem = adapter.data[index].copy(
            postDetailResponse =nextItem ?: item,
        )
        adapter.data[index] = detailItem
        // The row is passed as a payload so the adapter can rebind that row in part.
        adapter.notifyItemChanged(index, detailItem)
        return true
    }

    /**
     * getGlobalVisibleRect returns false when no part of the view is visible on screen. The rect
     * it fills is not otherwise used.
     */
    private fun isChildViewCompletelyScrolledOut(childView: View): Boolean {
        return !childView.getGlobalVisibleRect(mRect)
    }

    /**
     * Stops any playing post audio when the fragment pauses. The holder reference is kept.
     */
    override fun onPause() {
        super.onPause()
        mPrePlayViewHolder?.stopAudio()
    }

    /**
     * Also stops audio when this tab is hidden without being paused, for example when the user
     * switches tabs.
     */
    override fun onInvisible() {
        super.onInvisible()
        mPrePlayViewHolder?.stopAudio()
    }

    /**
     * Subscribes to the feed result and to RxBus events. Each RxBus subscription goes into
     * compositeDisposable so that the base class can dispose of it.
     */
    override fun initObserve() {
        mViewModel.searchGlobalFeedList.observe(this) { bean ->
            val adapter = searchResultMultiItemAdapter ?: return@observe
            // Clears the last-page footer on both adapters before the new result is applied. It is
            // set again below if this page is short.
            adapter.notifyLastData(false)
            userAdapter?.notifyLastData(false)

            // 用户类型
            if (isUserType()) {
                // On refresh, the user list is replaced and the empty view appears when no users
                // came back. autoLoadMore is triggered before the refresh indicator finishes.
                if (mIsRefresh) {
                    userAdapter?.setList(bean?.userFollowList)
                    if (userAdapter?.data?.size == 0) {
                        userAdapter?.setEmptyView(R.layout.empty_layout_home_search_reuslt_layout)
                    }
                    binding.refreshLayout.autoLoadMore()
                    binding.refreshLayout.finishRefresh()
                } else {
                    // Load more appends the users only when the page is non-empty.
                    if (!bean?.userFollowList.isNullOrEmpty()) {
                        userAdapter?.addData(bean!!.userFollowList!!)
                    }
                    val currSize = bean?.userFollowList?.size ?: 0
                    // A page shorter than pageSize ends paging. Example: with pageSize 10, a page
                    // of 7 or a null list (counted as 0) shows no more data, while a page of 10
                    // keeps load more active.
                    if (currSize < pageSize) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        userAdapter?.notifyLastData(true)
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }
            if (isVideoType() || isTextImageType() || isTogetherType() || isShareType() || isGoodsType()) {
                if (mIsRefresh) {
                    // Rows that carry none of the four payloads are dropped, because the adapter
                    // has nothing to draw for them. A null list becomes an empty list.
                    val firstList = bean?.detailList?.filter {
                        !(it.postDetailResponse == null &&
                                it.shareADetailDTO == null &&
                                it.shareBDetailDTO == null &&
                                it.merchantRecommendResponse == null)
                    } ?: mutableListOf()
                    adapter.setList(firstList)
                    // Republishes post rows to the session after every replace, so an open detail
                    // screen sees the new list.
                    syncSessionData()
                    videoOrImageNoMoreData = false
                    if (adapter.data?.size == 0) {
                        adapter.setEmptyView(R.layout.empty_layout_home_search_reuslt_layout)
                    }
                    binding.refreshLayout.finishRefresh()
                } else {
                    // The end-of-data check counts rows before the empty ones are filtered out.
                    // Example: 10 raw rows with 2 empty still keep load more enabled while only 8
                    // rows are appended.
                    val currSize = bean?.detailList?.size ?: 0
                    if (currSize < pageSize) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        videoOrImageNoMoreData = true
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    if (!bean?.detailList.isNullOrEmpty()) {
                        val append = bean?.detailList?.filter {
                            !(it.postDetailResponse == null &&
                                    it.shareADetailDTO == null &&
                                    it.shareBDetailDTO == null &&
                                    it.merchantRecommendResponse == null)
                        } ?: mutableListOf()
                        // Appended rows go to the end. syncSessionData then republishes every post
                        // row, not only the new ones.
                        adapter.addData(append)
                        syncSessionData()
                    }
                    if ((bean?.detailList?.size ?: 0) < pageSize) {
                        adapter.notifyLastData(true)
                    }
                }
            }
            // After a refresh, the list jumps back to the top for the new result.
            if (mIsRefresh) binding.rvSearchCommon.layoutManager?.scrollToPosition(0)
        }
        // Whether this subscription exists is decided once, when initObserve runs. Follow changes
        // reach only the user and share tabs through it.
        if (isUserType() || isShareType()) {
            compositeDisposable.add(RxBus.toFlowableUI(
                AttentBeanEvent::class.java
            ).subscribe { attentBeanEvent ->
                if (isUserType()) {
                    // Every user row whose id matches takes the new follow status and is redrawn.
                    userAdapter?.data?.forEachIndexed { index, itemBean ->
                        if (itemBean.userDto.userId == attentBeanEvent.userId) {
                            itemBean.followStatus = attentBeanEvent.followStatus
                            userAdapter?.notifyItemChanged(index)
                        }
                    }
                } else {
                    val adapter = searchResultMultiItemAdapter ?: return@subscribe
                    // For each row, the share A match wins; share B is checked only when share A
                    // does not match. Share A rows match on userInfo.userId, while share B rows
                    // match on their own userId field.
                    adapter.data.forEachIndexed { index, itemBean ->
                        if (null != itemBean.shareADetailDTO && null != itemBean.shareADetailDTO!!.userInfo && itemBean.shareADetailDTO!!.userInfo!!.userId == attentBeanEvent.userId) {
                            itemBean.shareADetailDTO!!.followStatus = attentBeanEvent.followStatus
                            adapter.notifyItemChanged(index, itemBean)
                        } else if (null != itemBean.shareBDetailDTO && itemBean.shareBDetailDTO!!.userId == attentBeanEvent.userId) {
                            itemBean.shareBDetailDTO!!.actionInfo?.followStatus =
                                attentBeanEvent.followStatus
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            })
        }

        // Only the item from the last picture-text action is updated, and only when its post id
        // matches. Its holder is redrawn either way.
        compositeDisposable.add(RxBus.toFlowableUI(
            UpdateCommentCount::class.java
        ).subscribe { device ->
            if (mOptItem != null) {
                if (device.postId == mOptItem?.postId?.toString()) {
                    mOptItem!!.counter?.comments = device.commentNum
                }
                mOptHolder?.updateAction(mOptItem!!)
            }
        })

        // Ignored on the together and user tabs and for an empty post id. Otherwise every row
        // whose post, share A or share B id matches gets the new like count and like state.
        compositeDisposable.add(RxBus.toFlowableUI(
            UpdatePostLike::class.java
        ).subscribe { device ->
            if (isTogetherType() || isUserType() ||
                device.postId.isNullOrEmpty()
            ) return@subscribe
            val adapter = searchResultMultiItemAdapter ?: return@subscribe
            adapter.data.forEachIndexed { index, itemBean ->
                if (itemBean.postDetailResponse?.postId?.toString() == device.postId) {
                    itemBean.postDetailResponse!!.counter?.likes = device.likeNum
                    itemBean.postDetailResponse!!.likeIf = device.likeIf
                    adapter.notifyItemChanged(index, itemBean)
                } else if (itemBean.shareADetailDTO?.shareInfoId == device.postId) {
                    itemBean.shareADetailDTO!!.counter?.likes = device.likeNum
                    itemBean.shareADetailDTO!!.haveShareLiked = device.likeIf
                    adapter.notifyItemChanged(index)
                } else if (itemBean.shareBDetailDTO?.shareId == device.postId) {
                    itemBean.shareBDetailDTO!!.counter?.likes = device.likeNum
                    itemBean.shareBDetailDTO!!.actionInfo?.liked = device.likeIf
                    adapter.notifyItemChanged(index)
                }
            }
        })

        // Same matching as the like handler, applied on every tab. Posts update counter.favorites
        // and favoriteIf, and shares update collects and their own collected flag.
        compositeDisposable.add(RxBus.toFlowableUI(
            UpdatePostCollect::class.java
        ).subscribe { device ->
            if (device.postId.isNullOrEmpty()) return@subscribe
            val adapter = searchResultMultiItemAdapter ?: return@subscribe
            adapter.data.forEachIndexed { index, itemBean ->
                if (itemBean.postDetailResponse?.postId?.toString() == device.postId) {
                    itemBean.postDetailResponse!!.counter?.favorites = device.collectNum
                    itemBean.postDetailResponse!!.favoriteIf = device.collectIf
                    adapter.notifyItemChanged(index, itemBean)
                } else if (itemBean.shareADetailDTO?.shareInfoId == device.postId) {
                    itemBean.shareADetailDTO!!.counter?.collects = device.collectNum
                    itemBean.shareADetailDTO!!.haveShareCollected = device.collectIf
                    adapter.notifyItemChanged(index)
                } else if (itemBean.shareBDetailDTO?.shareId == device.postId) {
                    itemBean.shareBDetailDTO!!.counter?.collects = device.collectNum
                    itemBean.shareBDetailDTO!!.actionInfo?.collected = device.collectIf
                    adapter.notifyItemChanged(index)
                }
            }
        })

        // Removes only the first matching row and returns at once, so the loop never reads indices
        // shifted by the removal. Only a removed post row is republished to the session.
        compositeDisposable.add(RxBus.toFlowableUI(
            UpdatePostDel::class.java
        ).subscribe { device ->
            if (device.postId.isNullOrEmpty()) return@subscribe
            val adapter = searchResultMultiItemAdapter ?: return@subscribe
            for (index in 0 until adapter.data.size) {
                val itemBean = adapter.data[index]
                if (device.postId == itemBean.postDetailResponse?.postId?.toString()) {
                    adapter.removeAt(index)
                    syncSessionData()
                    return@subscribe
                } else if (device.postId == itemBean.shareADetailDTO?.shareInfoId) {
                    adapter.removeAt(index)
                    return@subscribe
                }
                else if (device.postId == itemBean.shareBDetailDTO?.shareId) {
                    adapter.removeAt(index)
                    return@subscribe
                }
            }
        })

        // Only ACTION_QSLS_ADD_PERSON is handled. The first post whose id equals actionNum gets
        // one more joined member, with a missing count treated as 0. If inviteInfo is null,
        // nothing changes.
        compositeDisposable.add(RxBus.toFlowableUI(
            TogetherActionEvent::class.java
        ).subscribe { event ->
            if (event.action == TogetherActionEvent.ACTION_QSLS_ADD_PERSON) {
                val adapter = searchResultMultiItemAdapter ?: return@subscribe
                adapter.data.forEachIndexed { i, item ->
                    if (item.postDetailResponse != null &&
                        event.actionNum == item.postDetailResponse!!.postId
                    ) {
                        val joinedMembers = item.postDetailResponse?.inviteInfo?.joinedMembers ?: 0
                        item.postDetailResponse!!.inviteInfo?.joinedMembers = joinedMembers + 1
                        adapter.notifyItemChanged(i)
                        return@subscribe
                    }
                }
            }
        })
        // A change in login status refetches page 1, so follow and like states are reloaded for
        // the new user.
        compositeDisposable.add(RxBus.toFlowableUI(
            ChangeLoginStatus::class.java
        ).subscribe {
            requestBody?.pageNum = 1
            requestList(true)
        })
    }

    private fun reeditClick(item: VideoDetailsBean) {
        if (item.copyrightSetIf == false) {
            Toaster.show("发布者不允许再编辑")
            return
        }
        mViewModel.addPostAgainEdit(item.postId ?: 0)
        // Opens the publish screen with a JSON PictureParamsBean that holds the post's music, its
        // images converted to LocalMedia (path, name and size) and the post itself.
        ARouter.getInstance().build("/module_ugsc/PictureTextPublishActivity")
            .withString("key_publish_image_data", GsonUtils.get().toJson(
                PictureParamsBean(
                    item.musicDto,
                    false,
                    item.images?.map { img ->
                        LocalMedia().apply {
                            path = img.url
                            fileName = img.name
                            this.width = img.width
                            this.height = img.height
                        }
                    }?.toMutableList(),
                    null,
                    item,
                    null
                )
            ))
            .navigation()
    }

    /**
     * Sends the opposite of the current like state, and on success flips the local flag and
     * redraws the holder. A null postId or likeIf throws before the request is made. The like
     * count is not changed here.
     */
    private fun likeClick(
        item: VideoDetailsBean,
        holder: PictureTextListViewHolder,
    ) {
        mViewModel.getPostLike(
            item.postId!!.toString(),
            !item.likeIf!!,
            {
                // Flipping with != true turns a null flag into true.
                item.likeIf = item.likeIf != true
                holder.updateAction(item)
            }
        )
    }

    /**
     * Builds the bottom-sheet comment dialog on the first call only. Every later call reuses it
     * and its listener, and show receives the new item each time.
     */
    private fun showCommentDialog(item: VideoDetailsBean, isHotComment: Boolean = false) {
        if (!::mCommentDialog.isInitialized) {
            val dialog = DialogBottomSheetComment(requireActivity())
            mCommentDialog = dialog
            dialog.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
                override fun onQueryByCommentId(
                    commentId: Int,
                    excludeCommentIds: String,
                    commendType: String,
                    pageNum: Int,
                    pageSize: Int,
                    callback: (CommentListBean) -> Unit
                ) {
                    mViewModel.queryByCommentId(
                        commentId,
                        excludeCommentIds,
                        commendType,
                        pageNum,
                        pageSize,
                        callback
                    )
                }

                override fun onGetQueryByPostId(
                    postId: String,
                    pageNum: String,
                    pageSize: String,
                    type: String,
                    callback: (List<FirstContent>) -> Unit
                ) {
                    // Passes null as the fifth argument. The share B comment dialog passes 2 in
                    // the same place.
                    mViewModel.getQueryByPostId(postId, pageNum, pageSize, type, null, callback)
                }

                override fun onPostUserComment(
                    postId: PostUserComment,
                    callback: (FirstContent) -> Int
                ) {
                    mViewModel.postUserComment(
                        postId,
                        { firstContent -> callback(firstContent) }
                    )
                }

                override fun onLikeComment(commentId: Int, type: Int, callback: (Int) -> Unit) {
                    mViewModel.likeComment(commentId, type, callback)
                }

                override fun onDelComment(commentId: Int, callback: () -> Unit) {
                    mViewModel.delComment(commentId, callback)
                }

                override fun onFans() {
                    // Requests page 1 of friends and hands the content to the dialog for mentions.
                    homeViewModel.friends(1, { fans -> mCommentDialog.setFriend(fans.content) })
                }

                override fun onUploadImage(
                    postFeed: PostFeed,
                    uploadType: String,
                    localMedia: LocalMedia
                ) {
                    // The image is uploaded by the dialog only after the voucher request succeeds.
                    homeViewModel.getOSSVoucher(
                        postFeed,
                        { voucher -> mCommentDialog.upload(voucher, uploadType, localMedia) }
                    )
                }

                override fun onDismiss(type: Int) {

                }
                override fun onScroll(
                    totalScroll: Float,
                    recyclerViewHeight: Float,
                    maxDragDistance: Float
                ) {
                }

                override fun onScrollCancel() {
                }
            }
        }
        mCommentDialog.show(item, isHotComment)
    }

    /**
     * Looks up the UGC module service through ARouter and asks it to show the question dialog.
     * Nothing happens if the service is not found. The cast assumes the activity is a
     * ViewModelStoreOwner.
     */
    private fun showQuestionDialog(item: VideoDetailsBean) {
        val serviceNavigation =
            ARouter.getInstance().navigation(IUgscModuleService::class.java)
        serviceNavigation?.showQuestionDialog(requireActivity() as ViewModelStoreOwner, item)
    }

    /**
     * Sends 1 to collect when the post is not yet collected and 0 otherwise, then flips favoriteIf
     * on success. A null postId or favoriteIf throws.
     */
    private fun collectClick(
        item: VideoDetailsBean,
        holder: PictureTextListViewHolder,
    ) {
        mViewModel.postFavorite(
            item.postId!!,
            if (!item.favoriteIf!!) 1 else 0,
            {
                item.favoriteIf = item.favoriteIf != true
                holder.updateAction(item)
            }
        )
    }

    private fun forwardClick(
        item: VideoDetailsBean,
        holder: PictureTextListViewHolder,
    ){
        // A null cover image is sent as an empty string. The title is passed for both the title
        // and description arguments, and creator must be non-null.
        ShareDialog(
            requireActivity(),
            "image",
            item.postId.toString(),
            item.creator!!.userId,
            item.coverImageUrl ?: "",
            item.title,
            item.title,
            4,
            item.creator!!.isSelf,
            lifecycleOwner = viewLifecycleOwner,
            commonViewModel = commonViewModel,
            shareCallback = { chatIds, content ->
                chatIds.forEach {
                    // 聊天页面转发动弹
                    val imageTextBean = ShareMessageHelper.getImageTextShareMsg(targetId = it.toString(), item)
                    // Each selected chat gets an image-text message for the post, followed by a
                    // text message only when the user typed something.
                    IMHelper.enqueueMessage(imageTextBean)
                    if (content.isNotEmpty()) {
                        val textBean = ShareMessageHelper.getTextMsg(targetId = it.toString(), content)
                        IMHelper.enqueueMessage(textBean)
                    }
                }
                forwardUpdate(item, holder, chatIds)
            },
            forwardComplete = { platformName ->
                // 拉起平台页面
                forwardUpdate(item, holder, repostPlatform = platformName)
            },
            callback = { }
        ).show()
    }

    /**
     * Records the forward on the server and then raises the shown forward count. It adds one per
     * chat when ids are given and 1 for a platform share. Example: 3 chats add 3, a platform share
     * adds 1, an empty id list adds 0.
     */
    fun forwardUpdate(
        item: VideoDetailsBean,
        holder: PictureTextListViewHolder,
        ids: List<Int>? = null,
        repostPlatform: String? = null,
    ) {
        mViewModel.postForward(
            item.postId!!,
            ids,
            repostPlatform,
            {
                item.counter?.let { it.forwardsShow += ids?.size ?: 1 }
                holder.updateAction(item)
            }
        )
    }

    private fun followClick(
        item: VideoDetailsBean,
        holder: PictureTextListViewHolder,
    ) {
        // Sends the current follow state to the server. On success it flips followed, derives the
        // new status with followChanged, redraws the holder and broadcasts AttentBeanEvent so that
        // user and share rows elsewhere update too.
        fun followOrCancel(bean: VideoDetailsBean, holder: PictureTextListViewHolder) {
            homeViewModel.getFollowUsers(
                bean.creator!!.userId,
                bean.hasFollowed(),
                {
                    bean.extraInfo?.followed = !bean.hasFollowed()
                    // Asserts that followStatus is non-null. Posts without extraInfo or status
                    // throw here.
                    bean.extraInfo?.followStatus =
                        AttentionStatusUtil.followChanged(bean.extraInfo?.followStatus!!).status
                    holder.setFollowStatus(bean)
                    RxBus.post(
                        AttentBeanEvent(
                            bean.creator!!.userId,
                            bean.extraInfo?.followStatus ?: ""
                        )
                    )
                }
            )
        }

        // When followParameter is true for the current status, the DialogFollow confirmation must
        // be accepted before the request is sent; otherwise the request is sent at once.
        if (AttentionStatusUtil.followParameter(item.extraInfo?.followStatus!!)) {
            DialogFollow(requireActivity()) {
                followOrCancel(
                    item,
                    holder
                )
            }.show()
        } else {
            followOrCancel(
                item,
                holder
            )
        }
    }

    /**
     * Only share B rows open this dialog. Their fields are copied into a VideoDetailsBean with
     * businessType 2 so that DialogComment can show them. The counter carries only the comment
     * count, with the other fields zero or empty.
     */
    private fun showShareBComment(position: Int) {
        val itemData = searchResultMultiItemAdapter!!
        if (itemData.data[position].itemType == DetailItem.SearchType.SHARE_B.type) {
            val itemBean = itemData.data[position].shareBDetailDTO ?: return
            val detail = VideoDetailsBean()
            detail.postId = itemBean.id
            detail.creator = itemBean.userInfo
            detail.publishTime = itemBean.createTime
            detail.businessType = 2
            detail.location = itemBean.location
            val comments = itemBean.counter?.comments ?: 0
            detail.counter = Counter(0, 0, comments, 0, "", "", "", 0, 0, 0, 0L, 0, 0L)
            val commentDialog = DialogComment(requireActivity(), detail, false)
            commentDialog.videoDialogListener = object : BaseDialogWIthUploadPic.VideoDialogListener {
                override fun onDismiss(type: Int) {

                }
                override fun onPostUserComment(
                    postId: PostUserComment,
                    callback: (FirstContent) -> Int
                ) {
                    // Tags the outgoing comment with businessType 2 and the share owner's id
                    // before it is sent.
                    postId.businessType = 2
                    postId.posterUserId = itemBean.userId
                    mViewModel.postUserComment(
                        postId,
                        { firstContent ->
                            callback(firstContent)
                            // Redraws the share row after the comment is posted. The stored
                            // comment count itself is not changed here.
                            searchResultMultiItemAdapter?.notifyItemChanged(position)
                        }
                    )
                }

                override fun onQueryByCommentId(
                    commentId: Int,
                    excludeCommentIds: String,
                    commendType: String,
                    pageNum: Int,
                    pageSize: Int,
                    callback: (CommentListBean) -> Unit
                ) {
                    mViewModel.queryByCommentId(
                        commentId,
                        excludeCommentIds,
                        commendType,
                        pageNum,
                        pageSize,
                        callback
                    )
                }

                override fun onGetQueryByPostId(
                    postId: String,
                    pageNum: String,
                    pageSize: String,
                    type: String,
                    callback: (List<FirstContent>) -> Unit
                ) {
                    // Passes 2 as the fifth argument, where the post comment dialog passes null.
                    mViewModel.getQueryByPostId(
                        postId,
                        pageNum,
                        pageSize,
                        type,
                        2,
                        callback
                    )
                }

                override fun onLikeComment(commentId: Int, type: Int, callback: (Int) -> Unit) {
                    mViewModel.likeComment(commentId, type, callback)
                }

                override fun onDelComment(commentId: Int, callback: () -> Unit) {
                    mViewModel.delComment(commentId, callback)
                }

                override fun onFans() {
                    homeViewModel.friends(1, { fans -> commentDialog.setFriend(fans.content) })
                }

                override fun onUploadImage(
                    postFeed: PostFeed,
                    uploadType: String,
                    localMedia: LocalMedia
                ) {
                    homeViewModel.getOSSVoucher(
                        postFeed,
                        { voucher -> commentDialog.upload(voucher, uploadType, localMedia) }
                    )
                }

                override fun onScroll(
                    totalScroll: Float,
                    recyclerViewHeight: Float,
                    maxDragDistance: Float
                ) {
                }

                override fun onScrollCancel() {
                }
            }
            commentDialog.show()
        }
    }

    /**
     * Opens the share dialog for share A or share B rows. The link query carries the share id plus
     * the URL-encoded avatar and nickname. A successful chat share adds the number of chats to
     * reposts, with null counted as 0. The row is not redrawn.
     */
    private fun shareShareAB(position: Int) {
        if (searchResultMultiItemAdapter!!.data[position].itemType == DetailItem.SearchType.SHARE_A.type) {
            val itemData =
                searchResultMultiItemAdapter!!.data[position].shareADetailDTO ?: return
            ShareDialog(
                requireActivity(),
                "SHARE_TYPE_SHARE",
                "0",
                itemData.userInfo?.userId,
                itemData.images?.firstOrNull()?.url.orEmpty(),
                itemData.shareInfoTitle,
                itemData.shareInfoContent,
                4,
                false,
                shareUrl = "?type=togetherShare&shareInfoId=${itemData.shareInfoId}&share_avatar=${ShareUtil.encodeQueryValue(itemData.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(itemData.userInfo?.nickname)}",
                lifecycleOwner = viewLifecycleOwner,
                commonViewModel = commonViewModel,
                shareCallback = { chatIds, _ ->
                    itemData.counter?.let { it.reposts = (it.reposts ?: 0) + chatIds.size }
                },
                callback = { }
            ).show()
        }
        if (searchResultMultiItemAdapter!!.data[position].itemType == DetailItem.SearchType.SHARE_B.type) {
            val itemData =
                searchResultMultiItemAdapter!!.data[position].shareBDetailDTO ?: return
            ShareDialog(
                requireActivity(),
                "SHARE_TYPE_SHARE",
                "0",
                itemData.userInfo?.userId,
                itemData.images?.firstOrNull()?.url.orEmpty(),
                itemData.title,
                itemData.content,
                4,
                false,
                shareUrl = "?type=merchantCommonwork&shareId=${itemData.shareId}&share_avatar=${ShareUtil.encodeQueryValue(itemData.userInfo?.avatar)}&share_nickname=${ShareUtil.encodeQueryValue(itemData.userInfo?.nickname)}",
                lifecycleOwner = viewLifecycleOwner,
                commonViewModel = commonViewModel,
                shareCallback = { chatIds, _ ->
                    itemData.counter?.let { it.reposts = (it.reposts ?: 0) + chatIds.size }
                },
                callback = { }
            ).show()
        }
    }

    /**
     * A user who is not logged in is sent to log in. A user without a bound phone number is sent
     * to bind one. Otherwise a collect request goes out, and the local flag flips and the row
     * redraws only after it succeeds.
     */
    private fun collectShareAB(position: Int) {
        if (isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        val itemData = searchResultMultiItemAdapter ?: return

        if (itemData.data[position].itemType == DetailItem.SearchType.SHARE_A.type) {
            val itemBean = itemData.data[position].shareADetailDTO ?: return
            mViewModel.todo(
                ShareTodoReq(
                    itemBean.userInfo?.userId,
                    itemBean.shareInfoId,
                    SpManager.userId(),
                    ShareTargetType.SHARE_A_APPEAL.code,
                    ShareTodoType.COLLECT.code
                ), {
                    // Share A keeps its collected flag on the DTO itself, while share B keeps it
                    // in actionInfo; share B changes nothing when actionInfo is null.
                    itemBean.haveShareCollected = itemBean.haveShareCollected != true
                    itemData.notifyItemChanged(position)
                }
            )
        }
        if (itemData.data[position].itemType == DetailItem.SearchType.SHARE_B.type) {
            val itemBean = itemData.data[position].shareBDetailDTO ?: return
            mViewModel.todo(
                ShareTodoReq(
                    itemBean.userId,
                    itemBean.shareId,
                    SpManager.userId(),
                    ShareTargetType.SHARE_B_APPEAL.code,
                    ShareTodoType.COLLECT.code
                ), {
                    itemBean.actionInfo?.let { it.collected = it.collected != true }
                    itemData.notifyItemChanged(position)
                }
            )
        }
    }

    /**
     * Same gates and flow as collectShareAB, but with ShareTodoType.LIKE. Only the liked flag
     * flips; the like count is left alone.
     */
    private fun likeShareAB(position: Int) {
        if (isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        val itemData = searchResultMultiItemAdapter ?: return
        if (itemData.data[position].itemType == DetailItem.SearchType.SHARE_A.type) {
            val itemBean = itemData.data[position].shareADetailDTO ?: return
            mViewModel.todo(
                ShareTodoReq(
                    itemBean.userInfo?.userId,
                    itemBean.shareInfoId,
                    SpManager.userId(),
                    ShareTargetType.SHARE_A_APPEAL.code,
                    ShareTodoType.LIKE.code
                ), {
                    itemBean.haveShareLiked = itemBean.haveShareLiked != true
                    itemData.notifyItemChanged(position)
                }
            )
        }
        if (itemData.data[position].itemType == DetailItem.SearchType.SHARE_B.type) {
            val itemBean = itemData.data[position].shareBDetailDTO ?: return
            mViewModel.todo(
                ShareTodoReq(
                    itemBean.userId,
                    itemBean.shareId,
                    SpManager.userId(),
                    ShareTargetType.SHARE_B_APPEAL.code,
                    ShareTodoType.LIKE.code
                ), {
                    itemBean.actionInfo?.let { it.liked = it.liked != true }
                    itemData.notifyItemChanged(position)
                }
            )
        }
    }

    /**
     * Unlike like and collect, following needs no bound phone number. A missing status becomes an
     * empty string and a missing user id becomes 0.
     */
    private fun attentionShareAB(position: Int) {
        if (isToLogin()) return
        val itemData = searchResultMultiItemAdapter ?: return
        if (itemData.data[position].itemType == DetailItem.SearchType.SHARE_A.type) {
            val itemBean = itemData.data[position].shareADetailDTO
            if (itemBean != null) {
                attention(itemBean.followStatus ?: "", itemBean.userInfo?.userId ?: 0, position, itemBean)
            }
        }
        // Item type 5 is the share B row type, the same value tested as SHARE_B elsewhere in this
        // class.
        if (itemData.data[position].itemType == 5) {
            val itemBean = itemData.data[position].shareBDetailDTO
            if (itemBean != null) {
                attention(
                    itemBean.actionInfo?.followStatus ?: "",
                    itemBean.userId ?: 0,
                    position,
                    itemBean
                )
            }
        }
    }

    /**
     * Likes a post row from the child-click path. A null likeIf counts as not liked, so the
     * request asks to like. The flag flips and the row redraws with a payload only after success.
     */
    private fun likePost(itemBean: DetailItem, position: Int) {
        if (isToLogin()) return
        if (!SpManager.isBoundPhoneNumber()) {
            aRouterJump("/module_login/BindPhoneNumberActivity")
            return
        }
        val detail = itemBean.postDetailResponse ?: return
        mViewModel.getPostLike(
            detail.postId.toString(),
            !(detail.likeIf ?: false),
            {
                itemBean.postDetailResponse?.let { it.likeIf = it.likeIf != true }
                searchResultMultiItemAdapter?.notifyItemChanged(position, itemBean)
            }
        )
    }

    /**
     * Uses the hasCare value captured before the request. On success, every row for the same
     * merchant gets the opposite value, so duplicate merchant cards stay in step. An out-of-range
     * position or a row without a merchant does nothing.
     */
    fun goodsFollowMerchants(position: Int) {
        if (isToLogin()) return
        val itemData = searchResultMultiItemAdapter ?: return
        val itemBean = itemData.data.getOrNull(position) ?: return
        val detail = itemBean.merchantRecommendResponse ?: return
        val hasCare = detail.hasCare
        homeViewModel.followMerchants(detail.merchantsId, hasCare, {
            searchResultMultiItemAdapter?.data?.forEachIndexed { i, item ->
                if (detail.merchantsId == item.merchantRecommendResponse?.merchantsId) {
                    L.i("shareb index:$i")
                    item.merchantRecommendResponse!!.hasCare = hasCare.not()
                    searchResultMultiItemAdapter?.notifyItemChanged(i, item)
                }
            }
        })
    }

    /**
     * Returns without a request when the host is not SearchActivity or no request body exists.
     * mIsRefresh is set before the call, since the observer reads it when the result arrives.
     */
    private fun requestList(isRefresh: Boolean) {
        val parentActivity = activity as? SearchActivity ?: return
        val body = requestBody ?: return
        mIsRefresh = isRefresh
        // The activity's current keywords always replace the body's search word, including one
        // just set by onMessageEvent.
        body.searchWord = parentActivity.keywords
        mViewModel.getGlobalSearchFeeds(body)
    }

    /**
     * A new keyword event resets paging to page 1 and refreshes. The condition lists all six tab
     * kinds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SearchResultKeyWordsEvent) {
        if (isUserType() || isVideoType() || isTextImageType() || isTogetherType() || isShareType() || isGoodsType()) {
            requestBody?.searchWord = event.keyWords
            requestBody?.pageNum = 1
            requestList(true)
        }
    }

    /**
     * Each check reads the argument again on every call, so it throws IllegalStateException once
     * the arguments are gone or were never set.
     */
    private fun isUserType(): Boolean =
        requireArguments().getInt(GLOBAL_TYPE) == SearchTabTypeEnum.USER.globalType

    private fun isVideoType(): Boolean =
        requireArguments().getInt(GLOBAL_TYPE) == SearchTabTypeEnum.VIDEO.globalType

    private fun isTextImageType(): Boolean =
        requireArguments().getInt(GLOBAL_TYPE) == SearchTabTypeEnum.TEXT_IMAGE.globalType

    private fun isTogetherType(): Boolean =
        requireArguments().getInt(GLOBAL_TYPE) == SearchTabTypeEnum.TOGETHER.globalType

    private fun isShareType(): Boolean =
        requireArguments().getInt(GLOBAL_TYPE) == SearchTabTypeEnum.SHARE.globalType

    private fun isGoodsType(): Boolean =
        requireArguments().getInt(GLOBAL_TYPE) == SearchTabTypeEnum.GOODS.globalType

    /**
     * Takes only the post rows and uses position as an index into that list; getOrNull ignores
     * indices past its end. Image-text posts open through the session, and other posts open the
     * video-style detail with the full post list.
     */
    private fun getVideoTextImageDetail(position: Int) {
        // The cast assumes the adapter data is an ArrayList and throws if it is null or of another
        // type.
        val detailList = (searchResultMultiItemAdapter?.data as ArrayList<DetailItem>)
            .mapNotNull { it.postDetailResponse } as MutableList<VideoDetailsBean>
        val detail = detailList.getOrNull(position) ?: return
        if (detail.isImageTxtType()) {
            RouterHelper.toPostDetail(sessionId, position)
        } else {
            detail.postId?.let { postId ->
                RouterHelper.toVideoStylePostDetailWithBeans(
                    postId,
                    SpManager.userId(),
                    VideoFromEnum.VideoCreationList.viewType,
                    detail.type,
                    position,
                    searchResultMultiItemAdapter!!.data.size / pageSize,
                    videoOrImageNoMoreData,
                    detailList,
                )
            }
        }
    }

    /**
     * Returns true only when the LOGIN_STATUS flag is false, with a missing flag counted as true.
     * When it returns false, it starts the one-tap login flow if OPERATOR_INITIALIZATION is true
     * (missing also counts as true) and otherwise opens LoginActivity.
     */
    fun legitimateClick(): Boolean {
        var isLegitimate = true
        if (SpUtils.getBoolean("LOGIN_STATUS", true)) {
            isLegitimate = false
            if (SpUtils.getBoolean("OPERATOR_INITIALIZATION", true)) {
                AliNumberAuthHelper.quitLoginPage()
                AliNumberAuthHelper.getLoginToken()
            } else {
                aRouterJump("/module_login/LoginActivity")
            }
        }
        return isLegitimate
    }

    /**
     * Opens the together detail with the tapped post's id, the tapped position and the whole post
     * list. Nothing happens when the list is empty.
     */
    private fun showDetail(
        list: List<VideoDetailsBean>,
        pos: Int
    ) {
        // pos must be a valid index into the list, and the post at pos must have a non-null
        // postId.
        if (list.isNotEmpty()) {
            ARouter.getInstance().build("/module_together/DetailActivity")
                .withInt("post_id", list[pos].postId!!)
                .withInt("together_data_position", pos)
                .withString("together_invite_detail_list_bean", GsonUtils.get().toJson(list))
                .navigation()
        }
    }

    /**
     * Sends followParameter's result, as the string true or false, to concernUser. After a
     * successful change, every matching row gets the status from followChanged. When
     * followParameter is true, the DialogFollow confirmation comes first.
     */
    private fun attention(
        followStatus: String,
        followerUserId: Int,
        position: Int,
        bean: Any
    ) {
        if (isToLogin()) return
        if (AttentionStatusUtil.followParameter(followStatus)) {
            DialogFollow(requireActivity()) {
                homeViewModel.concernUser(
                    followerUserId,
                    AttentionStatusUtil.followParameter(followStatus).toString(),
                    {
                        updateAttentionStatus(
                            AttentionStatusUtil.followChanged(followStatus).status,
                            followerUserId
                        )
                    }
                )
            }.show()
        } else {
            homeViewModel.concernUser(
                followerUserId,
                AttentionStatusUtil.followParameter(followStatus).toString(),
                {
                    updateAttentionStatus(
                        AttentionStatusUtil.followChanged(followStatus).status,
                        followerUserId
                    )
                }
            )
        }
    }

    /**
     * On the user tab, every user row with this id is updated. On other tabs, each row is checked
     * separately for a share A user, a share B userInfo and a post creator, so a row matching more
     * than one of these is redrawn each time.
     */
    fun updateAttentionStatus(followStatus: String, followerUserId: Int) {
        if (isUserType()) {
            userAdapter?.data?.forEachIndexed { index, item ->
                L.i("user index:$index")
                if (followerUserId == item.userDto.userId) {
                    item.followStatus = followStatus
                    userAdapter?.notifyItemChanged(index)
                }
            }
        } else {
            val itemData = searchResultMultiItemAdapter ?: return
            itemData.data.forEachIndexed { i, item ->
                if (item.shareADetailDTO?.userInfo != null &&
                    followerUserId == item.shareADetailDTO!!.userInfo!!.userId
                ) {
                    L.i("sharea index:$i")
                    item.shareADetailDTO?.followStatus = followStatus
                    itemData.notifyItemChanged(i)
                }
                if (item.shareBDetailDTO?.userInfo != null &&
                    followerUserId == item.shareBDetailDTO!!.userInfo!!.userId
                ) {
                    L.i("shareb index:$i")
                    item.shareBDetailDTO?.actionInfo?.followStatus = followStatus
                    itemData.notifyItemChanged(i)
                }
                if (item.postDetailResponse?.creator != null &&
                    followerUserId == item.postDetailResponse!!.creator!!.userId
                ) {
                    L.i("video&image index:$i")
                    item.postDetailResponse?.extraInfo?.followStatus = followStatus
                    itemData.notifyItemChanged(i, item)
                }
            }
        }
    }

    /**
     * The detail screen may leave a pending index in the session. Consuming it clears it, and the
     * list scrolls that row to the top only if the index is inside the current item count.
     */
    override fun onResume() {
        super.onResume()
        val pendingIndex =
            GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)?.consumePendingRestoreIndex() ?: return
        if (pendingIndex < 0 || pendingIndex >= (searchResultMultiItemAdapter?.itemCount ?: 0)) return
        mBinding?.rvSearchCommon?.scrollToPositionToTop(pendingIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the session ends the bridge, so later updates or page requests for this
        // sessionId no longer reach the fragment.
        GlobalSessionManager.clearSession(sessionId)
    }

}
