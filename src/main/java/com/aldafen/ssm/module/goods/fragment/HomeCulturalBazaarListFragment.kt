/*
 * Shows one category tab's paged list of cultural-bazaar goods, either in normal tab mode or in an
 * activity-list mode chosen by the arguments. The category bean and mode flags are read lazily
 * from the arguments. initView wires the refresh layout, and lazyLoadData asks for the first page.
 * From then on a single collector of the view model's uiState drives the rest: it finishes refresh
 * and load-more, sets the no-more and footer state, submits the list and shows the empty text.
 * Event-bus messages keyed by mViewModel.toString() let the goods details screen request more
 * pages and sync the scroll position back to this list.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.smartScrollToTop
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.mvvm.LoadState
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.constant.EventSyncGoodsPositionToList
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.viewmodel.HomeShareViewModel
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.HomeItemCulturalBazaarAdapter
import com.aldafen.ssm.module.goods.databinding.GoodsCulturalBazaarHistoryListFragmentBinding
import com.aldafen.ssm.module.goods.fragment.notification.NotificationPanelForTraditionalCulture
import com.aldafen.ssm.module.goods.net.bean.UserCategoryItemBean
import com.aldafen.ssm.module.goods.view.TraditionalCultureLinkedScrollCallback
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * 非遗集市列表
 */
@AndroidEntryPoint
class HomeCulturalBazaarListFragment : Hilt_HomeCulturalBazaarListFragment<GoodsCulturalBazaarHistoryListFragmentBinding, TraditionalCultureRecommendViewModel>() {

    /**
     * Parsed from a JSON argument. Its code is sent with every list request and route, and its
     * name and code together pick which panel notifications this tab reacts to.
     */
    private val mTabCategoryBean: UserCategoryItemBean? by lazy {
        GsonUtils.get().fromJson(arguments?.getString("traditional_culture_category_item_content"), UserCategoryItemBean::class.java)
    }
    /**
     * Starts as ALL. initArgs overwrites it in activity mode, and a matching panel notification
     * overwrites it in normal mode.
     */
    var typeRequest: TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType =
        TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.ALL
    private val isActivityListMode: Boolean by lazy {
        arguments?.getBoolean("traditional_culture_activity_list_mode", false) ?: false
    }
    private val activityTabIndex: Int by lazy {
        arguments?.getInt("traditional_culture_activity_tab_index", 0) ?: 0
    }
    /**
     * When true, the footer always shows the end text and canSwitchToNextActivityTab returns
     * false.
     */
    private val isActivityLastTab: Boolean by lazy {
        arguments?.getBoolean("traditional_culture_activity_last_tab", false) ?: false
    }

    /**
     * Scoped to this fragment. Its toString() serves as the key in event-bus messages, so only the
     * list that opened a details page reacts to that page's events.
     */
    override val mViewModel: TraditionalCultureRecommendViewModel by viewModels<TraditionalCultureRecommendViewModel>()

    private val homeShareViewModel: HomeShareViewModel by activityViewModels()


    /**
     * The first callback opens goods details and the second opens the brand story. Both pass the
     * view model key, category code and request type, so the opened page can post events back to
     * this instance.
     */
    private val mAdapter by lazy {
        HomeItemCulturalBazaarAdapter(
            {
                RouterHelper.toGoodsDetails(it, null, mViewModel.toString(), mTabCategoryBean?.code, typeRequest.value)
            },
            {
                RouterHelper.toBrandStory(mViewModel.toString(), it, mTabCategoryBean?.code, typeRequest.value)
            }
        )
    }

    /**
     * Becomes true when a loading phase ends and false when a new one starts, so an empty list
     * counts as a final result only after a load finished.
     */
    private var hasActivityDataSettled = false
    /**
     * Set on the first loading emission. Without it, the initial non-loading empty state would
     * already count as settled.
     */
    private var hasSeenActivityLoading = false

    private var isRegisterNotification = false

    /**
     * initArgs runs before the other setup steps, so typeRequest already holds the activity type
     * when they run. The linked-scroll callback comes from the parent only in normal mode, and
     * only if the parent implements it.
     */
    override fun GoodsCulturalBazaarHistoryListFragmentBinding.initView() {
        refreshLayout.linkedScrollCallback =
            if (isActivityListMode) {
                null
            } else {
                parentFragment as? TraditionalCultureLinkedScrollCallback
            }

        initArgs()
        initEmptyView()
        initRv()
        initRefresh()
        registerNotification()
        initActivityFooter()
    }

    override fun onDestroyView() {
        // Cleared before the view goes away so the refresh layout stops calling into the parent
        // fragment.
        mBinding?.refreshLayout?.linkedScrollCallback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        SensorsAnalyticsAPI.getInstance().track("MARKET_LIST_EXPOSE")
    }

    /**
     * Returns true when the list cannot scroll further up, and also when the binding is null,
     * because null != true.
     */
    fun isListAtTop(): Boolean = mBinding?.recycler?.canScrollVertically(-1) != true

    fun isListEmpty(): Boolean = mAdapter.itemCount == 0

    override fun initRequestData() {
        super.initRequestData()
    }

    override fun createVB(): GoodsCulturalBazaarHistoryListFragmentBinding {
        return GoodsCulturalBazaarHistoryListFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Requests the first page and the dictionary list. autoRefreshAnimationOnly only plays the
     * header animation; the uiState collector finishes it.
     */
    override fun lazyLoadData() {

        mViewModel.getRecommendListInit(mTabCategoryBean?.code, typeRequest)
        mViewModel.getDictList()
        mBinding?.refreshLayout?.autoRefreshAnimationOnly()
    }

    private fun initRefresh() {
        mBinding?.refreshLayout?.apply {
            setOnRefreshListener {
                getRecommendListInit()
            }
            setOnLoadMoreListener {
                // Once the current activity tab has settled at its end, load-more is closed at
                // once without a request.
                if (isActivityListMode && isCurrentActivityTabSettledEnd()) {
                    finishLoadMore()
                } else {
                    mViewModel.getRecommendListLoadMore(mTabCategoryBean?.code, typeRequest)
                }
            }
        }
    }

    private fun initArgs() {
        if (isActivityListMode.not()) return
        // A missing argument defaults to the FLASH_SALE value. A stored value that matches no enum
        // entry also falls back to FLASH_SALE.
        val requestTypeValue = arguments?.getInt(
            "traditional_culture_activity_type",
            TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.FLASH_SALE.value
        )
        typeRequest = TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.values()
            .firstOrNull { requestTypeValue != null && it.value == requestTypeValue }
            ?: TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.FLASH_SALE
    }

    private fun initEmptyView() {
        if (isActivityListMode) return
        // In normal mode the empty text loses its drawables; activity mode keeps the ones from the
        // layout.
        mBinding?.tvNoData?.setCompoundDrawables(null, null, null, null)
    }

    private fun initRv() {
        mAdapter.mViewModel = mViewModel
        mBinding?.recycler?.apply {
            adapter = mAdapter
            // Without an item animator, each submitList update redraws rows without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Re-enables load-more and clears no-more before the request, because the collector may have
     * disabled load-more on an empty last tab or marked no-more.
     */
    fun getRecommendListInit() {
        mBinding?.refreshLayout?.setEnableLoadMore(true)
        mBinding?.refreshLayout?.resetNoMoreData()
        mViewModel.getRecommendListInit(mTabCategoryBean?.code, typeRequest)
    }

    private fun registerNotification() {
        if (isActivityListMode) return
        // Guards against a second collector if initView runs again.
        if (isRegisterNotification) {
            return
        }
        lifecycleScope.launch {
            NotificationPanelForTraditionalCulture.getInstance().notification.collect {
                // Only a notification whose category matches both name and code switches this
                // tab's request type and reloads from the first page.
                if (mTabCategoryBean?.name == it.first.name && mTabCategoryBean?.code == it.first.code) {
                    typeRequest = it.second
                    val categoryCode = mTabCategoryBean?.code ?: ""
                    mViewModel.switchCategory(categoryCode, typeRequest.value)
                    getRecommendListInit()
                }
            }
        }
        isRegisterNotification = true
    }

    private fun initActivityFooter() {
        if (isActivityListMode.not()) return
        updateActivityFooterNoMoreText()
        // 松手后满足条件则切换到下一个活动 tab
        mBinding?.refreshFooter?.onNoMoreReleased = {
            if (canSwitchToNextActivityTab()) {
                notifySwitchToNextActivityTab()
            }
        }
    }

    /**
     * More than 4 items on a non-last tab shows the continue text; otherwise it shows the end
     * text. For example, 3 items gives end and 5 items gives continue.
     */
    fun updateActivityFooterNoMoreText(listSize: Int = mViewModel.uiState.value.list.size) {
        if (isActivityListMode.not()) return
        val noMoreTextRes = if (isActivityLastTab || listSize <= 4) {
            R.string.goods_activity_list_no_more_end
        } else {
            R.string.goods_activity_list_no_more_continue
        }
        mBinding?.refreshFooter?.noMoreText = getString(noMoreTextRes)
    }

    fun canSwitchToNextActivityTab(): Boolean {
        // Switching is offered only in activity mode on a non-last tab that is not loading, holds
        // more than 4 items and has settled at its end.
        if (isActivityListMode.not() || isActivityLastTab) return false
        val uiState = mViewModel.uiState.value
        return uiState.isLoading.not() && uiState.list.size > 4 && isCurrentActivityTabSettledEnd()
    }

    fun isCurrentActivityTabSettledEnd(): Boolean {
        val uiState = mViewModel.uiState.value
        // The end counts as reached when the view model reports NoMore, or when a finished load
        // returned an empty list.
        return uiState.loadMoreState == LoadState.NoMore || (hasActivityDataSettled && uiState.list.isEmpty())
    }

    fun isLastActivityTabEmptySettled(): Boolean {
        val uiState = mViewModel.uiState.value
        return isActivityListMode && isActivityLastTab && hasActivityDataSettled && uiState.list.isEmpty()
    }

    private fun notifySwitchToNextActivityTab() {
        // The footer's release state is reset and the footer closed before posting this tab's
        // index, so it does not stay pulled open after the switch.
        mBinding?.refreshFooter?.resetReleaseState()
        mBinding?.refreshLayout?.closeHeaderOrFooter()
        LiveEventBus.get<Int>("traditional_culture_activity_list_next_tab")
            .post(activityTabIndex)
    }

    override fun initObserve() {
        super.initObserve()
        // 监听首页回到顶部的事件
        lifecycleScope.launch {
            // Scroll-to-top events are handled only while this fragment is resumed and isCurrent()
            // holds.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                homeShareViewModel.homeScrollToTopEvent.collect {
                    if (isCurrent()) {
                        mBinding?.recycler?.smartScrollToTop(3, 6)
                    }
                }
            }
        }
        // UI 状态收集
        val categoryCode = mTabCategoryBean?.code ?: ""
        // Tells the view model the category and type before its state starts being collected.
        mViewModel.switchCategory(categoryCode, typeRequest.value)
        lifecycleScope.launch {
            mViewModel.uiState.collect { uiState ->
                if (isActivityListMode) {
                    // The loading flags are updated first, so the checks later in this same
                    // emission see the current settled state.
                    if (uiState.isLoading) {
                        hasSeenActivityLoading = true
                        hasActivityDataSettled = false
                    } else if (hasSeenActivityLoading) {
                        hasActivityDataSettled = true
                    }
                    updateActivityFooterNoMoreText(uiState.list.size)
                }
                val isEmptyLastActivityTab = isLastActivityTabEmptySettled()
                // 处理刷新状态
                if (uiState.refreshState != LoadState.Loading) {
                    mBinding?.refreshLayout?.finishRefresh()
                    mBinding?.refreshLayout?.finishLoadMore()
                }

                // On an empty, settled last tab, load-more is turned off and tab switching
                // disabled, so the footer stays hidden.
                if (isEmptyLastActivityTab) {
                    mBinding?.refreshFooter?.canSwitchTab = false
                    mBinding?.refreshFooter?.resetReleaseState()
                    mBinding?.refreshLayout?.closeHeaderOrFooter()
                    mBinding?.refreshLayout?.setEnableLoadMore(false)
                    mBinding?.refreshLayout?.resetNoMoreData()
                } else {
                    mBinding?.refreshLayout?.setEnableLoadMore(true)
                    // 处理是否有更多数据
                    if (uiState.loadMoreState == LoadState.NoMore || (isActivityListMode && isCurrentActivityTabSettledEnd())) {
                        mBinding?.refreshLayout?.setNoMoreData(true)
                    } else {
                        mBinding?.refreshLayout?.resetNoMoreData()
                    }
                    mBinding?.refreshFooter?.canSwitchTab = canSwitchToNextActivityTab()
                }
                mAdapter.submitList(uiState.list)
                if (uiState.list.isEmpty()) {
                    // The empty text differs by mode; the list is submitted first either way.
                    mBinding?.tvNoData?.text = getString(
                        if (isActivityListMode) {
                            R.string.goods_activity_list_empty
                        } else {
                            com.aldafen.ssm.common.R.string.text_no_data_more
                        }
                    )
                    mBinding?.tvNoData?.visible()
                } else {
                    mBinding?.tvNoData?.gone()
                }
            }
        }

        LiveEventBus.get<String>("goods_details_trigger_list_load_more").observe(this) {
            // Only the list whose view model key matches loads more. flag keeps the key until the
            // position sync arrives.
            if (it == mViewModel.toString()) {
                flag = it
                val categoryCode = mTabCategoryBean?.code ?: ""
                mViewModel.getRecommendListLoadMore(categoryCode, typeRequest)
                LogUtils.d("收到加载更多数据的事件，是否请求加载更多=${it == mViewModel.toString()}")
            }
        }
        LiveEventBus.get<EventSyncGoodsPositionToList>("goods_details_sync_position_to_list").observe(this) {
            if (it.key == mViewModel.toString()) {
                // Uses the explicit position if one is sent, otherwise looks the goods up by id
                // and activity id. It scrolls only when the position is inside the current list.
                val position = it.position ?: mAdapter.findGoodsPosition(it.goodsId, it.activityId)
                if (position < mAdapter.currentList.size) {
                    mBinding?.recycler?.scrollToPosition(position)
                }
                LogUtils.d("收到同步位置的事件，已同步到位置 position=$position")
                flag = null
            }
        }
    }

    /**
     * Holds the key of the last load-more requested from the details page; the position sync event
     * clears it.
     */
    private var flag: String? = null
}
