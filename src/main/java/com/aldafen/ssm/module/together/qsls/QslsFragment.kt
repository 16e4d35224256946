/*
 * Shows a paged list of posts in a mode chosen from fragment arguments: view_type picks liked,
 * joined or history, a nonzero user_id switches the non-history, non-joined list to one user's
 * posts, and from_type 3 selects a different empty layout and nested-scroll setting. initView
 * reads the arguments before initRv and initRefresh use them, then registers a session keyed by a
 * random sessionId whose bridge lets other holders of that id page, replace items and change
 * follow state through the view model. Pull-to-refresh, load-more and RxBus events all lead into
 * the view model's listController. Its uiState flow drives the adapter, the session's mirrored
 * dataList and the refresh layout's indicators.
 */
package com.aldafen.ssm.module.together.qsls

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.HistorySearchActionEvent
import com.aldafen.ssm.base.event.TogetherActionEvent
import com.aldafen.ssm.base.event.TogetherSearchActionEvent
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.scrollToPositionToTop
import com.aldafen.ssm.base.ktx.smartScrollToTop
import com.aldafen.ssm.base.ktx.string
import com.aldafen.ssm.base.mvvm.LoadState
import com.aldafen.ssm.base.utils.replaceWithIcon
import com.aldafen.ssm.common.adapter.EmptyState
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.IUpdateFollowSessionBridge
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.utils.setupWithEmptyState
import com.aldafen.ssm.common.viewmodel.HomeShareViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.R
import com.aldafen.ssm.module.together.bean.QslsUpdatedSuccessEvent
import com.aldafen.ssm.module.together.databinding.TogetherQslsFragmentBinding
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import com.aldafen.ssm.module.together.vm.ViewEvent
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.launch

@AndroidEntryPoint
class QslsFragment : Hilt_QslsFragment<TogetherQslsFragmentBinding, TogetherViewModel>() {

    /**
     * Null only when the fragment has no arguments; getInt yields 0 for a missing key, so a bundle
     * without from_type still takes the non-3 branches.
     */
    private var fromType: Int? = null
    /**
     * 0 means no specific user; the empty text and loadData treat any other value as a single
     * user's list.
     */
    private var userId: Int = 0
    private lateinit var binding: TogetherQslsFragmentBinding
    lateinit var qslsListAdapter: QslsListAdapter
    /**
     * Running sum of consecutive upward scroll deltas, compared against scrollDistance in
     * observeBannerCollapseScroll.
     */
    private var upScrollDistance = 0
    /**
     * Pixel size of dp_80 from resources, falling back to 80.dp when there is no context; computed
     * once, on first access.
     */
    private val scrollDistance by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.dp_80) ?: 80.dp
    }

    override fun createVB(): TogetherQslsFragmentBinding {
        return TogetherQslsFragmentBinding.inflate(layoutInflater);
    }

    override val mViewModel: TogetherViewModel by viewModels()

    // 当前列表类型：liked、joined、history
    private var menuType: String = "liked"
    private var mIsSyncToDetails = false;

    /**
     * Identifies this fragment instance by its hash code, as a string.
     */
    fun getAsyncId(): String {
        return this.hashCode().toString()
    }

    private val homeShareViewModel: HomeShareViewModel by activityViewModels()

    /**
     * Generated once per fragment instance; keys the session created in initView, is read back in
     * the uiState collector and onResume, and is passed to RouterHelper when opening details.
     */
    val sessionId: String = UUID.randomUUID().toString()

    override fun TogetherQslsFragmentBinding.initView() {
        // Keeps a non-null reference for the helpers below, which use binding rather than
        // mBinding; the !! throws if initView runs without an inflated binding.
        binding = mBinding!!
        // Arguments must be read before initRv, because the empty-state choice depends on
        // fromType, menuType and userId.
        menuType = arguments?.getString("view_type") ?: "liked"
        fromType = arguments?.getInt("from_type")
        userId = arguments?.getInt("user_id", 0) ?: 0
        initRv()
        initRefresh()

        // The bridge routes outside requests into the view model: loading the next page, replacing
        // an item by postId, and updating follow state for a user.
        GlobalSessionManager.createSession(sessionId, object : IUpdateFollowSessionBridge<VideoDetailsBean> {
            override fun loadNextPage() {
                mViewModel.listController.loadMore()
            }

            override fun updateItem(newItem: VideoDetailsBean) {
                // Replaces each element whose postId equals the new item's, keeping list order and
                // size; if none match, the contents stay the same.
                mViewModel.listController.updateData { currentList ->
                    currentList.map { if (it.postId == newItem.postId) newItem else it }
                }
            }

            override fun updateFollowStatus(userId: Int, followStatus: String) {
                mViewModel.updatePostFollowState(userId, followStatus)
            }
        })
    }

    private var pageIndex = 1

    private var pageSize = 10
    private var excludePostIds = mutableListOf<Int>()
    private var searchKey: String = ""
    private fun initRv() {
        binding.rv.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // With no item animator, list updates from submitList apply without change animations.
        binding.rv.itemAnimator = null
        qslsListAdapter = QslsListAdapter(
            { _, _ ->

            }
        )
        // The adapter position is sent with sessionId, so it indexes the same list that the
        // session's dataList mirrors.
        qslsListAdapter.setOnItemClickListener { item, position ->
            val mPostId = item.postId;
            SensorsAnalyticsAPI.getInstance().track("QSLS_DETAIL_CLICK", mPostId)
            RouterHelper.toTogetherDetail(sessionId, position)
        }

        binding.rv.adapter = qslsListAdapter


        // 注入空状态
        if (fromType != 3) {
            // History mode uses its own empty string; otherwise the feed string when no user is
            // set, or a fixed literal for a user's list.
            val mEmptyStr = if (menuType == "history") {
                getString(R.string.together_not_have_together_view_record)
            } else {
                if (userId == 0) string(R.string.together_txt_qsls_list_no_data) else "暂无曲水流觞"
            }

            val mQsEmptyState = EmptyState(
                title = mEmptyStr,
            )

            qslsListAdapter.setupWithEmptyState(binding.rv, mQsEmptyState)
        } else {

            // from_type 3 uses a profile-work empty layout whose title is built at bind time, with
            // replaceWithIcon applying the icon font to the given phrase in the theme's tertiary
            // text color at size 12f.
            val mQsWorkEmptyState = EmptyState(
                layoutId = R.layout.common_layout_empty_profile_work,
                onBind = {
                    val mEmptyTitle = it.findViewById<AppCompatTextView>(R.id.tv_empty_title)
                    mEmptyTitle.let {
                        // When the fragment has no context, nothing is set and the title keeps its
                        // layout defaults.
                        context?.let {
                            val mStr = "快去创意你的作品吧～，柴门小童为你的灵感买单。"
                            val mIconFont = ResourcesCompat.getFont(it, R.font.icon_font)
                            val mText = mStr.replaceWithIcon(
                                it,
                                "柴门小童",
                                mIconFont,
                                ThemeKtx.getThemeColor(it, R.attr.skin_text_tertiary),
                                12f,
                                0.25f
                            )
                            mEmptyTitle.isVisible = true;
                            mEmptyTitle.text = mText
                        }
                    }
                }
            )
            qslsListAdapter.setupWithEmptyState(binding.rv, mQsWorkEmptyState);
        }

        observeBannerCollapseScroll();
    }

    private fun observeBannerCollapseScroll() {
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only consecutive upward deltas count; any dy of 0 or less starts over. With
                // scrollDistance 240px, deltas 90, 90 and 90 reach 270, which posts
                // ACTION_COLLAPSE_BANNER once and resets to 0.
                if (dy <= 0) { // 未向上滚动时重置累计距离
                    upScrollDistance = 0
                    return
                }
                upScrollDistance += dy
                if (upScrollDistance >= scrollDistance) {
                    upScrollDistance = 0
                    RxBus.post(TogetherActionEvent(TogetherActionEvent.ACTION_COLLAPSE_BANNER, 0))
                }
            }
        })
    }

    private fun initRefresh() {
        var noScrollData = false;
        // Nested event dispatch on the refresh layout is enabled only for from_type 3, the same
        // condition as the empty-layout branch in initRv.
        if (arguments?.getInt("from_type") == 3) {
            noScrollData = true
        }
        binding.refreshLayout.setEnableDispatchNestedEvent(noScrollData);
        binding.refreshLayout.setOnRefreshListener {
            // Refresh resets paging state before loading the first page; load more advances
            // pageIndex and asks for the next page.
            pageIndex = 1
            excludePostIds.clear()
            loadData(isRefresh = true)
        }
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex += 1
            loadData(isRefresh = false)
        }
    }

    override fun initRequestData() {

    }

    override fun initObserve() {
        // 当数据源变更时，刷新列表
        compositeDisposable.add(RxBus.toFlowableUI(TogetherActionEvent::class.java).subscribe { t ->
            when (t.action) {
                // 新曲水流觞邀请发布
                TogetherActionEvent.ACTION_PUBLISH_NEW -> {
                    if (t.key == "new_invite") {
                        // A zero actionNum is ignored; otherwise the number is passed to the view
                        // model as a string id.
                        if (t.actionNum == 0) return@subscribe
                        mViewModel.addPostToList(t.actionNum.toString())
                    }
                }

                TogetherActionEvent.ACTION_QSLS_SHARE -> {
                    mViewModel.addSharePostToList(t.actionNum.toString())
                }

                TogetherActionEvent.ACTION_QSLS_ADD_PERSON -> {
                    mViewModel.updateTogetherJoinNumber(t.actionNum)
                }
            }
        })

        compositeDisposable.add(RxBus.toFlowableUI(HistorySearchActionEvent::class.java).subscribe { t ->
            if (t.action == HistorySearchActionEvent.ACTION_HISTORY_TOGETHER) {
                if (t.type == HistorySearchActionEvent.TYPE_DELETE) {
                    pageIndex = 1
                    // TYPE_DELETE clears history; TYPE_SEARCH re-runs the search with the new key.
                    mViewModel.deleteHistoryPost(2)
                } else if (t.type == HistorySearchActionEvent.TYPE_SEARCH) {
                    // A null key becomes an empty search word; searchWord is set on the view model
                    // before refresh so the reload uses it.
                    searchKey = t.key ?: ""
                    mViewModel.searchWord = searchKey
                    mViewModel.listController.refresh()
                }
            }
        })

        compositeDisposable.add(RxBus.toFlowableUI(TogetherSearchActionEvent::class.java).subscribe { t ->
            if (t.action == TogetherSearchActionEvent.ACTION_HISTORY_TOGETHER) {
                if (t.type == TogetherSearchActionEvent.TYPE_SEARCH) {
                    // Same handling as the history search branch above, applied to the together
                    // search event.
                    pageIndex = 1
                    searchKey = t.key ?: ""
                    mViewModel.searchWord = searchKey
                    mViewModel.listController.refresh()
                }
            }
        })

        compositeDisposable.add(RxBus.toFlowableUI(UpdatePostDel::class.java).subscribe { t ->
            val mPostId = t.postId;
            // Post ids arrive as strings; ones that do not parse as Int are dropped instead of
            // throwing.
            mPostId.toIntOrNull()?.let {
                mViewModel.removePost(it);
            };
        })

        compositeDisposable.add(RxBus.toFlowableUI(QslsUpdatedSuccessEvent::class.java).subscribe { t ->
            mViewModel.updateTogetherContent(t.postId, t.title, t.content);
        })

        // A login change reloads the first page in the current mode, the same steps as a
        // pull-to-refresh.
        compositeDisposable.add(RxBus.toFlowableUI(ChangeLoginStatus::class.java).subscribe {
            pageIndex = 1
            excludePostIds.clear()
            loadData(isRefresh = true)
        })

        lifecycleScope.launch {
            // These collectors run only while the fragment is resumed; they are cancelled on pause
            // and relaunched on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    homeShareViewModel.homeScrollToTopEvent.collect {
                        // Only reacts when isCurrent() holds, calling smartScrollToTop with
                        // arguments 3 and 6.
                        if (isCurrent()) {
                            mBinding?.rv?.smartScrollToTop(3, 6)
                        }
                    }
                }

                launch {
                    mViewModel.viewEvent.collect { event ->
                        handleViewEvent(event)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // List state is collected from CREATED onward, so the adapter and session keep
            // updating while paused, unlike the RESUMED collectors above.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.listController.uiState.collect { state ->
                    // 1. 更新列表
                    qslsListAdapter.submitList(state.list)
                    // Mirrors the same list into the session so holders of sessionId see what the
                    // adapter shows; if no session exists, the mirror step is skipped.
                    val mSession = GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)
                    mSession?.dataList?.value = state.list;
                    // 2. 处理下拉刷新 UI (RefreshState)
                    when (val rState = state.refreshState) {
                        is LoadState.Loading -> {
                        }

                        is LoadState.Idle, is LoadState.NoMore -> {
                            // Idle, NoMore and Error all end the refresh animation, while Loading
                            // leaves it running.
                            binding.refreshLayout.finishRefresh()
                        }

                        is LoadState.Error -> {
                            binding.refreshLayout.finishRefresh()
                        }
                    }

                    // 3. 处理加载更多 UI (LoadMoreState)
                    when (val mlmState = state.loadMoreState) {
                        is LoadState.Loading -> {
                            // 加载中无需处理
                        }
                        is LoadState.Idle -> {
                            binding.refreshLayout.finishLoadMore()
                        }
                        is LoadState.NoMore -> {
                            // NoMore ends the current load-more and also marks the layout as
                            // having no more data.
                            binding.refreshLayout.finishLoadMore()
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        is LoadState.Error -> {
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                }
            }
        }
    }

    protected fun handleViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.ScrollToPosition -> {
                // Posting defers the scroll to the RecyclerView's message queue, so it runs after
                // the current frame's pending work.
                binding.rv.post {
                    if (event.smoothScroll) {
                        binding.rv.smoothScrollToPosition(event.position)
                    } else {
                        binding.rv.scrollToPosition(event.position)
                    }
                }
            }

            is ViewEvent.ToTogetherDetail -> {
                // 找到对应帖子的位置
                val index = qslsListAdapter.currentList.indexOfFirst { item ->
                    item.postId == event.postId
                }
                // indexOfFirst returns -1 when the post is absent; coerceAtLeast turns that into
                // 0, so details open at the first item.
                RouterHelper.toTogetherDetail(sessionId, index.coerceAtLeast(0));
            }

            is ViewEvent.ShowToast -> {
                toastBlack(event.message)
            }

            else -> {

            }
        }
    }

    private fun loadData(isRefresh: Boolean) {

        // pageType and related fields are set before refresh or loadMore so the controller builds
        // the right request. History and user lists also carry the search word, and only the user
        // list sets menuType and queryUserId. Example: menuType liked with userId 42 selects
        // TOGETHER_USER with queryUserId 42.
        if (menuType == "history") {
            mViewModel.pageType = "TOGETHER_HISTORY"
            mViewModel.searchWord = searchKey
        } else if (menuType == "joined") {
            mViewModel.pageType = "TOGETHER_JOINED"
        } else {
            if (userId == 0) {
                mViewModel.pageType = "TOGETHER_FEEDS"
            } else {
                mViewModel.pageType = "TOGETHER_USER"
                mViewModel.searchWord = searchKey
                mViewModel.menuType = menuType
                mViewModel.queryUserId = userId
            }

        }

        if (isRefresh) {
            mViewModel.listController.refresh()
        } else {
            mViewModel.listController.loadMore()
        }
    }

    override fun lazyLoadData() {
        // Starts only the refresh animation; the actual first-page request comes from loadData
        // below.
        mBinding?.refreshLayout?.autoRefreshAnimationOnly()
        pageIndex = 1
        loadData(isRefresh = true)
    }


    override fun onResume() {
        super.onResume()
        // When the session yields a pending restore index, that position is scrolled to the top of
        // the list on resume.
        GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)?.consumePendingRestoreIndex()?.let {
            binding.rv.scrollToPositionToTop(it)
        }
    }
}
