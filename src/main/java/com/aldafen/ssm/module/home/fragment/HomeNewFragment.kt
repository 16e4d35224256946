/*
 * Hosts the home screen's tab pager: it asks the view model for the menu tabs, fills a ViewPager
 * through a pager adapter and binds a MagicIndicator title strip to it. initView wires the header
 * buttons and the RxBus subscriptions first; initRequestData then requests the menu, and its
 * callback initTabFragment refills tabStrings, which the adapter, the indicator and the tab lookup
 * methods all read. The currentItem field mirrors the pager's selected position and is what
 * showPublish indexes with. Scroll listeners on the indicator fade partly hidden titles with a
 * gradient shader and toggle the "more" arrow, and the publish methods drive an overlay with a
 * progress ring, a close button and a retry button.
 */
package com.aldafen.ssm.module.home.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.facebook.fresco.helper.Phoenix
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.HomeSelectTabEvent
import com.aldafen.ssm.base.event.HomeTabSelectEvent
import com.aldafen.ssm.base.event.TogetherActionEvent
import com.aldafen.ssm.base.event.VideoClearScreenEvent
import com.aldafen.ssm.base.event.VideoContentActionEvent
import com.aldafen.ssm.base.event.VideoOrientationEvent
import com.aldafen.ssm.base.ktx.findHorizontalScrollView
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.bean.PictureAddFirstEvent
import com.aldafen.ssm.common.bean.PostFeed
import com.aldafen.ssm.common.bean.PublishStatusPostFeed
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.adapter.HomeTabFragmentPagerAdapter
import com.aldafen.ssm.common.viewmodel.HomeShareViewModel
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.databinding.FragmentHomeBinding
import com.aldafen.ssm.module.home.navigator.getScrollView
import com.aldafen.ssm.module.home.vm.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.flowOn
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject

/**
 * Sensors Data reads this annotation as the fragment's page title; getScreenUrl and
 * getTrackProperties at the end of the class supply the ScreenAutoTracker values.
 */
@SensorsDataFragmentTitle(title = "卷首")
@AndroidEntryPoint
class HomeNewFragment : Hilt_HomeNewFragment<FragmentHomeBinding, HomeViewModel>(),
    ScreenAutoTracker {

    /**
     * TIMER_ONE_HOUR is in milliseconds, while timerTime counts seconds, so startTimer compares it
     * with timerTime * 1000.
     */
    companion object {
        //one hour
        const val TIMER_ONE_HOUR = 60 * 60 * 1000
    }

    /**
     * Read from the "JUMP_OTHER_TYPE" argument in initView, and 0 when there are no arguments or
     * no such key.
     */
    private var fromType = 0

    /**
     * This list instance is handed to the adapter when the adapter is first created, and
     * initTabFragment refills it in place with clear and add rather than assigning a new list.
     */
    private val tabStrings = arrayListOf<QueryAppMenuResponse>()

    internal val tabTitleViewList = arrayListOf<TextView>()

    /**
     * Assigned in initView from mBinding, so every method that reads binding must run after
     * initView, or lateinit throws.
     */
    internal lateinit var binding: FragmentHomeBinding

    /**
     * A position in tabStrings, kept in step by onPageSelected and by every method here that calls
     * setCurrentItem; showPublish indexes tabStrings with it.
     */
    private var currentItem: Int = 0

    override val mViewModel: HomeViewModel by viewModels()

    /**
     * Scoped to the activity, so the sub-tab indices that getSubCurrentItem reads are shared with
     * other fragments of the same activity.
     */
    val homeShareViewModel: HomeShareViewModel by activityViewModels()

    /**
     * Created on first access in initTabFragment, with childFragmentManager so that the tab pages
     * are children of this fragment.
     */
    val adapter: HomeTabFragmentPagerAdapter by lazy {
        HomeTabFragmentPagerAdapter(childFragmentManager, tabStrings)
    }

    var clickJob: Job? = null
    val doubleTapTimeout = 250L
    /**
     * Not -1 here means a title is selected; -1 leaves no title exempt from the edge gradient in
     * updateTitleGradients.
     */
    internal var mPreTitleIndex: Int = -1 // 上一次选中的索引
    internal var mCurrentSelectedTabIndex: Int = -1 // 当前选中的索引
    internal var shopTabTitleView: TextView? = null
    /**
     * startTimer rotates the shop title through the children of this tab and does nothing while it
     * is null.
     */
    private var shopTab: QueryAppMenuResponse? = null
    /**
     * Throttle flag for observeScrollView: while true, a delayed gradient update is already
     * queued.
     */
    private var updatePending = false

    override fun createVB(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater)

    override fun FragmentHomeBinding.initView() {
        fromType = arguments?.getInt("JUMP_OTHER_TYPE", 0) ?: 0
        // The !! throws if the base class has not created the binding yet.
        binding = mBinding!!

        // 关键：在获取 binding 之后，立即清理可能存在的重复 Fragment
        val existingFragments: List<Fragment> = childFragmentManager.fragments
        // The child FragmentManager can restore tab fragments from saved state; removing them
        // before the adapter is attached lets the adapter create its pages afresh instead of
        // showing duplicates.
        if (existingFragments.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            existingFragments.forEach { fragment ->
                transaction.remove(fragment)
            }
            // commitNow finishes the removal synchronously before the adapter is set, and the
            // AllowingStateLoss form does not throw if state was already saved.
            transaction.commitNowAllowingStateLoss()
        }


        fixedViewPaddingTop(binding.magicLayout)
        fixedViewPaddingTop(binding.ivSearch)
        fixedViewPaddingTop(binding.ivMore)

        // invisible rather than gone keeps the icon's space, so the header layout does not shift
        // in teen mode.
        if (SpManager.isTeen()) {
            binding.ivSearch.invisible()
        }

        binding.ivSearch.setOnSingleClickListener {
            ARouter.getInstance().build(RouteUrl.Main.SearchActivity).navigation()
        }

        // Returning false leaves the long press unconsumed.
        binding.ivSearch.setOnLongClickListener {
            false
        }

        binding.ivMore.setOnClickListener {
            // The "more" button jumps the title strip to its right end; if no scroll view is found
            // the click does nothing.
            val scrollView: HorizontalScrollView? = binding.magicLayout.findHorizontalScrollView()
            scrollView?.let {
                it.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
            }
        }

        // A non-empty key selects the first tab with that key and then forwards position and
        // subKey in a TogetherActionEvent; a null or empty key falls back to scrollPage(), which
        // opens the last "video" tab.
        compositeDisposable.add(
            RxBus.toFlowableUI(HomeSelectTabEvent::class.java).subscribe { event ->
                event.key?.takeIf { it.isNotEmpty() }?.let {
                    // 找到对应key的索引
                    var selectTabIndex = tabStrings.indexOfFirst { it.key == event.key }
                    // An unknown key selects tab 0 rather than leaving the pager where it was.
                    if (selectTabIndex < 0) {
                        selectTabIndex = 0
                    }
                    binding.homeContainer.setCurrentItem(selectTabIndex, true)
                    currentItem = selectTabIndex
                    // Posted after the pager switch, so listeners receive it once the target tab
                    // is selected.
                    RxBus.post(
                        TogetherActionEvent(
                            TogetherActionEvent.ACTION_PUBLISH_NEW,
                            event.position,
                            event.subKey
                        )
                    )
                } ?: run {
                    scrollPage()
                }
            }
        )

        // Handled only while isCurrent() is true. Orientation 1 hides the header, aiVoice and the
        // publish overlay and stops swiping; any other value restores the header and swiping but
        // leaves aiVoice and rlPublish as they are.
        compositeDisposable.add(
            RxBus.toFlowableUI(VideoOrientationEvent::class.java).subscribe { event ->
                if (!isCurrent()) {
                    return@subscribe
                }
                when (event.orientation) {
                    1 -> {
                        binding.magicLayout.gone()
                        binding.ivSearch.gone()
                        binding.flMore.gone()
                        binding.aiVoice.gone()
                        binding.rlPublish.gone()
                        binding.homeContainer.setEnableScroll(false)
                    }

                    else -> {
                        binding.magicLayout.visible()
                        binding.ivSearch.visible()
                        binding.flMore.visible()
                        binding.homeContainer.setEnableScroll(true)
                    }
                }
            }
        )

        // A new handler wrapping binding is built for each clear-screen event, and another for
        // each content-action event.
        compositeDisposable.add(RxBus.toFlowableUI(VideoClearScreenEvent::class.java).subscribe {
            HomeNewFragmentClearScreenHandler(binding).invoke(it)
        })

        compositeDisposable.add(RxBus.toFlowableUI(VideoContentActionEvent::class.java).subscribe {
            HomeNewFragmentContentActionHandler(binding).invoke(it)
        })
    }

    override fun initRequestData() {

        // Passes the stored longitude and latitude; the callback hands the returned list to
        // initTabFragment.
        mViewModel.queryAppMenu(
            SpManager.longitude(),
            SpManager.latitude(),
        ) {
            initTabFragment(it)
        }
    }

    private fun initTabFragment(tabList: ArrayList<QueryAppMenuResponse>) {
        L.e("tabList--->>>${GsonUtils.get().toJson(tabList)}")

        tabStrings.clear()
        // Teen mode ignores the server list and shows a single local "children" tab with an empty
        // children list.
        if (SpManager.isTeen()) {
            tabStrings.add(
                QueryAppMenuResponse(
                    "children",
                    "青少年",
                    0,
                    arrayListOf()
                )
            )
        } else {
            tabStrings.addAll(tabList)
        }

        // Only the first tab is checked, because the pager starts at position 0; onPageSelected
        // applies the same icon rule for later pages.
        if (tabStrings.getOrNull(0)?.key == "video") {
            binding.ivSearch.setImageResource(R.drawable.common_ic_search)
        }
        // 初始化ViewPager的Fragment
        binding.homeContainer.adapter = adapter
        // 设置 ViewPager 的预加载页数
        binding.homeContainer.offscreenPageLimit = tabStrings.size

        // The offscreen limit set above equals the tab count, so all tab pages are kept alive once
        // created. This listener keeps currentItem and the search icon in step with swipes and
        // title clicks.
        binding.homeContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentItem = position
                // position indexes tabStrings directly, so it relies on the pager holding exactly
                // the tabs in this list.
                RxBus.post(HomeTabSelectEvent(position, tabStrings[position].key))
                if (tabStrings[position].key == "video") {
                    binding.ivSearch.setImageResource(R.drawable.common_ic_search)
                } else {
                    binding.ivSearch.setImageDrawable(
                        ThemeKtx.getThemeDrawable(
                            binding.ivSearch.context,
                            R.attr.skin_icon_search,
                        )
                    )
                }
            }
        })

        // The indicator is built from the same list as the adapter, so title i matches page i.
        initMagicIndicator(tabStrings)

        // With no arguments this opens the last "video" tab, or tab 0 if there is none.
        scrollPage()
    }

    private fun initMagicIndicator(tabStrings: ArrayList<QueryAppMenuResponse>) {
        // Posted so that it runs after layout, when the scroll view inside the indicator exists
        // and has a width.
        mBinding?.let { binding ->
            binding.magicLayout.post {
                binding.magicLayout.findHorizontalScrollView()?.apply {
                    // 启用水平边缘模糊效果
                    this.isHorizontalFadingEdgeEnabled = true
                    // 设置边缘模糊效果的长度
                    this.setFadingEdgeLength(this@HomeNewFragment.resources.getDimensionPixelSize(R.dimen.dp_20))
                    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

                    this.setOnScrollChangeListener { scrollView, scrollX, _, _, _ ->
                        checkScrollPosition(scrollView, scrollX)
                    }
                    // Called once directly so the "more" arrow is correct before the user scrolls
                    // at all.
                    checkScrollPosition(this, this.scrollX)
                }
            }
        }

        val commonNavigator = CommonNavigator(requireActivity())
        // With adjust mode off, titles keep their natural widths and the strip scrolls instead of
        // squeezing them into the screen width.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = MagicIndicatorAdapter(tabStrings, this)
        binding.magicLayout.setNavigator(commonNavigator)
        // Pager scrolls and selections now move the indicator, and title clicks move the pager.
        ViewPagerHelper.bind(binding.magicLayout, binding.homeContainer)

        // 监听HorizontalScrollView滑动
        observeScrollView(commonNavigator)
    }

    private fun observeScrollView(commonNavigator: CommonNavigator) {
        // Without a scroll view no gradient updates are scheduled.
        val scrollView = commonNavigator.getScrollView() ?: return
        scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!updatePending) {
                updatePending = true
                scrollView.postDelayed({
                    updateTitleGradients(scrollView, commonNavigator)
                    updatePending = false
                }, 100)  // 延迟更新，合并频繁的滚动回调
            }
        }
    }

    private fun updateTitleGradients(
        scrollView: HorizontalScrollView,
        commonNavigator: CommonNavigator
    ) {
        // Exits quietly if the navigator has no title container yet.
        val titleContainer = commonNavigator.getTitleContainer() ?: return
        for (i in 0 until titleContainer.childCount) {
            // Children without a tv_title view are skipped.
            val titleView = titleContainer.getChildAt(i).findViewById<TextView>(R.id.tv_title)
            titleView?.let {
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                val titleLeft = location[0]
                val titleRight = titleLeft + it.width
                val scrollViewLocation = IntArray(2)
                scrollView.getLocationOnScreen(scrollViewLocation)
                val scrollViewLeft = scrollViewLocation[0]
                val scrollViewRight = scrollViewLeft + scrollView.width

                // Both edges are measured from the scroll view's left edge on screen, but the
                // right edge is compared with magicLayout's width.
                val relativeLeft = titleLeft - scrollViewLeft
                val relativeRight = titleRight - scrollViewLeft

                val originalColor = it.currentTextColor
                val textWidth = it.paint.measureText(it.text.toString())

                val colorWithOpacity = Color.argb(
                    180, // 透明度为180（约70%）
                    Color.red(originalColor),
                    Color.green(originalColor),
                    Color.blue(originalColor)
                )

                val maxRight = binding.magicLayout.width
                val isSelected = mCurrentSelectedTabIndex == i

                // 左侧部分
                if (relativeLeft <= 10 && !isSelected) {  // 假设10是进入边缘区域的阈值
                    // Example: a title starting 5 px from the left edge (5 <= 10) fades from
                    // transparent at x = 0 to 70% colour at textWidth, so it fades in from the
                    // left.
                    val gradient = LinearGradient(
                        0f, 0f, textWidth, 0f,
                        Color.TRANSPARENT, colorWithOpacity,
                        Shader.TileMode.CLAMP
                    )
                    it.paint.shader = gradient
                    it.postInvalidate()
                }
                // 右侧部分
                else if (relativeRight - maxRight >= 10 && !isSelected) {
                    // Example: magicLayout 1000 px wide, title ending at 1040: 1040 - 1000 = 40 >=
                    // 10, so the colour fades out towards the right.
                    val gradient = LinearGradient(
                        0f, 0f, textWidth, 0f,
                        colorWithOpacity, Color.TRANSPARENT,
                        Shader.TileMode.CLAMP
                    )
                    it.paint.shader = gradient
                    it.postInvalidate()
                }
                // 完全在可视区域内
                else {
                    // The selected title, and any title inside both thresholds, has its shader
                    // removed; this is needed because a shader stays on the paint until cleared.
                    it.paint.shader = null  // 清除渐变效果
                    it.postInvalidate()
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // A report of 100 is shown as 99, so the ring never reads full; publishPicture's callback
        // hides the overlay when publishing ends.
        mViewModel.picturePublishProcess.observe(this) {
            Log.e("TAG", it.toString())
            updateRoundProgressPercent(
                if (it == 100)
                    99
                else
                    it
            )
        }
    }

    /**
     * indexOfLast picks the last tab with the key, unlike the RxBus handler's indexOfFirst; a
     * missing key or an empty list gives index 0.
     */
    fun scrollPage(
        tabKey: String = "video",
        subIndex: Int? = null
    ) {
        // 取对应key的索引
        var selectTabIndex = tabStrings.indexOfLast { it.key == tabKey }
        if (selectTabIndex < 0) {
            selectTabIndex = 0
        }

        binding.homeContainer.setCurrentItem(selectTabIndex, true)
        currentItem = selectTabIndex
    }

    fun updateRoundProgressPercent(progressPercent: Int) {
        binding.roundProgress.setProgressPercent(progressPercent)
    }

    /**
     * Indexes tabStrings with currentItem, so the list must not be empty; the overlay is shown
     * only on "video" or "image" tabs, and hidden otherwise.
     */
    fun showPublish(isShow: Boolean) {
        binding.rlPublish.visibility =
            if (isShow && (tabStrings[this.currentItem].key == "video" || tabStrings[this.currentItem].key == "image")) View.VISIBLE else View.GONE
    }

    fun isShowPublish() = binding.rlPublish.isVisible

    fun updatePublishImage(imageUrl: String?) {
        Phoenix.with(binding.ivPublish).load(imageUrl)
    }

    /**
     * Swaps the progress ring for close and retry controls; close goes to
     * HomeNewFragmentPublishErrorHandler, and retry only hides the overlay.
     */
    fun publishError(publishStatusPostFeed: PublishStatusPostFeed) {
        binding.roundProgress.invisible()
        binding.imgPublishClose.visible()
        binding.imgPublishClose.singleClickListener(action = HomeNewFragmentPublishErrorHandler)
        binding.tvPublishTry.visible()
        binding.tvPublishTry.singleClickListener {
            binding.rlPublish.visibility = View.GONE
        }
    }

    fun publishPicture(postFeed: PostFeed) {
        // Does nothing while the fragment is not attached to a context.
        context?.let {
            // Previews the first local image; imagesLocalMedia must not be null, because the
            // publish call below uses !! on it.
            Glide.with(this)
                .load(postFeed.imagesLocalMedia?.get(0)?.availablePath)
                .into(binding.ivPublish)

            showPublish(true)
            updateRoundProgressPercent(0)
            mViewModel.publish(
                postFeed,
                (postFeed.imagesLocalMedia!!)
            ) { publish ->
                binding.rlPublish.visibility = View.GONE
                // A non-empty result shows a toast and posts it in a PictureAddFirstEvent; a null
                // or empty result posts the event with null.
                if (!publish.isNullOrEmpty()) {
                    toast("发布成功")
                    RxBus.post(
                        PictureAddFirstEvent(publish)
                    )
                } else {
                    RxBus.post(
                        PictureAddFirstEvent(null)
                    )
                }
            }
        }
    }

    fun showPicturePublish() {
        // Same lookup as scrollPage with the "image" key: the last match, or 0 if none.
        val selectTabIndex = tabStrings.indexOfLast { it.key == "image" }.takeIf { it >= 0 } ?: 0
        binding.homeContainer.setCurrentItem(selectTabIndex, true)
        currentItem = selectTabIndex
    }

    fun showVideoPublish() {
        val selectTabIndex = tabStrings.indexOfLast { it.key == "video" }.takeIf { it >= 0 } ?: 0
        binding.homeContainer.setCurrentItem(selectTabIndex, true)
        currentItem = selectTabIndex
    }

    fun getCurrentItem(): Int {
        // Reads the pager's own position and maps its key to a code: image 1, new_get_together 2,
        // share 3, and 0 for video, other keys or an out-of-range position.
        return when (tabStrings.getOrNull(binding.homeContainer.currentItem)?.key) {
            "image" -> 1
            "new_get_together" -> 2
            "share" -> 3
            else -> 0
        }
    }

    fun getCurrentTabKey() =
        tabStrings.getOrNull(binding.homeContainer.currentItem)?.key ?: "video"

    fun getSubCurrentItem() =
        when (tabStrings.getOrNull(binding.homeContainer.currentItem)?.key) {
            "new_get_together" -> homeShareViewModel.togetherCurrentSubTabIndex.value
            "share" -> homeShareViewModel.shareCurrentSubTabIndex.value
            else -> 0
        }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When shown again, the status bar is set to light text, and visibility is posted as true
        // when shown and false when hidden.
        if (!hidden) {
            ImmersionBar.with(requireActivity()).statusBarDarkFont(false).init()
        }
        LiveEventBus.get<Any>("event_key_user_visible_hint").post(!hidden)
    }

    /**
     * The loop condition of countDownCoroutines; setting it false ends the flow after its current
     * one-second delay.
     */
    private var isStartTimer = false

    /**
     * Seconds counted by the timer flow, reset to 0 each time the hour mark is reached.
     */
    private var timerTime = 0

    private var timerJob: Job? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the flag as well as cancelling the job, so a later startTimer begins from a
        // stopped state.
        isStartTimer = false
        timerJob?.cancel()
    }

    private fun toShopPage() {
        // The current shop title text becomes the selectTab parameter; if shopTabTitleView is null
        // the template inserts the text null.
        val shopUrl = "${RouteUrl.WEBVIEW.shopUrl}?selectTab=${shopTabTitleView?.text?.toString()}"
        L.e("tabList----->>>selectTab url = $shopUrl")
        ARouter.getInstance()
            .build("/module_home/BrowserActivity")
            .withString("url", shopUrl)
            .withString("key_web_show_nav", "0")
            .withString("key_web_show_screen", "1")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    /**
     * Ticks once per second; at 3600 ticks (3600 * 1000 equals TIMER_ONE_HOUR) it resets the count
     * and moves the shop title to the next child. The children list must not be empty, or
     * this[nextIndex] throws.
     */
    private fun startTimer() {
        isStartTimer = true
        timerJob = lifecycleScope.countDownCoroutines(onTick = {
            if (timerTime * 1000 == TIMER_ONE_HOUR) {
                timerTime = 0
                shopTab?.let {
                    requireActivity().runOnUiThread {
                        it.children.run {
                            val index = indexOfFirst { item ->
                                item.value == shopTabTitleView?.text?.toString()
                            }.takeIf { item -> item >= 0 } ?: 0
                            var nextIndex = 0
                            // Wraps after the last child: with 3 children and the title on index
                            // 2, nextIndex stays 0; an unmatched title counts as index 0, so index
                            // 1 is shown.
                            if (index < this.size - 1) {
                                nextIndex = index + 1
                            }
                            val nextShow = this[nextIndex]
                            nextShow.key = "anything"
                            shopTabTitleView?.text = nextShow.value
                            // Stores the shown title so that it can be read back under the same
                            // key.
                            SpUtils.put("key_shop_update_tab", nextShow.value)
                        }
                    }
                }
            }
        })
    }

    /**
     * The emitter loop runs on IO because of flowOn, while onStart, onCompletion and onEach run in
     * the collecting scope; the returned Job lets callers cancel it. startTimer passes neither
     * onStart nor onFinish.
     */
    private fun CoroutineScope.countDownCoroutines(
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job = flow {
        while (isStartTimer) {
            timerTime++
            emit(timerTime)
            delay(1000)
        }
    }.flowOn(Dispatchers.IO)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { onTick(it) }
        .launchIn(this)

    private fun checkScrollPosition(scrollView: View, scrollX: Int) {
        // The cast throws unless callers pass the HorizontalScrollView itself, which both call
        // sites do.
        val horizontalScrollView = scrollView as HorizontalScrollView
        val linearLayout = horizontalScrollView.getChildAt(0) as? ViewGroup

        if (linearLayout != null && linearLayout.childCount > 0) {
            val lastChild = linearLayout.getChildAt(linearLayout.childCount - 1)

            // Example: scrollX 500 plus width 1000 gives 1500; last child right 1505, padding 0,
            // minus 10 gives 1495; 1500 >= 1495, so the end is reached.
            val isReachedEnd = scrollX + horizontalScrollView.width >= lastChild.right +
                    horizontalScrollView.paddingRight - 10 // 允许10像素的误差

            // Visibility is written only when it changes; INVISIBLE keeps the arrow's space so the
            // header does not shift.
            binding.ivMore.apply {
                if (isReachedEnd) {
                    if (visibility == View.VISIBLE) {
                        visibility = View.INVISIBLE
                    }
                } else {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Screen name reported to Sensors Data for this fragment; the properties below are always
     * empty.
     */
    override fun getScreenUrl(): String {
        return "home"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject()
    }
}
