/*
 * Shows a user's created posts as a paged three-column grid, with an optional row of sub-tabs
 * above it that narrows the grid to private works, one collection or one label. requestData picks
 * the MyViewModel query from the filter fields (onlyIncludePrivateFilter first, then
 * curCollectionLabelBean with collectionLabelType). Each response goes to myCreatedListBean, which
 * settles the refresh layout and passes the page to dealData to fill the adapter. RxBus events
 * registered in initView reset pageIndex to 1 and reload, so uid, pageIndex and the filter fields
 * are shared state read on every request. A GlobalSessionManager session keyed by sessionId lets
 * other screens ask for the next page or write back an edited post, and it is cleared in
 * onDestroy.
 */
package com.aldafen.ssm.module.my.fragment

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.ChangeLoginStatus
import com.aldafen.ssm.base.event.UpdateBeanEvent
import com.aldafen.ssm.base.event.UpdatePostCollect
import com.aldafen.ssm.base.event.UpdatePostDel
import com.aldafen.ssm.base.event.UpdatePostLike
import com.aldafen.ssm.base.event.UpdateUserWorkEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.ktx.scrollToPositionToTop
import com.aldafen.ssm.base.utils.replaceWithIcon
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.view.GridSpacingItemDecoration
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.bean.RequestOtherCollectionVideoImageBean
import com.aldafen.ssm.common.bean.RequestOtherLabelVideoImageBean
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.databinding.CommonListEmptyNewBinding
import com.aldafen.ssm.common.dialog.CommonConfirmDialog
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.route.navigator.MyNavigator
import com.aldafen.ssm.common.sync.GlobalSessionManager
import com.aldafen.ssm.common.sync.ISessionBridge
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.activity.home.OtherHomeDetailActivity
import com.aldafen.ssm.module.my.activity.myvideoimage.CollectionNameDialogHelper
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionChangeEvent
import com.aldafen.ssm.module.my.activity.myvideoimage.RequestNewCollectionBean
import com.aldafen.ssm.module.my.adapter.OtherCollectionLabelListAdapter
import com.aldafen.ssm.module.my.adapter.OtherWorkPageAdapter
import com.aldafen.ssm.module.my.bean.CollectionLabelDetail
import com.aldafen.ssm.module.my.databinding.MyWorkPageFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import com.aldafen.ssm.module.my.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

/**
 * Every network query goes through the fragment-scoped MyViewModel, and its results come back
 * through callbacks that all end in myCreatedListBean or refreshSubTabs.
 */
@AndroidEntryPoint
class OtherWorkPageFragment :
    Hilt_OtherWorkPageFragment<MyWorkPageFragmentBinding, MyViewModel>() {
    override val mViewModel: MyViewModel by viewModels()
    private lateinit var workPageAdapter: OtherWorkPageAdapter
    /**
     * Owner of the listed posts, read from arguments in initView; requestData overwrites it with
     * whatever userId it receives, so later page requests follow the most recent reload.
     */
    private var uid = 0
    /**
     * One-based page number. Reloads reset it to 1, while loadMore and dealData's preload raise it
     * before requesting; myCreatedListBean replaces the list on page 1 and appends otherwise.
     */
    private var pageIndex = 1
    /**
     * A page with fewer than 18 items marks the end of the list; 18 fills exactly six grid rows of
     * three.
     */
    private val pageSize = 18
    private var isfresh = true
    /**
     * Only "video" shows the sub-tab row and filters pages down to video posts; syncSessionData
     * only runs for "image".
     */
    private var type: String = "video"
    /**
     * Adapter index of the post matching postId, or -1 while it has not been found; dealData stops
     * preloading once it is set, and scrollItemPositionByPostId scrolls near it.
     */
    var justLookPosition = -1
    /**
     * Refreshed by the grid's scroll listener on every scroll state change.
     */
    var lastVisibleItemPosition: Int? = null
    /**
     * Target post from JUMP_TO_POST_ID; 0 means there is no target, and dealData then does no
     * preloading.
     */
    private var postId = 0
    /**
     * Set by dealData when the target post is placed far enough down the grid to be worth
     * announcing to the host activity.
     */
    private var showJustLooked = false
    /**
     * Filled only on the user's own video page, from the post count query; it decides whether the
     * private-works tab is added.
     */
    private var hasPrivateVideos = false
    /**
     * Null means no private filter. Any non-null value routes requests through the label query
     * with onlyIncludePrivate set, and the private tab is drawn selected only when it is true.
     */
    private var onlyIncludePrivateFilter: Boolean? = null
    /**
     * The collection or label tab that currently filters the grid; null loads the unfiltered list.
     */
    private var curCollectionLabelBean: CollectionLabelDetail? = null
    /**
     * Index of the selected tab in the full tab list, which puts the private and add tabs before
     * the collections, so it is not an index into collectionLabelDetails; -1 means none.
     */
    private var lastCollectionLabelSelectedPosition = -1
    private var subTabAdapter: OtherCollectionLabelListAdapter? = null
    /**
     * Prevents setupSubTabContainer from adding the spacing decoration again on every call; it is
     * reset in onDestroyView together with the adapter.
     */
    private var subTabDecorationAdded = false
    /**
     * Kind returned with the tab data: 0 makes a tap open the collection manage page and requests
     * filter by collectionId, while other values toggle a filter by tab name.
     */
    private var collectionLabelType = 0
    /**
     * Filled only when the response is a collection list with details; otherwise it is empty, and
     * only the private and add tabs can appear.
     */
    private var collectionLabelDetails: MutableList<CollectionLabelDetail> = mutableListOf()
    /**
     * True when the from_type argument equals 3; it gates the reload with the stored user id after
     * logout.
     */
    private val isFromMine: Boolean by lazy {
        arguments?.getInt("from_type") == 3
    }

    override fun createVB(): MyWorkPageFragmentBinding {
        return MyWorkPageFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Random per fragment instance; it keys the GlobalSessionManager session and is passed to
     * OtherWorkPageAdapter so both refer to the same session.
     */
    private val sessionId = UUID.randomUUID().toString()
    /**
     * Set from outside through setCoverPageSelected; while true, onResume and onCurrent force a
     * rebind of every grid item.
     */
    private var isCoverPageSelected = false

    /**
     * The bridge lets the session pull the next page through loadMore and push an edited post
     * back; the list is written back to the session only when the post was found in the adapter.
     */
    private fun setupDataSession() {
        GlobalSessionManager.createSession<VideoDetailsBean>(sessionId, object : ISessionBridge<VideoDetailsBean> {
            override fun loadNextPage() {
                loadMore()
            }

            override fun updateItem(newItem: VideoDetailsBean) {
                if (replaceItemByPostId(newItem)) {
                    syncSessionData()
                }
            }
        })
    }

    override fun MyWorkPageFragmentBinding.initView() {
        // Runs before any page is requested, so syncSessionData finds a session to write into.
        setupDataSession()
        compositeDisposable.add(
            RxBus.toFlowableUI(MyVideoImageCollectionChangeEvent::class.java).subscribe {
                getCollectionOrLabels()
            }
        )
        // 视频喜欢回调刷新
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostLike::class.java).subscribe {
                // A like or collect change elsewhere reloads the first page for the current uid.
                pageIndex = 1
                requestData(uid)
            }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostCollect::class.java).subscribe {
                pageIndex = 1
                requestData(uid)
            }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateBeanEvent::class.java).subscribe {
                // Reloads only when the viewed user is the logged-in user.
                val selfId = SpManager.userId()
                if (selfId == uid) {
                    refreshPrivateAndWorks(selfId)
                }
            }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdateUserWorkEvent::class.java).subscribe { event ->
                if (uid != event.userId) return@subscribe
                // Events for other users are ignored; for this user the call also stores
                // event.userId in uid through requestData.
                refreshPrivateAndWorks(event.userId)
            }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostDel::class.java).subscribe {
                // Deleting a post reloads only on the user's own video page.
                if (isSelfVideoPage()) {
                    refreshPrivateAndWorks(uid)
                }
            }
        )
        compositeDisposable.add(
            RxBus.toFlowableUI(ChangeLoginStatus::class.java).subscribe { status ->
                if (isFromMine && !status.isLogin) {
                    // On logout this switches the grid to the stored user id before reloading.
                    uid = SpManager.userId()
                    refreshPrivateAndWorks(uid)
                }
            }
        )
        //点赞后的ui联动
        compositeDisposable.add(
            RxBus.toFlowableUI(UpdatePostLike::class.java).subscribe { like ->
                workPageAdapter.data.forEachIndexed { index, bean ->
                    val item = workPageAdapter.data[index]
                    // The event's postId is a string, so each item's postId is compared as a
                    // string. This subscription and the one above both run for every
                    // UpdatePostLike: this one patches the count and like flag in place at once,
                    // and the other reloads page 1.
                    if (workPageAdapter.data[index].postId.toString() == like.postId) {
                        item.counter?.likes = like.likeNum
                        item.likeIf = like.likeIf
                        workPageAdapter.setData(index, item)
                    }
                }
            }
        )

        // A missing USERID argument leaves uid at 0.
        uid = arguments?.getInt("USERID", 0) ?: 0
        postId = arguments?.getInt("JUMP_TO_POST_ID") ?: 0
        type = arguments?.getString("view_type", "video") ?: "video"
        val isFromMine = arguments?.getInt("from_type") == 3

        val layoutManager = GridLayoutManager(requireActivity(), 3)
        // Without an item animator, setData and notifyItemChanged swap cells without a change
        // animation.
        mBinding?.homeInviteRight?.itemAnimator = null
        homeInviteRight.layoutManager = layoutManager

        // Equal 8dp spacing across the three columns; when there is no context, 8dp is converted
        // directly instead.
        homeInviteRight.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                context?.resources?.getDimensionPixelOffset(R.dimen.dp_8)
                    ?: ConvertUtils.dp2px(8f),
                context?.resources?.getDimensionPixelOffset(R.dimen.dp_8)
                    ?: ConvertUtils.dp2px(8f)
            )
        )

        // The adapter gets the uid and type read above and the sessionId shared with the session
        // bridge.
        workPageAdapter = OtherWorkPageAdapter(
            uid = uid,
            viewType = type,
            sessionId = sessionId
        )

        homeInviteRight.adapter = workPageAdapter
        myWorkRefreshLayout.setEnableDispatchNestedEvent(isFromMine)
        // Pull-to-refresh starts again at page 1 and checks again for private videos, which can
        // add or remove the private tab.
        myWorkRefreshLayout.setOnRefreshListener {
            isfresh = true
            pageIndex = 1
            refreshPrivateVisibility()
            requestData(uid)
        }
        myWorkRefreshLayout.setOnLoadMoreListener { loadMore() }
        // A like tap while the stored "LOGIN_STATUS" flag reads true (also the default when it is
        // unset) starts a login, through one-tap auth when "OPERATOR_INITIALIZATION" reads true or
        // through the login route otherwise. With the flag false, the like is toggled on screen
        // before the request is sent.
        workPageAdapter.setOnItemChildClickListener { _, view, position ->
            val feedListBean = workPageAdapter.data[position]
            when (view.id) {
                R.id.ll_like -> {
                    if (SpUtils.getBoolean("LOGIN_STATUS", true)) {
                        if (SpUtils.getBoolean("OPERATOR_INITIALIZATION", true)) {
                            AliNumberAuthHelper.quitLoginPage()
                            AliNumberAuthHelper.getLoginToken()
                        } else {
                            aRouterJump("/module_login/LoginActivity")
                        }
                    } else {
                        if (feedListBean.likeIf == true) {
                            // Example: 5 likes with likeIf true become 4 likes with likeIf false,
                            // and the request is sent with 0; a like sends 1 and adds one.
                            feedListBean.counter?.let { it.likes = feedListBean.counter?.likes!! - 1 }
                            feedListBean.likeIf = false
                            mViewModel.getPostLike(feedListBean.postId.toString(), 0) {}
                        } else {
                            feedListBean.counter?.let { it.likes = feedListBean.counter?.likes!! + 1 }
                            feedListBean.likeIf = true
                            mViewModel.getPostLike(feedListBean.postId.toString(), 1) {}
                        }
                        workPageAdapter.setData(position, feedListBean)
                    }
                }

            }
        }
        // Loads more when a scroll settles (state 0 is idle) with the last item visible, but only
        // while pageIndex is below 3. Example: 36 items with item 35 last visible gives 36 >= 36,
        // so page 2 or 3 is requested. Past page 3, paging comes from the refresh layout's
        // load-more.
        mBinding?.homeInviteRight?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val currentVisibleItem = layoutManager.findLastVisibleItemPosition()
                lastVisibleItemPosition = currentVisibleItem
                if (newState == 0) {
                    if (currentVisibleItem + 1 >= layoutManager.itemCount) {
                        if (pageIndex < 3) {
                            loadMore()
                        }
                    }

                }
            }
        })

        // Makes sure the refresh layout and the grid are visible and refresh is enabled from the
        // start.
        restoreWorkPageContainer()
    }

    /**
     * pageIndex is raised before the request, so the response takes the append path in
     * myCreatedListBean.
     */
    private fun loadMore() {
        pageIndex++
        isfresh = false
        requestData(uid)
    }

    /**
     * Runs the private-video check, fetches the tabs and loads page 1; the three calls answer
     * independently and in any order.
     */
    override fun initRequestData() {
        refreshPrivateVisibility()
        getCollectionOrLabels()
        pageIndex = 1
        requestData(uid)
    }

    /**
     * Outside video mode, the tab state is cleared and the row hidden. In video mode, a previous
     * selection survives only if a tab with the same collectionId and name comes back, and that
     * new object is then marked selected; otherwise the selection index is cleared.
     */
    fun getCollectionOrLabels() {
        if (type != "video") {
            resetSubTabState()
            refreshSubTabs()
            return
        }
        mViewModel.queryUserPostCollectionOrLabel(uid, 1) {
            collectionLabelType = it?.type ?: 0
            collectionLabelDetails =
                if (it?.isCollection == true && !it.details.isNullOrEmpty()) {
                    it.details.toMutableList()
                } else {
                    mutableListOf()
                }

            curCollectionLabelBean?.let { selected ->
                val matched = collectionLabelDetails.firstOrNull {
                    it.collectionId == selected.collectionId && it.name == selected.name
                }
                curCollectionLabelBean = matched
                if (matched != null) {
                    matched.isSelected = true
                } else {
                    lastCollectionLabelSelectedPosition = -1
                }
            }
            refreshSubTabs()
        }
    }

    /**
     * Only the user's own video page asks for the post count. If private videos are gone while the
     * private filter is on, the filter is dropped and page 1 reloads, so the grid is not left
     * filtered to nothing.
     */
    private fun refreshPrivateVisibility() {
        if (!isSelfVideoPage()) {
            hasPrivateVideos = false
            onlyIncludePrivateFilter = null
            refreshSubTabs()
            return
        }

        mViewModel.queryUserPostFlowCount(uid.toString()) {
            hasPrivateVideos = it?.havePrivateVideos == true
            if (!hasPrivateVideos && onlyIncludePrivateFilter == true) {
                onlyIncludePrivateFilter = null
                pageIndex = 1
                requestData(uid)
            }
            refreshSubTabs()
        }
    }

    /**
     * requestData stores userId as uid, so this call also switches the grid to that user.
     */
    private fun refreshPrivateAndWorks(userId: Int) {
        pageIndex = 1
        refreshPrivateVisibility()
        requestData(userId)
    }

    /**
     * Builds the tabs in order: private (own page with private videos), add collection (own page),
     * then the fetched collections. Example: own page, private videos and two collections give
     * four tabs, with the collections at indices 2 and 3. Returns early when the view is gone,
     * because network callbacks can arrive after onDestroyView.
     */
    private fun refreshSubTabs() {
        val binding = mBinding ?: return
        if (type != "video") {
            binding.layoutCollection.gone()
            binding.subTabContainer.gone()
            return
        }

        val tabs = mutableListOf<CollectionLabelDetail>()
        if (isSelfVideoPage() && hasPrivateVideos) {
            tabs.add(
                CollectionLabelDetail.privateWorks(
                    name = getString(R.string.my_text_collection_private),
                    selected = onlyIncludePrivateFilter == true
                )
            )
        }
        if (isSelfVideoPage()) {
            tabs.add(CollectionLabelDetail.addCollection(getString(R.string.my_text_collection_add)))
        }
        tabs.addAll(collectionLabelDetails)

        if (tabs.isEmpty()) {
            binding.layoutCollection.gone()
            binding.subTabContainer.gone()
            return
        }

        binding.layoutCollection.visible()
        binding.subTabContainer.visible()
        setupSubTabContainer()
        subTabAdapter?.setList(tabs)
        // Taken again from the isSelected flags after each rebuild, giving -1 when nothing is
        // selected.
        lastCollectionLabelSelectedPosition = tabs.indexOfFirst { it.isSelected }
    }

    /**
     * The layout manager, the decoration and the adapter are each created only once per view;
     * later calls only pass the current collectionLabelType to the existing adapter.
     */
    private fun setupSubTabContainer() {
        val subTabContainer = mBinding?.subTabContainer ?: return
        if (subTabContainer.layoutManager == null) {
            subTabContainer.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        }
        if (!subTabDecorationAdded) {
            subTabContainer.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adds a 12dp gap to the right of every tab.
                    outRect.right =
                        resources.getDimension(R.dimen.dp_12).toInt()
                }
            })
            subTabDecorationAdded = true
        }

        val existingAdapter = subTabAdapter
        if (existingAdapter != null && subTabContainer.adapter != null) {
            existingAdapter.updateItemType(collectionLabelType)
            return
        }

        val adapter = OtherCollectionLabelListAdapter(collectionLabelType)
        // Taps are routed in this order: add tab, private tab, collection kind 0 (opens the manage
        // page), and anything else toggles a label filter. The add tab shows a publish prompt
        // instead of the name dialog while the grid has no posts.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            when {
                item.isAddCollection -> {
                    if (workPageAdapter.data.isEmpty()) {
                        CommonConfirmDialog(
                            titleStr = "发布作品",
                            contentStr = "当前暂无视频作品，是否前往发布作品",
                            cancelStr = "取消",
                            confirmStr = "确认",
                            confirmCallback = {}
                        ).show(parentFragmentManager, "to_publish_video")
                    } else {
                        showCreateCollectionDialog()
                    }
                }
                item.isPrivateWorks -> togglePrivateFilter()
                collectionLabelType == 0 -> toCollectionManagePage(item)
                else -> toggleCollectionLabelFilter(item, position)
            }
        }
        subTabAdapter = adapter
        subTabContainer.adapter = adapter
    }

    /**
     * null and false both become true, and true becomes false. Turning it on clears any collection
     * or label selection, so the two filters never combine; the tabs are redrawn and page 1
     * reloads.
     */
    private fun togglePrivateFilter() {
        onlyIncludePrivateFilter = onlyIncludePrivateFilter != true
        curCollectionLabelBean = null
        collectionLabelDetails.forEach { it.isSelected = false }
        lastCollectionLabelSelectedPosition = -1
        pageIndex = 1
        refreshSubTabs()
        requestData(uid)
    }

    /**
     * Tapping the selected tab again clears the filter; tapping another tab unselects the previous
     * one when its index is still in range. Example: tab 2 selected and tab 3 tapped leaves tab 2
     * unselected and the index at 3. The private filter is cleared first, so only this filter
     * applies.
     */
    private fun toggleCollectionLabelFilter(item: CollectionLabelDetail, position: Int) {
        onlyIncludePrivateFilter = null
        if (lastCollectionLabelSelectedPosition == position) {
            item.isSelected = false
            lastCollectionLabelSelectedPosition = -1
            curCollectionLabelBean = null
        } else {
            if (lastCollectionLabelSelectedPosition in 0 until (subTabAdapter?.itemCount ?: 0)) {
                subTabAdapter?.getItem(lastCollectionLabelSelectedPosition)?.isSelected = false
            }
            lastCollectionLabelSelectedPosition = position
            item.isSelected = true
            curCollectionLabelBean = item
        }
        pageIndex = 1
        refreshSubTabs()
        requestData(uid)
    }

    /**
     * Clears every filter and tab field so a non-video page requests the plain created list.
     */
    private fun resetSubTabState() {
        hasPrivateVideos = false
        onlyIncludePrivateFilter = null
        curCollectionLabelBean = null
        collectionLabelDetails.clear()
        lastCollectionLabelSelectedPosition = -1
    }

    /**
     * True only when the viewed uid is the logged-in user and the page is in video mode.
     */
    private fun isSelfVideoPage(): Boolean {
        return SpManager.isUserSelf(uid) && type == "video"
    }

    /**
     * Creates a collection with the entered name. The dialog closes as soon as the request
     * returns, and the tabs are refetched only when the returned value is positive.
     */
    private fun showCreateCollectionDialog() {
        CollectionNameDialogHelper(requireContext())
        { dialog, name ->
            mViewModel.addVideoImageCollection(RequestNewCollectionBean(1, name)) {
                dialog.dismiss()
                if (it > 0) {
                    getCollectionOrLabels()
                }
            }
        }.show()
    }

    private fun toCollectionManagePage(item: CollectionLabelDetail) {
        toCollectionManagePage(item.collectionId, item.name.orEmpty(), false)
    }

    /**
     * Also passes whether the viewed user is the logged-in user.
     */
    fun toCollectionManagePage(
        collectionId: Long,
        collectionName: String,
        autoShowAdd: Boolean,
    ) {
        MyNavigator.toCollectionManage(
            collectionId,
            collectionName,
            uid,
            SpManager.isUserSelf(uid),
            autoShowAdd,
        )
    }

    /**
     * Picks the query by priority: a non-null private filter uses the label query with no label
     * name; no selected tab uses the plain created list; kind 0 filters by collectionId; any other
     * kind filters by the tab's name. In each case "video" maps to "视频" and every other type to
     * "图".
     */
    private fun requestData(userId: Int) {
        uid = userId
        if (onlyIncludePrivateFilter != null) {
            val request = RequestOtherLabelVideoImageBean(
                userId = uid,
                menuType = "created",
                searchWord = "",
                businessType = 0,
                type = if (type == "video") "视频" else "图",
                pageNum = pageIndex,
                pageSize = pageSize,
                labelName = null,
                onlyIncludePrivate = onlyIncludePrivateFilter
            )
            mViewModel.queryOtherUserPostFlowInLabel(request) { myCreatedListBean(it.toMutableList()) }
            return
        }
        if (curCollectionLabelBean == null) {
            mViewModel.queryUserPostFlow(
                userId = uid,
                menuType = "created",
                searchWord = "",
                businessType = 0,
                type = if (type == "video") "视频" else "图",
                pageNum = pageIndex,
                pageSize = pageSize,
            ) {
                myCreatedListBean(it.toMutableList())
            }
            return
        }
        when (collectionLabelType) {
            0 -> {
                val request = RequestOtherCollectionVideoImageBean(
                    userId = uid,
                    menuType = "created",
                    searchWord = "",
                    businessType = 0,
                    type = if (type == "video") "视频" else "图",
                    pageNum = pageIndex,
                    pageSize = pageSize,
                    onlyIncludeCollectionInfoId = curCollectionLabelBean?.collectionId ?: 0,
                )
                mViewModel.queryOtherPostFlowInCollection(request) {
                    myCreatedListBean(it.toMutableList())
                }
            }

            else -> {
                val request = RequestOtherLabelVideoImageBean(
                    userId = uid,
                    menuType = "created",
                    searchWord = "",
                    businessType = 0,
                    type = if (type == "video") "视频" else "图",
                    pageNum = pageIndex,
                    pageSize = pageSize,
                    labelName = curCollectionLabelBean?.name.orEmpty(),
                )
                mViewModel.queryOtherUserPostFlowInLabel(request) {
                    myCreatedListBean(it.toMutableList())
                }
            }
        }
    }

    /**
     * Both refresh and load-more indicators are stopped first, whichever one started the request.
     * On page 1 a full page means there is more: 18 items leave paging open, and 12 items mark the
     * end.
     */
    private fun myCreatedListBean(beanList: MutableList<VideoDetailsBean>?) {
        mBinding?.myWorkRefreshLayout?.finishRefresh()
        mBinding?.myWorkRefreshLayout?.finishLoadMore()
        if (pageIndex == 1) {
            if (beanList.isNullOrEmpty()) {
                workPageAdapter.setNewInstance(mutableListOf())
                // Shown only for an empty first page; addEmptyView does nothing if the adapter
                // still holds items.
                addEmptyView()
                mBinding?.myWorkRefreshLayout?.finishRefresh()
            } else {
                val hasMoreData = beanList.size >= pageSize
                workPageAdapter.setPageIndex(1)
                // Set before dealData, because its padding step reads isNoMoreData to decide
                // whether this is the last page.
                workPageAdapter.isNoMoreData = !hasMoreData
                mBinding?.myWorkRefreshLayout?.setNoMoreData(!hasMoreData)
                if (!hasMoreData) {
                    mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
                dealData(beanList, true)
            }
            restoreWorkPageContainer()
        } else {
            workPageAdapter.setPageIndex(pageIndex)
            // An empty later page only marks the end; the items already shown stay unchanged.
            if (beanList.isNullOrEmpty()) {
                workPageAdapter.isNoMoreData = true
                mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                return
            } else {
                // A short later page is the last one, so dealData pads its final row.
                workPageAdapter.isNoMoreData = beanList.size < pageSize
                dealData(beanList, false)
            }
            restoreWorkPageContainer()
        }
    }

    /**
     * Fills the adapter, replacing the list when isFresh is true and appending otherwise. In video
     * mode it also places the target post and may request further pages itself.
     */
    private fun dealData(
        feedListBean: MutableList<VideoDetailsBean>,
        isFresh: Boolean
    ) {
        if (type == "video") {
            // 只保留视频类型且有 postId 的数据
            val videoBeans = mutableListOf<VideoDetailsBean>()

            // 命中跳转的 postId 时标记为刚看过，并记录其下标
            feedListBean.forEachIndexed { index, bean ->
                if (bean.type == "视频" && bean.postId != null) {
                    // On appended pages, the target's adapter index is the current list size plus
                    // its index in the received page.
                    videoBeans.add(bean)
                    if (postId == bean.postId && type == "video") {
                        bean.isJustLooked = true
                        if (isFresh) {
                            // On the first page the target is announced only when more than six
                            // videos are kept up to and including it, that is from the third row
                            // on. Example: as the 7th kept video, size 7 > 6 gives true; as the
                            // 4th, it gives false.
                            showJustLooked = videoBeans.size > 6
                            justLookPosition = index
                        } else {
                            showJustLooked = true
                            justLookPosition = workPageAdapter.data.size + index
                        }
                    }
                }
            }

            // 末页补齐占位项，使最后一行满 3 列
            if (workPageAdapter.isNoMoreData) {
                // Example: a last page of 14 videos gives 14 % 3 = 2, so one placeholder with
                // postId -111 is added, making 15; syncSessionData leaves these out.
                if (videoBeans.size % 3 > 0) {
                    val feedPosition = 3 - videoBeans.size % 3
                    for (i in 0 until feedPosition) {
                        videoBeans.add(VideoDetailsBean(postId = -111))
                    }
                }
            }


            if (isFresh) {
                workPageAdapter.setNewInstance(videoBeans)
            } else {
                workPageAdapter.addData(videoBeans)
            }
            // The host must be OtherHomeDetailActivity; otherwise this cast throws.
            if (showJustLooked) {
                (requireActivity() as OtherHomeDetailActivity).showJustLook(true)
            }
            // 尚未命中指定 postId 时继续预加载，最多到第 3 页
            if (this.postId == 0 || showJustLooked) {
                return
            }
            // Preloads only when the adapter already holds a full page, fewer than three pages are
            // loaded, more data exists and the target has not been found. Example: a full page 1
            // without the target requests page 2, and then page 3 at most.
            if (workPageAdapter.data.size >= pageSize && pageIndex < 3) {
                if (!workPageAdapter.isNoMoreData && justLookPosition == -1) {
                    pageIndex++
                    isfresh = false
                    requestData(uid)
                }
            }
        } else {
            // 末页补齐占位项，使最后一行满 3 列
            if (workPageAdapter.isNoMoreData) {
                if (feedListBean.size % 3 > 0) {
                    val feedPosition = 3 - feedListBean.size % 3
                    for (i in 0 until feedPosition) {
                        feedListBean.add(VideoDetailsBean(postId = -111))
                    }
                }
            }
            if (isFresh) {
                workPageAdapter.setNewInstance(feedListBean)
            } else {
                workPageAdapter.addData(feedListBean)
            }
            // Image mode keeps every item, tracks no target, and pushes the list to the session
            // after each page.
            syncSessionData()
        }
    }

    /**
     * Does nothing outside image mode or when the session is missing. Placeholders are removed so
     * the session holds only real posts.
     */
    private fun syncSessionData() {
        if (type != "image") return
        val filteredData = workPageAdapter.data.filter { it.postId != -111 }
        GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)?.dataList?.value = filteredData
    }

    /**
     * Matches by postId as a string and keeps the collection display state of the item already in
     * the list. The merged item is also passed as the change payload. Returns false when the item
     * has no postId or is not in the list, so the bridge then skips the sync.
     */
    fun replaceItemByPostId(item: VideoDetailsBean): Boolean {
        val targetId = item.postId?.toString() ?: return false
        val index = workPageAdapter.data.indexOfFirst { it.postId?.toString() == targetId }
        if (index < 0) return false
        // 回写前保留当前列表里的收藏展示状态。
        val merged = item.preserveCollectionDisplayFrom(workPageAdapter.data[index])
        workPageAdapter.data[index] = merged
        workPageAdapter.notifyItemChanged(index, merged)
        return true
    }

    // 通过 postId 定位具体的 item，找到就滚动到可视区域
    fun scrollItemPositionByPostId(pId: Int = postId) {
        // May be called before initView builds the adapter, so it returns until then. If several
        // items match, the last one wins; if none do, the previous justLookPosition is kept.
        if (!this::workPageAdapter.isInitialized) return
        workPageAdapter.data.forEachIndexed { index, feedListBean ->
            if (feedListBean.postId != null) {
                if (feedListBean.postId == pId) {
                    justLookPosition = index
                }
            }
        }
        // Scrolls one row (three items) past the target when that index exists, so the row after
        // the target is visible too. Example: target 10 in 30 items scrolls to 13; target 28
        // scrolls to 28.
        val position = if (justLookPosition + 3 < workPageAdapter.data.size) {
            justLookPosition + 3
        } else {
            justLookPosition
        }
        (mBinding?.homeInviteRight?.layoutManager as GridLayoutManager).scrollToPosition(
            position
        )
    }

    /**
     * The user's own page gets a creation prompt in which replaceWithIcon swaps one phrase for an
     * icon-font glyph, with a 5dp top margin in video mode and 33dp otherwise. Other users get a
     * plain "no videos" or "no image posts" text.
     */
    private fun addEmptyView() {
        if (workPageAdapter.data.size > 0) return
        val binding = CommonListEmptyNewBinding.inflate(layoutInflater)

        if (SpManager.isUserSelf(uid)) {
            val context = context ?: return
            val text = "快去创意你的作品吧～，柴门小童为你的灵感买单。"
            val emptyTextColor = ThemeKtx.getThemeColor(context, R.attr.skin_text_tertiary)
            val icCreative = replaceWithIcon(
                text = text,
                context = context,
                currentText = "柴门小童",
                iconTextTypeface = ResourcesCompat.getFont(context, R.font.icon_font),
                iconTextColor = emptyTextColor,
                iconTextSize = 12f,
                iconTextMarginTop = 0.25f
            )
            val params =
                binding.tvDataEmpty.layoutParams as? ConstraintLayout.LayoutParams
            val marginTop = if (type == "video") {
                context.resources.getDimensionPixelSize(R.dimen.dp_5)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.dp_33)
            }
            if (params != null) {
                params.setMargins(0, marginTop, 0, 0)
                binding.tvDataEmpty.layoutParams = params
            }
            // The dimension is already in pixels, so the size is set in pixel units to avoid
            // scaling it twice.
            binding.tvDataEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_12))
            binding.tvDataEmpty.text = icCreative
        } else {
            val text = if (type == "video") {
                "暂无视频"
            } else {
                "暂无图文"
            }
            binding.tvDataEmpty.text = text

        }

        binding.btnEmptyAction.text = "发布作品"
        binding.btnEmptyAction.visible()
        binding.btnEmptyAction.setOnSingleClickListener {}
        workPageAdapter.setEmptyView(binding.root)
    }

    /**
     * Selecting the page rebinds at once; deselecting only records the flag.
     */
    fun setCoverPageSelected(selected: Boolean) {
        isCoverPageSelected = selected
        if (selected) {
            restoreWorkPageContainer(rebindItems = true)
        }
    }

    /**
     * Makes the refresh layout and grid visible and re-enables refresh. With rebindItems, every
     * item is redrawn on the grid's message queue, after pending layout; the adapter check covers
     * calls from setCoverPageSelected that arrive before initView.
     */
    private fun restoreWorkPageContainer(rebindItems: Boolean = false) {
        mBinding?.let { binding ->
            binding.myWorkRefreshLayout.visible()
            binding.myWorkRefreshLayout.isEnabled = true
            binding.homeInviteRight.visible()
            if (rebindItems && this::workPageAdapter.isInitialized) {
                binding.homeInviteRight.post {
                    val itemCount = workPageAdapter.itemCount
                    if (itemCount > 0) {
                        workPageAdapter.notifyItemRangeChanged(0, itemCount)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the session returns an index inside the current item count, the grid scrolls that
        // item to the top and the container is restored; an index out of range is ignored.
        GlobalSessionManager.getSession<VideoDetailsBean>(sessionId)?.consumePendingRestoreIndex()
            ?.let { index ->
                if (index in 0 until workPageAdapter.itemCount) {
                    mBinding?.homeInviteRight?.scrollToPositionToTop(index)
                    restoreWorkPageContainer(rebindItems = isCoverPageSelected)
                }
            }
        if (isCoverPageSelected) {
            restoreWorkPageContainer(rebindItems = true)
        }
    }

    override fun onCurrent() {
        super.onCurrent()
        if (isCoverPageSelected) {
            restoreWorkPageContainer(rebindItems = true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so the session and its sessionId survive
        // while the fragment's view is recreated.
        GlobalSessionManager.clearSession(sessionId)
    }

    override fun onDestroyView() {
        // A new view gets a new adapter and decoration, and refreshSubTabs does nothing until the
        // binding exists again.
        subTabAdapter = null
        subTabDecorationAdded = false
        super.onDestroyView()
    }


}
