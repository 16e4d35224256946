/*
 * Hosts the traditional-culture home tab: a category TabLayout over a ViewPager of list pages, a
 * collapsible activity-entry strip and banner, and a floating countdown window for the top bidding
 * auction. Through the linked-scroll callback, upward drags first collapse the entry layout and
 * then, after a fixed extra distance, the banner; downward drags re-expand the entry only while
 * the current list is at its top. Category data from the view model rebuilds the tab list, pager
 * adapter and tab views, and tab positions index straight into tabStrings. Each auction response
 * restarts a one-second main-thread countdown that decrements the response in place, redraws the
 * float window and requeries when it reaches zero.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.TraditionalCultureFragmentPagerAdapter
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentTraditionalCultureBinding
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentTraditionalCultureFloatWindowAuctionBinding
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentTraditionalCultureTabBinding
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentTraditionalCultureTabPopuBinding
import com.aldafen.ssm.module.goods.fragment.notification.NotificationPanelForTraditionalCulture
import com.aldafen.ssm.module.goods.net.bean.BiddingAuctionResponse
import com.aldafen.ssm.module.goods.net.bean.ResponseWrapper
import com.aldafen.ssm.module.goods.net.bean.UserCategoryBean
import com.aldafen.ssm.module.goods.net.bean.UserCategoryItemBean
import com.aldafen.ssm.module.goods.util.FloatWindowHelper
import com.aldafen.ssm.module.goods.util.secondsToDetailedTime
import com.aldafen.ssm.module.goods.view.TraditionalCultureLinkedScrollCallback
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.min

@SensorsDataFragmentTitle(title = "传统文化")
@AndroidEntryPoint
class HomeTraditionalCultureFragment : Hilt_HomeTraditionalCultureFragment<GoodsFragmentTraditionalCultureBinding, GoodsViewModel>(),
    TraditionalCultureLinkedScrollCallback {
    /**
     * Rebuilt on every category update; isCurrentListAtTop and syncActivityEntryWithTargetPage
     * read page fragments through it and fall back when it is still null.
     */
    private var traditionalCulturePagerAdapter: TraditionalCultureFragmentPagerAdapter? = null
    override val mViewModel: GoodsViewModel by viewModels()

    /**
     * Holds the non-null view binding copied in initView, so every later method depends on
     * initView having run first.
     */
    private lateinit var binding: GoodsFragmentTraditionalCultureBinding

    override fun createVB(): GoodsFragmentTraditionalCultureBinding =
        GoodsFragmentTraditionalCultureBinding.inflate(layoutInflater)

    // 抗拍需要以服务端返回为准
    private var mAntiBiddingIsShow = false
    /**
     * Upward drag distance counted toward collapsing the banner once the entry layout is fully
     * collapsed; it is reset to 0 on touch start and end, on a banner tap, on any downward drag,
     * and after each collapse.
     */
    private var pendingBannerCollapseDistance = 0

    /**
     * Lazy because resources can only be read once the fragment is attached; the value is the
     * pixel size of the dp_80 dimension.
     */
    private val bannerCollapseTriggerDistance by lazy {
        resources.getDimensionPixelSize(R.dimen.dp_80)
    }

    /**
     * Created on first use by initFloatWindowAuction and reused afterwards; it is hidden with
     * gone() rather than removed.
     */
    private var floatWindowAuction: View? = null
    /**
     * Refreshes the auction when this page becomes current; if the fragment is not added, only the
     * existing float window is hidden.
     */
    override fun onCurrent() {
        super.onCurrent()
        if (isAdded) {
            mViewModel.queryTopOneBiddingAuction()
            updateFloatWindowAuction()
        } else {
            floatWindowAuction?.gone()
        }
    }

    /**
     * Returns null when the fragment has no activity or the helper returns null, and in that case
     * updateFloatWindowAuction tries again on its next call.
     */
    private fun initFloatWindowAuction(): View? {
        activity?.let {
            floatWindowAuction =
                FloatWindowHelper.create(it, R.layout.goods_fragment_traditional_culture_float_window_auction, lifecycle)
                    ?.also { auctionView ->
                        auctionView.singleClickListener {
                            // The response is read at click time, so a tap acts on whatever the
                            // latest query or countdown left in the view model.
                            val biddingData = mViewModel.biddingAuctionResponse.value?.data
                            if (biddingData != null) {
                                // Several running auctions open the auction web page on its tab
                                // index 1; exactly one opens that goods detail page directly.
                                if (biddingData.biddingSize > 1) {
                                    ARouter.getInstance()
                                        .build("/module_home/BrowserActivity")
                                        .withString("url", RouteUrl.WEBVIEW.auction + "?tabIndex=1")
                                        .withString("key_web_show_nav", "0")
                                        .withString("key_web_show_screen", "1")
                                        .navigation()
                                } else {
                                    RouterHelper.toGoodsDetail(biddingData.goodsId.toInt(), biddingData.activityId.toInt())
                                }
                            }
                        }
                    }
        }
        return floatWindowAuction
    }

    override fun onResume() {
        super.onResume()
        // Guests skip the auction query, so a signed-out user never triggers the float window from
        // here.
        val notLogin = SpManager.isNotLogin()
        if (!notLogin) {
            mViewModel.queryTopOneBiddingAuction()
            updateFloatWindowAuction()
        }
        L.e("tabList--->>>HomeTraditionalCultureFragment------setUserVisibleHint--->onResume------isNotLogin=$notLogin")
    }

    /**
     * Index 0 is always the "all" item and the rest follow the user's selected categories, so a
     * tab position is also an index into this list.
     */
    private val tabStrings = arrayListOf<UserCategoryItemBean>()

    /**
     * Kept so initMagicIndicator can remove the previous listener before adding a new one; without
     * that, each category rebuild would stack another listener.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private val countDownHandler = Handler(Looper.getMainLooper())
    /**
     * Each tick lowers endTimeSecond on the shared response object by one and posts itself again;
     * if data is null the chain stops, and at 0 it re-queries instead of reposting.
     */
    private val countDownRunnable = object : Runnable {
        override fun run() {
            mViewModel.biddingAuctionResponse.value?.data?.let {
                if (it.endTimeSecond > 0) {
                    it.endTimeSecond--
                    countDownHandler.postDelayed(this, 1000L)
                    updateFloatWindowAuction()
                } else {
                    mViewModel.queryTopOneBiddingAuction()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the pending tick so the runnable does not keep running against a destroyed
        // fragment.
        countDownHandler.removeCallbacks(countDownRunnable)
    }

    override fun GoodsFragmentTraditionalCultureBinding.initView() {
        binding = mBinding!!
        // The empty header spans the dp_58 bar plus the status bar height, so content starts below
        // the immersive status bar.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this@HomeTraditionalCultureFragment)
        context?.let {
            emptyHeader.layoutParams.height = it.resources.getDimensionPixelSize(R.dimen.dp_58) + statusBarHeight
        }
        binding.btnAdd.singleClickListener {
            // The editor receives the current category list serialized to JSON through the route
            // extra.
            val jsonStr = GsonUtils.get().toJson(mViewModel.userCategoryListBean.value)
            ARouter.getInstance().build("/module_traditional_culture/TraditionalCultureCustomEditActivity")
                .withString("traditional_culture_bean", jsonStr).navigation()
        }
        binding.bannerContainer.singleClickListener {
            pendingBannerCollapseDistance = 0
            binding.bannerContainer.toggle()
        }
        // The sync is posted so it runs after the page switch has been processed and the target
        // page's fragment can be looked up.
        binding.pageContainer.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.pageContainer.post {
                    syncActivityEntryWithTargetPage(position)
                }
            }
        })
        initActivityEntryClick()
    }

    override fun onLinkedScrollTouchStart() {
        pendingBannerCollapseDistance = 0
    }

    /**
     * Positive dy is an upward drag and negative dy a downward one; the return value is the part
     * of dy this fragment consumed.
     */
    override fun consumeLinkedScroll(dy: Int): Int = when {
        dy > 0 -> consumeLinkedScrollUp(dy)
        dy < 0 -> consumeLinkedScrollDown(dy)
        else -> 0
    }

    override fun canConsumeLinkedScroll(dy: Int): Boolean = when {
        dy > 0 -> {
            // && binds tighter than ||, so upward drags are claimed while the entry can still
            // collapse, or once it is collapsed if the banner is expanded and not animating.
            !binding.activityEntryLayout.isFullyCollapsed ||
                binding.activityEntryLayout.isFullyCollapsed &&
                binding.bannerContainer.isExpanded &&
                !binding.bannerContainer.isAnimating
        }

        dy < 0 -> {
            !binding.activityEntryLayout.isFullyExpanded && isCurrentListAtTop()
        }

        else -> false
    }

    override fun onLinkedScrollTouchEnd() {
        pendingBannerCollapseDistance = 0
    }

    /**
     * Only the entry layout's consumption is returned; distance spent on the banner is only
     * counted, not reported as consumed.
     */
    private fun consumeLinkedScrollUp(dy: Int): Int {
        val consumed = binding.activityEntryLayout.consumeCollapse(dy)
        val remainDistance = dy - consumed
        // A partial collapse means the banner phase has not started, so any earlier count is
        // discarded.
        if (consumed > 0 && !binding.activityEntryLayout.isFullyCollapsed) {
            pendingBannerCollapseDistance = 0
        }
        if (remainDistance > 0 &&
            binding.activityEntryLayout.isFullyCollapsed &&
            binding.bannerContainer.isExpanded &&
            !binding.bannerContainer.isAnimating
        ) {
            val triggerDistance = bannerCollapseTriggerDistance.coerceAtLeast(0)
            if (triggerDistance == 0) {
                binding.bannerContainer.setExpanded(false, true)
            } else {
                // Example with a trigger of 200 px: pending 150 and remainDistance 80 give need
                // 50, so 50 is added, pending reaches 200, the banner collapses with animation and
                // the count resets.
                val needConsumeDistance =
                    (triggerDistance - pendingBannerCollapseDistance).coerceAtLeast(0)
                val availableDistance = min(remainDistance, needConsumeDistance)
                pendingBannerCollapseDistance += availableDistance
                if (pendingBannerCollapseDistance >= triggerDistance) {
                    binding.bannerContainer.setExpanded(false, true)
                    pendingBannerCollapseDistance = 0
                }
            }
        }
        return consumed
    }

    /**
     * Negative dy is sent to consumeExpand as a positive amount and negated back, e.g. dy -30 with
     * 20 expanded returns -20.
     */
    private fun consumeLinkedScrollDown(dy: Int): Int {
        pendingBannerCollapseDistance = 0
        if (!isCurrentListAtTop()) return 0
        return -binding.activityEntryLayout.consumeExpand(-dy)
    }

    private fun isCurrentListAtTop(): Boolean {
        val currentFragment =
            traditionalCulturePagerAdapter?.getRegisteredFragment(binding.pageContainer.currentItem)
        // A missing page or a page of another type counts as being at the top, which lets downward
        // drags expand the entry.
        return (currentFragment as? HomeCulturalBazaarListFragment)?.isListAtTop() ?: true
    }

    private fun syncActivityEntryWithTargetPage(position: Int) {
        // A fully collapsed entry needs nothing; otherwise a target list that is scrolled down
        // collapses it without animation.
        if (binding.activityEntryLayout.isFullyCollapsed) {
            return
        }
        val currentListFragment =
            traditionalCulturePagerAdapter?.getRegisteredFragment(position) as? HomeCulturalBazaarListFragment
        if (currentListFragment != null && !currentListFragment.isListAtTop()) {
            // 默认态且目标页非顶部时立即收口
            binding.activityEntryLayout.collapseImmediately()
        }
    }

    private fun initActivityEntryClick() {
        binding.layoutFlashSaleEntry.singleClickListener {
            toActivityList(TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.FLASH_SALE)
        }
        binding.layoutSegmentedTimingEntry.singleClickListener {
            toActivityList(TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.SEGMENTED_TIMING)
        }
        binding.layoutDutchStyleEntry.singleClickListener {
            toActivityList(TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.DUTCH_STYLE)
        }
        binding.layoutAuctionEntry.singleClickListener {
            toActivityList(TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.AUCTION_GOODS)
        }
        // 防止 1 秒内重复点击
        var hasClick = false
        var lastClickTime = 0L
        binding.layoutAntiBiddingEntry.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (hasClick && elapsedRealtime - lastClickTime < 1000L) {
                return@setOnClickListener
            }
            hasClick = true
            lastClickTime = elapsedRealtime
            // The checks run in order: guests get a login event, users without a bound phone go to
            // phone binding, and only then the anti-bidding page opens.
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@setOnClickListener
            }
            if (!SpManager.isBoundPhoneNumber()) {
                aRouterJump("/module_login/BindPhoneNumberActivity")
                return@setOnClickListener
            }
            aRouterJump("/module_goods/AntiBiddingActivity")
        }
    }

    private fun toActivityList(type: TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType) {
        // selectedTabPosition is -1 when no tab is selected, and getOrNull then falls back to the
        // shared "all" item.
        val category = tabStrings.getOrNull(binding.magicLayout.selectedTabPosition)
        val target = category ?: UserCategoryItemBean.instanceItemAll
        ARouter.getInstance()
            .build("/module_goods/TraditionalCultureActivityListActivity")
            .withString(
                "traditional_culture_category_item_content",
                GsonUtils.get().toJson(target),
            )
            .withInt("traditional_culture_activity_type", type.value)
            .navigation()
    }

    override fun initRequestData() {
        super.initRequestData()
    }

    /**
     * Runs the three requests the page needs on first load: categories, the top auction, and the
     * anti-bidding switch.
     */
    override fun lazyLoadData() {
        mViewModel.getUserCategoryList()
        mViewModel.queryTopOneBiddingAuction()
        mViewModel.queryOne(
            "new_show_reverseauction",
            "default"
        ) { it -> mAntiBiddingIsShow = it == "1" }
    }

    override fun initObserve() {
        super.initObserve()
        // Each non-null category list rebuilds the pager and tabs through binUserCategory.
        mViewModel.userCategoryListBean.observe(this@HomeTraditionalCultureFragment) {
            if (it != null) {
                binUserCategory(it)
            }
        }
        mViewModel.biddingAuctionResponse.observe(this@HomeTraditionalCultureFragment) {
            if (it != null) {
                bindBiddingAuctionResponse(it)
            }
        }
        // 传统文化Tab被修改后，更新分类列表
        LiveEventBus.get<UserCategoryBean>("traditional_culture_bean_change")
            .observe(this@HomeTraditionalCultureFragment) {
                LogUtils.d("收到修改传统文化Tab的消息：$it")
                // The event payload becomes the view model's new category list.
                mViewModel.updateUserCategoryList(it!!)
            }
        LiveEventBus.get<Boolean>("event_key_user_visible_hint")
            .observe(this@HomeTraditionalCultureFragment) {
                // true redraws the float window from the current response; false hides it.
                if (it!!) {
                    updateFloatWindowAuction()
                    floatWindowAuction
                    L.e("tabList--->>>HomeTraditionalCultureFragment------setUserVisibleHint--->observe---show")
                } else {
                    floatWindowAuction?.gone()
                    L.e("tabList--->>>HomeTraditionalCultureFragment------setUserVisibleHint--->observe---dismiss")
                }
            }
    }

    private fun bindBiddingAuctionResponse(biddingAuctionResponse: ResponseWrapper<BiddingAuctionResponse>) {
        L.e("tabList--->>>HomeTraditionalCultureFragment------setUserVisibleHint--->bindBiddingAuctionResponse---$biddingAuctionResponse")
        // Removing before posting keeps a single countdown chain, so repeated responses do not
        // speed up the ticks.
        countDownHandler.removeCallbacks(countDownRunnable)
        countDownHandler.post(countDownRunnable)
        updateFloatWindowAuction(biddingAuctionResponse)
    }

    private fun updateFloatWindowAuction() {
        updateFloatWindowAuction(mViewModel.biddingAuctionResponse.value)
    }

    /**
     * A null response or null data hides the window; otherwise the window is created if needed and
     * drawn only while this page is current and the parent fragment is visible.
     */
    private fun updateFloatWindowAuction(biddingAuctionResponse: ResponseWrapper<BiddingAuctionResponse>?) {
        val biddingAuction = biddingAuctionResponse?.data
        if (biddingAuction == null) {
            floatWindowAuction?.gone()
            return
        }
        if (floatWindowAuction == null) {
            floatWindowAuction = initFloatWindowAuction()
        }

        // 只需要判断当前是不是current，以及parentFragment是否可见
        if (floatWindowAuction != null && this.isCurrent()) {

            if (parentFragment?.isVisible != true) {
                return
            }

            val fwa = floatWindowAuction!!
            // The helper attaches the view the first time; later calls only make it visible again.
            if (!fwa.isAttachedToWindow) {
                FloatWindowHelper.show(fwa)
            }
            fwa.visible()
            val windowBinding = GoodsFragmentTraditionalCultureFloatWindowAuctionBinding.bind(fwa)
            // The count badge appears only for more than one auction, matching the click behaviour
            // that opens the auction list in that case.
            if (biddingAuction.biddingSize > 1) {
                windowBinding.tvAuctionCount.visible()
            } else {
                windowBinding.tvAuctionCount.gone()
            }
            windowBinding.tvAuctionCount.text = biddingAuction.biddingSize.toString()

            // Hours, minutes and seconds are shown as two-digit fields, and whole days go into a
            // separate "+N" label that is hidden when days is 0.
            val timeUnits = secondsToDetailedTime(biddingAuction.endTimeSecond)
            windowBinding.tvCountDown.text =
                String.format("%02d:%02d:%02d", timeUnits.hours, timeUnits.minutes, timeUnits.seconds)
            if (timeUnits.days > 0) {
                windowBinding.tvDaysRemaining.visible()
            } else {
                windowBinding.tvDaysRemaining.gone()
            }
            windowBinding.tvDaysRemaining.text = "+" + timeUnits.days


        }
    }

    /**
     * 绑定 用户最新的列表数据
     */
    fun binUserCategory(userCategoryBean: UserCategoryBean) {
        // The list is refilled in place, so the tab listener's getCategoryItem, which holds this
        // same list, sees the new entries.
        tabStrings.clear()
        tabStrings.add(UserCategoryItemBean.instanceItemAll)
        tabStrings.addAll(userCategoryBean.selectedList)
        traditionalCulturePagerAdapter = TraditionalCultureFragmentPagerAdapter(childFragmentManager, tabStrings)
        binding.pageContainer.adapter = traditionalCulturePagerAdapter
        // setupWithViewPager creates one tab per adapter page, which initMagicIndicator relies on
        // when it indexes tabStrings by tab position.
        binding.magicLayout.setupWithViewPager(binding.pageContainer)
        binding.pageContainer.post {
            syncActivityEntryWithTargetPage(binding.pageContainer.currentItem)
        }

        // 初始化Tab
        initMagicIndicator(tabStrings)
    }

    private fun initMagicIndicator(tabStrings: ArrayList<UserCategoryItemBean>) {
        // Scrollable mode lets a long category list overflow horizontally instead of squeezing the
        // tabs.
        binding.magicLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // 为每个Tab设置自定义视图
        repeat(binding.magicLayout.tabCount) {
            val bindingTab = GoodsFragmentTraditionalCultureTabBinding.inflate(layoutInflater)
            val tabName = tabStrings[it].name
            bindingTab.tv.text = tabName
            binding.magicLayout.getTabAt(it)?.customView = bindingTab.root
        }
        tabSelectedListener?.let { binding.magicLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            private fun getMsg(tab: TabLayout.Tab?): String? {
                val categoryItem = getCategoryItem(tab)
                return categoryItem?.name
            }

            // Maps a tab to its category by position; a null tab gives null.
            private fun getCategoryItem(tab: TabLayout.Tab?): UserCategoryItemBean? {
                var categoryItem: UserCategoryItemBean? = null
                tab?.let { tab1 ->
                    val position = tab1.position
                    categoryItem = tabStrings[position]
                }
                return categoryItem
            }

            // Selection and reselection both send the category code to analytics; no event is sent
            // when the code is null.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val categoryItem = getCategoryItem(tab)
                categoryItem?.code?.let {
                    SensorsAnalyticsAPI.getInstance().track("PRODUCT_LIST_TAB_CLICK", it)
                }
            }

            // If the popup had changed the tab label to an activity type, leaving the tab restores
            // the category name and resets that category to type ALL.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

                tab?.view?.let { tabView ->
                    val categoryItem = getCategoryItem(tab)
                    val tv_view = tabView.findViewById<TextView>(R.id.tv)
                    // 如果当前的选项和原来显示的文字不一致
                    val equals = TextUtils.equals(tv_view.text, categoryItem?.name)
                    if (!equals) {

                        L.e("tabList--->>>HomeTraditionalCultureFragment---magicLayout------onTabUnselected---${categoryItem?.name}--->当前选项正在重新加载")

                        tv_view.text = categoryItem?.name

                        // 让UI重新布局
                        binding.magicLayout.post {
                            binding.magicLayout.requestLayout()
                            val selectedTabPosition = binding.magicLayout.selectedTabPosition
                            if (selectedTabPosition != -1) {
                                binding.magicLayout.setScrollPosition(selectedTabPosition, 0f, true)
                            }
                        }
                        categoryItem?.let {
                            notifySelect(
                                it,
                                TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.ALL
                            )
                        }
                    } else {
                        L.e("tabList--->>>HomeTraditionalCultureFragment---magicLayout------onTabUnselected---${categoryItem?.name}--->当前处于默认选项，不需要重新加载")
                    }
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                val categoryItem = getCategoryItem(tab)
                categoryItem?.code?.let {
                    SensorsAnalyticsAPI.getInstance().track("PRODUCT_LIST_TAB_CLICK", it)
                }
            }
        }
        tabSelectedListener?.let { binding.magicLayout.addOnTabSelectedListener(it) }
    }

    /**
     * 显示 PopupWindow
     */
    private fun showPopu(view: View, userCategoryItemBean: UserCategoryItemBean?) {
        val bindingPopu = GoodsFragmentTraditionalCultureTabPopuBinding.inflate(layoutInflater)
        bindingPopu.tvItem1.text = userCategoryItemBean?.name


        // The final true makes the popup focusable.
        val popupWindow = PopupWindow(
            bindingPopu.root,
            ViewGroup.LayoutParams.WRAP_CONTENT, // 弹窗的宽度
            ViewGroup.LayoutParams.WRAP_CONTENT, // 弹窗的高度
            true
        )
        // 抗拍
        bindingPopu.tvItem4.visibility = if (mAntiBiddingIsShow) View.VISIBLE else View.GONE
        bindingPopu.vSplitLine.visibility = if (mAntiBiddingIsShow) View.VISIBLE else View.GONE
        // Categories other than the literal "全部" get the second arrow and background and the
        // theme's main text colour on every item.
        if (!TextUtils.equals("全部", userCategoryItemBean?.name)) {
            bindingPopu.ivArrowUp.setImageResource(R.drawable.goods_shape_arrow_up_2)
            bindingPopu.layoutMenu.setBackgroundResource(R.drawable.shape_tab_indicator_popu_bg2)
            // 设置颜色变化
            ThemeKtx.getThemeColor(view.context, R.attr.skin_text_theme_main).apply {
                bindingPopu.tvItem1.setTextColor(this)
                bindingPopu.tvItem2.setTextColor(this)
                bindingPopu.tvItem3.setTextColor(this)
                bindingPopu.tvItem4.setTextColor(this)
                bindingPopu.tvItem5.setTextColor(this)
                bindingPopu.tvItem6.setTextColor(this)
            }
        }
        // Without a category, the items get no click handling.
        if (null != userCategoryItemBean) {
            setPopuItemClick(view, bindingPopu, popupWindow, userCategoryItemBean)
        }

        // 获取弹窗的宽度和高度
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        popupWindow.contentView.measure(widthMeasureSpec, heightMeasureSpec)
        // 在单击位置下方显示弹窗
        PopupWindowCompat.showAsDropDown(
            popupWindow, view, (view.width - popupWindow.contentView.measuredWidth) / 2, 0, 17
        )
    }

    private fun setPopuItemClick(
        view: View,
        bindingPopu: GoodsFragmentTraditionalCultureTabPopuBinding,
        popupWindow: PopupWindow,
        userCategoryItemBean: UserCategoryItemBean
    ) {
        // The anchor is the tab's custom view, whose text field shows the chosen filter.
        val view_tab_tab = view.findViewById<TextView>(R.id.tv)

        val listener: (View) -> Unit = {
            view_tab_tab.text = if (it.id == R.id.tv_item1) userCategoryItemBean.name else (it as TextView).text
            val type = when (it.id) {
                R.id.tv_item1 -> TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.ALL
                R.id.tv_item2 -> TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.FLASH_SALE
                R.id.tv_item3 -> TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.DUTCH_STYLE
                R.id.tv_item5 -> TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.SEGMENTED_TIMING
                R.id.tv_item6 -> TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.AUCTION_GOODS
                else -> TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.ALL
            }
            notifySelect(userCategoryItemBean, type)
            // 点击之后，取消弹窗显示
            popupWindow.dismiss()
        }
        bindingPopu.tvItem1.singleClickListener(listener)
        bindingPopu.tvItem2.singleClickListener(listener)
        bindingPopu.tvItem3.singleClickListener(listener)
        bindingPopu.tvItem5.singleClickListener(listener)
        bindingPopu.tvItem6.singleClickListener(listener)
        // The anti-bidding item gets a click handler only when the server switch is on, with the
        // same one-second guard and login and phone checks as the entry strip.
        if (mAntiBiddingIsShow) {
            // 防止 1 秒内重复点击
            var hasClick = false
            var lastClickTime = 0L
            bindingPopu.tvItem4.setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (hasClick && elapsedRealtime - lastClickTime < 1000L) {
                    return@setOnClickListener
                }
                hasClick = true
                lastClickTime = elapsedRealtime
                if (!isLogin()) {
                    sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                    return@setOnClickListener
                }
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                    return@setOnClickListener
                }
                aRouterJump("/module_goods/AntiBiddingActivity")
                // 点击之后，取消弹窗显示
                popupWindow.dismiss()
            }
        }
    }

    /**
     * emit is a suspending call, so it runs in a coroutine tied to the fragment's lifecycle;
     * receivers get the category paired with the request type.
     */
    fun notifySelect(item: UserCategoryItemBean, type: TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType) {
        lifecycleScope.launch {
            NotificationPanelForTraditionalCulture.getInstance().notification.emit(item to type)
        }
    }
}
