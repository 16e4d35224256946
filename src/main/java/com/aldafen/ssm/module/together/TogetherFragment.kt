/*
 * Hosts a paged invite screen: a ViewPager of child pages with a MagicIndicator tab strip on top,
 * plus either a tappable banner or a search bar depending on the together_my_join argument.
 * initView reads the arguments, picks the tab list, then builds the pager, the indicator bound to
 * it, and the banner or search visibility, in that order, and the later methods work through the
 * binding it stores. Tab taps and swipes move the pager, and each page selection is copied into
 * the activity-scoped HomeShareViewModel. Outside my-join mode, RxBus TogetherActionEvents switch
 * tabs or collapse the banner, whose height and image alpha are driven by one cancellable
 * ValueAnimator.
 */
package com.aldafen.ssm.module.together

import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.TogetherActionEvent
import com.aldafen.ssm.base.event.TogetherSearchActionEvent
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.common.bean.ReCommandRequest
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.databinding.HomeCustomTabItemNewBinding
import com.aldafen.ssm.common.viewmodel.HomeShareViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.together.databinding.TogetherFragmentNewBinding
import com.aldafen.ssm.module.together.vm.TogetherViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.json.JSONObject

/**
 * Automatic screen-view tracking is switched off by the ignore annotation, so the view is tracked
 * by hand in onCurrent instead.
 */
@SensorsDataFragmentTitle(title = "聚一聚")
@SensorsDataIgnoreTrackAppViewScreen
@AndroidEntryPoint
class TogetherFragment : Hilt_TogetherFragment<TogetherFragmentNewBinding, TogetherViewModel>(),
    ScreenAutoTracker {

    /**
     * Holds the running banner animation so the next animateBanner call can cancel it before
     * starting a new one.
     */
    private var bannerAnimator: ValueAnimator? = null
    /**
     * Records the target state rather than the finished state: it flips as soon as an animation
     * starts, so a second tap mid-animation reverses direction.
     */
    private var isBannerExpanded = false

    /**
     * Assigned from mBinding at the start of initView; every method below that touches views
     * depends on that assignment having happened.
     */
    lateinit var binding: TogetherFragmentNewBinding

    companion object {
        /**
         * Default two tabs, used when the menu argument has no children and the screen is not in
         * my-join mode.
         */
        val TAB_TITLE =
            arrayListOf(
                QueryAppMenuResponse(ReCommandRequest.EnumMenuKey.NewInvite.key, ReCommandRequest.EnumMenuKey.NewInvite.desc, 0, arrayListOf()),
                QueryAppMenuResponse(ReCommandRequest.EnumMenuKey.DynamicInvite.key, ReCommandRequest.EnumMenuKey.DynamicInvite.desc, 0, arrayListOf())
            )
    }

    override val mViewModel: TogetherViewModel by viewModels()

    /**
     * Chooses between the banner mode (false) and the search mode (true); read from arguments in
     * initView and checked by initSearchBar, initObserve and the banner setup.
     */
    private var isMyJoin = false
    /**
     * Set by any edit of the search text; refresh only re-posts the keyword while this is true.
     */
    private var needRefresh = false

    var tabList = TAB_TITLE
    /**
     * Scoped to the hosting activity, so other fragments of that activity see the same sub-tab
     * index written in onPageSelected.
     */
    val homeShareViewModel: HomeShareViewModel by activityViewModels()

    override fun createVB(): TogetherFragmentNewBinding =
        TogetherFragmentNewBinding.inflate(layoutInflater)

    override fun TogetherFragmentNewBinding.initView() {
        this@TogetherFragment.binding = mBinding!!
        val favoriteUrl = RouteUrl.WEBVIEW
        // 获取状态栏的高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this@TogetherFragment)
        // 为占位 View 设置动态高度
        context?.let {
            // The spacer fills the status bar plus the 58dp header area; with a 72px status bar
            // and dp_58 resolving to 174px, the spacer is 246px tall.
            vEmptyHeader.layoutParams.height =
                statusBarHeight + it.resources.getDimensionPixelSize(R.dimen.dp_58)
        }

        isMyJoin = arguments?.getBoolean("together_my_join") ?: false
        if (!isMyJoin) {
            // Only the banner mode gets the click-to-expand banner; in my-join mode the banner
            // container is hidden by initSearchBar.
            setupBannerTransitionLogic()
        }

        // The menu arrives as a JSON string argument; a missing or unparsable value leaves
        // menuInfo null, which the safe calls below treat like an empty child list.
        val menuInfo = GsonUtils.get().fromJson(arguments?.getString("together_menu_content"), QueryAppMenuResponse::class.java)
        // Tab choice: non-empty children always win; with none, my-join mode gets a single
        // NewInvite tab under its own title, and any other screen keeps the two default tabs.
        if (menuInfo?.children.isNullOrEmpty()) {
            if (isMyJoin) {
                tabList = arrayListOf(QueryAppMenuResponse(
                    ReCommandRequest.EnumMenuKey.NewInvite.key,
                    "我的聚一聚",
                    0, arrayListOf()
                ))
            }
        } else {
            tabList = menuInfo?.children as ArrayList<QueryAppMenuResponse>
        }
        // The pager must have its adapter before initMagicIndicator binds the indicator to it.
        initViewPager(tabList)
        initMagicIndicator(tabList)
        initSearchBar()
    }


    private fun initSearchBar() {
        // Banner mode shows the spacer and banner, hides the search row and returns without wiring
        // any search listeners.
        if (!isMyJoin) {
            binding.vEmptyHeader.setVisible(true)
            binding.rlSearch.setVisible(false)
            binding.bannerContainer.setVisible(true)
            return
        }
        // In my-join mode the banner, spacer, search row and tab strip are all hidden, leaving
        // only the pager content.
        binding.bannerContainer.setVisible(false)
        binding.vEmptyHeader.setVisible(false)
        binding.rlSearch.setVisible(false)
        binding.magicLayout.setVisible(false)
        binding.etSearch.setTextColor(color(R.color.color_37261B))
        binding.tvSearch.setOnClickListener {
            search(binding.etSearch.text.toString())
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon follows whether the text is empty, and the search button is shown
            // once text exists; either way the keyword is marked as changed for the next refresh.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.imgClear.gone()
                } else {
                    binding.imgClear.visible()
                    binding.tvSearch.setVisible(true)
                }
                needRefresh = true
            }
        })
        binding.imgClear.singleClickListener {
            // Clearing the text goes through afterTextChanged, which hides the clear icon and sets
            // needRefresh.
            binding.etSearch.setText("")
        }


    }


    private fun search(keyword: String) {
        val index = binding.viewPager.currentItem

        // The event carries the pager's current index so subscribers can tell which tab the
        // keyword is meant for.
        RxBus.post(TogetherSearchActionEvent(index, TogetherSearchActionEvent.TYPE_SEARCH, keyword))
    }

    /**
     * Called whenever a tab title becomes selected; it re-sends the current text as a search only
     * after an edit has set needRefresh.
     */
    fun refresh() {
        if (needRefresh)
            search(binding.etSearch.text.toString())
    }

    /**
     * 初始化 MagicIndicator
     *
     * @param tabTitles
     */
    private fun initMagicIndicator(tabTitles: ArrayList<QueryAppMenuResponse>) {
        // 创建 CommonNavigator 对象
        val commonNavigator = CommonNavigator(requireActivity())
        // 关闭自适应模式
        commonNavigator.isAdjustMode = false
        // 设置 CommonNavigator 的适配器
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Must match the pager adapter's page count, since both are built from the same tab
            // list.
            override fun getCount(): Int {
                // 返回标签页数量
                return tabTitles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // 创建 CommonPagerTitleView 对象
                val commonPagerTitleView = CommonPagerTitleView(requireActivity())
                // 加载自定义标签布局，并设置到 commonPagerTitleView 中
                val customView = HomeCustomTabItemNewBinding.inflate(layoutInflater)
                commonPagerTitleView.setContentView(
                    customView.root,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )

                // 设置 tv_title 的文本为标签页的标题
                customView.tvTitle.text = tabTitles[index].value
                // Each tab uses a fixed 14sp centered title inside a wrap-width, full-height
                // content view.
                customView.tvTitle.setTextSize(14f)
                val layoutParams = customView.tvTitle.layoutParams as FrameLayout.LayoutParams
                customView.tvTitle.gravity = Gravity.CENTER
                customView.tvTitle.layoutParams = layoutParams

                // 设置标题的点击事件处理器
                customView.tvTitle.setOnSingleClickListener {
                    // 处理点击事件
                    val markName = when (tabTitles[index].key) {
                        // Only the two known menu keys are tracked; a click on any other tab sends
                        // no analytics event.
                        ReCommandRequest.EnumMenuKey.NewInvite.key -> "QSLS_TAB_CLICK"
                        ReCommandRequest.EnumMenuKey.DynamicInvite.key -> "DOOR_TAB_CLICK"
                        else -> null
                    }
                    markName?.let {
                        SensorsAnalyticsAPI.getInstance().track(it)
                    }
                    // A tap on the already selected tab is still tracked but does not move the
                    // pager.
                    if (binding.viewPager.currentItem == index) {
                        return@setOnSingleClickListener
                    }
                    // 设置 ViewPager 的当前项为点击的位置
                    binding.viewPager.setCurrentItem(index)
                }

                // 设置 commonPagerTitleView 的选中和取消选中状态变化监听器
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // Selection both recolors the title and calls refresh, so switching tabs
                        // can re-post an edited keyword with the new page index.
                        override fun onSelected(index: Int, totalCount: Int) {
                            // 当标签页被选中时的处理逻辑
                            // 设置选中状态下的文本颜色
                            customView.tvTitle.setTextColor(
                                ThemeKtx.getThemeColor(
                                    requireContext(),
                                    R.attr.skin_text_home_shape_tab_selected
                                )
                            )
                            refresh()
                        }

                        // Restores the theme's unselected color so only one title shows the
                        // selected color at a time.
                        override fun onDeselected(index: Int, totalCount: Int) {
                            // 当标签页取消选中时的处理逻辑
                            // 设置取消选中状态下的文本颜色
                            customView.tvTitle.setTextColor(
                                ThemeKtx.getThemeColor(
                                    requireContext(),
                                    R.attr.skin_text_home_shape_tab_unselect
                                )
                            )
                        }

                        // Scroll-progress callbacks are left empty; the colors switch only on full
                        // select and deselect.
                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                            // 当标签页离开时的处理逻辑
                        }

                        // Left empty like onLeave, so titles do not fade between colors while
                        // swiping.
                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                            // 当标签页进入时的处理逻辑
                        }
                    }

                // 返回创建好的 CommonPagerTitleView 对象
                return commonPagerTitleView
            }

            // 可传入自定义的 IPagerIndicator 接口实现类
            override fun getIndicator(context: Context?): IPagerIndicator {
                // 创建 WrapPagerIndicator 对象
                val indicator = WrapPagerIndicator(context)

                // 设置填充颜色、圆角半径、水平填充距离和垂直填充距离等
                indicator.fillColor = ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_bg_home_shape_tab_selected
                )
                // Zero padding keeps the rounded fill the same size as the selected title view.
                indicator.roundRadius = indicator.resources.getDimension(R.dimen.dp_16)
                indicator.setHorizontalPadding(0)
                indicator.setVerticalPadding(0)

                // 返回创建好的 WrapPagerIndicator 对象
                return indicator
            }
        }

        // 将 commonNavigator 设置为 MagicIndicator 的导航器
        binding.magicLayout.navigator = commonNavigator

        // 将 MagicIndicator 与 ViewPager 绑定在一起，以实现指示器和页面的联动效果
        ViewPagerHelper.bind(binding.magicLayout, binding.viewPager)
    }

    /**
     * The adapter receives isMyJoin as well as the tabs, so the same tab key can produce different
     * pages per mode.
     */
    private fun initViewPager(tabTitles: ArrayList<QueryAppMenuResponse>) {
        binding.viewPager.adapter =
            TogetherFragmentPagerAdapter(childFragmentManager, tabTitles, isMyJoin)
        // Only page selection is used; the scroll callbacks are intentionally empty.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Fires for both swipes and tab taps, since taps also go through setCurrentItem.
                homeShareViewModel.updateTogetherSubTabIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * isMyJoin is assigned in initView, so this early return reflects the argument only when
     * initView has run first.
     */
    override fun initObserve() {
        if (isMyJoin) return

        // Only the non-my-join screen listens. ACTION_PUBLISH_NEW selects the tab whose key
        // matches the event, and ACTION_COLLAPSE_BANNER collapses the banner.
        compositeDisposable.add(
            RxBus.toFlowableUI(TogetherActionEvent::class.java).subscribe {
                // Actions other than the two below are ignored.
                when (it.action) {
                    TogetherActionEvent.ACTION_PUBLISH_NEW -> {
                        // With tabs [NewInvite, DynamicInvite] and an event key equal to
                        // DynamicInvite's key, index 1 is selected and the labeled return skips
                        // the fallback; an unmatched key falls through to page 0.
                        tabList.forEachIndexed { index, item ->
                            if (it.key == item.key) {
                                binding.viewPager.currentItem = index
                                return@subscribe
                            }
                        }
                        binding.viewPager.currentItem = 0
                    }

                    TogetherActionEvent.ACTION_COLLAPSE_BANNER -> {
                        collapseBannerIfExpanded()
                    }
                }
            }
        )
    }

    /**
     * 绑定 Banner 点击交互
     */
    private fun setupBannerTransitionLogic() {
        // Each tap toggles between the 114dp collapsed and 300dp expanded heights.
        binding.bannerContainer.setOnClickListener {
            // 触发丝滑的流体动画
            animateBanner(shouldExpand = !isBannerExpanded)
        }
    }

    /**
     * 外部安全折叠
     */
    private fun collapseBannerIfExpanded() {
        // Avoids starting a collapse animation when the banner is already collapsed.
        if (isBannerExpanded) {
            animateBanner(shouldExpand = false)
        }
    }

    /**
     * 核心动画引擎：打通折叠与展开
     */
    private fun animateBanner(shouldExpand: Boolean) {
        val container = binding.bannerContainer
        val imageView = binding.ivExpandedBanner

        // Both heights come from dimension resources, so the pixel values depend on screen
        // density.
        val collapsedHeight = resources.getDimensionPixelSize(R.dimen.dp_114)
        val expandedHeight = resources.getDimensionPixelSize(R.dimen.dp_300)

        // Set before animating so the toggle and collapseBannerIfExpanded see the new target at
        // once.
        isBannerExpanded = shouldExpand

        // Stops an in-flight animation so two listeners never write the container height together.
        bannerAnimator?.cancel()

        // Starts from the container's current height, so a reversal mid-run continues from near
        // where the cancelled animation stopped instead of jumping.
        val startHeight = container.height
        val endHeight = if (shouldExpand) expandedHeight else collapsedHeight

        // Animates a 0 to 1 fraction and maps it onto height and alpha in the listener, so one
        // animator drives both.
        bannerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400L
            interpolator = FastOutSlowInInterpolator()

            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float

                val lp = container.layoutParams
                // Linear interpolation of the height: from 100px to 300px, a fraction of 0.5 gives
                // 100 + 200 * 0.5 = 200px.
                lp.height = (startHeight + (endHeight - startHeight) * fraction).toInt()
                container.layoutParams = lp

                // 图片渐显渐隐优化
                imageView.alpha =
                    if (shouldExpand) minOf(1f, fraction * 2f) else 1f - fraction
            }
            start()
        }
    }


    /**
     * Sends the screen view each time this fragment becomes current, using the URL and properties
     * below.
     */
    override fun onCurrent() {
        super.onCurrent()
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
    }

    /**
     * Screen identifier reported with the manual trackViewScreen call.
     */
    override fun getScreenUrl(): String {
        return "together"
    }

    /**
     * No extra properties are attached to the screen-view event.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject()
    }
}
