/*
 * Shows an activity banner carousel with a dot indicator, a featured "criticize star" card and a
 * horizontally auto-scrolling grid of criticize feeds. loadData sends three independent view-model
 * requests, and each callback stores its result in a field before updating the views. The star
 * card and the feeds share state: when there is no star, the card shows a random feed item
 * instead. Each of the two callbacks checks what the other stored, so the card is right whichever
 * response arrives last. Pull-to-refresh reruns loadData, and lifecycle and visibility changes
 * start or stop the feed auto-scroll.
 */
package com.aldafen.ssm.module.home.fragment

import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldafen.ssm.banner.listener.OnPageChangeListener
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.bean.CriticizeFeedsResp
import com.aldafen.ssm.common.bean.CriticizeStarResp
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.route.ICriticizeModuleService
import com.aldafen.ssm.common.route.navigator.CriticizeNavigator
import com.aldafen.ssm.common.ui.widget.AutoScrollAdapter
import com.aldafen.ssm.common.utils.aRouterJumpWeb
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.adapter.ActivityBannerAdapter
import com.aldafen.ssm.module.home.databinding.ActivityFragmentBinding
import com.aldafen.ssm.module.home.databinding.ItemActivityCriticizeFeedsBinding
import com.aldafen.ssm.module.home.net.bean.SysActivityBannerResp
import com.aldafen.ssm.module.home.net.bean.SysActivityInfo
import com.aldafen.ssm.module.home.vm.HomeViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random

@AndroidEntryPoint
class ActivityFragment :
    Hilt_ActivityFragment<ActivityFragmentBinding, HomeViewModel>() {

    /**
     * Assigned in initView; onResume, onPause and onHiddenChanged use it without a check, so they
     * rely on initView having run first.
     */
    lateinit var mVB: ActivityFragmentBinding

    override val mViewModel: HomeViewModel by viewModels()

    /**
     * Holds the latest star response, or null when there is none; updateCriticizeFeeds reads it to
     * decide whether the card needs the fallback.
     */
    private var mCriticizeStar: CriticizeStarResp? = null

    /**
     * Holds the latest non-empty feed list and is reset to null on an empty response;
     * updateCriticizeStar picks a random fallback item from it.
     */
    private var mCriticizeFeeds: List<CriticizeFeedsResp>? = null

    /**
     * Holds the running activities when there are any, otherwise the history list from the same
     * response.
     */
    private var mActivityBannerList: List<SysActivityInfo>? = null

    private var mActivityHistory: SysActivityBannerResp? = null

    override fun createVB() = ActivityFragmentBinding.inflate(layoutInflater)

    override fun ActivityFragmentBinding.initView() {
        // Keeps the receiver binding so methods outside this extension can reach the views.
        mVB = this
        tvCriticizeTitle.text =
            context?.resources?.getString(R.string.home_activity_criticize_title)

        // 防重复点击：800ms 内只响应一次
        var activityMoreHasClick = false
        var activityMoreLastClickTime = 0L
        tvActivityMore.setOnClickListener {
            // The first click always passes because the flag starts false, and later clicks need
            // 800 ms since the last accepted one. For clicks at 1000, 1500 and 1900 ms, the first
            // and third are accepted (1900 − 1000 = 900) and the 1500 ms click is dropped.
            val now = SystemClock.elapsedRealtime()
            if (!activityMoreHasClick || now - activityMoreLastClickTime >= 800L) {
                activityMoreHasClick = true
                activityMoreLastClickTime = now
                SensorsAnalyticsAPI.getInstance().track("MORE_ACTIVITY_CLICK")
                aRouterJumpWeb(RouteUrl.WEBVIEW.activityList)
            }
        }

        var criticizeGoHasClick = false
        var criticizeGoLastClickTime = 0L
        tvCriticizeGo.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (!criticizeGoHasClick || now - criticizeGoLastClickTime >= 800L) {
                criticizeGoHasClick = true
                criticizeGoLastClickTime = now
                SensorsAnalyticsAPI.getInstance().track("FEEDBACK_CLICK")

                // A logged-out user gets a login event instead of the editor.
                if (!isLogin()) {
                    sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                } else {
                    //入活动页，直接打开编辑器
                    aRouterJump("/module_criticize/CreateCriticizeActivity")
                }
            }
        }

        var criticizeMoreHasClick = false
        var criticizeMoreLastClickTime = 0L
        tvCriticizeMore.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (!criticizeMoreHasClick || now - criticizeMoreLastClickTime >= 800L) {
                criticizeMoreHasClick = true
                criticizeMoreLastClickTime = now
                SensorsAnalyticsAPI.getInstance().track("MORE_FEEDBACK_CLICK")
                CriticizeNavigator.toHome()
            }
        }


        // The refresh indicator is finished only in updateActivity, so it stops when the banner
        // response arrives, not the star or feed responses.
        refresh.setOnRefreshListener {
            loadData()
        }

    }

    override fun initRequestData() {
        super.initRequestData()
        loadData()
    }

    /**
     * With show/hide fragment switching, onResume and onPause do not run, so auto-scroll is also
     * toggled here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.d("onHiddenChanged: hidden=$hidden")
        if (hidden) {
            mVB.rvCriticizeFeed.stopAutoScroll()
        } else {
            mVB.rvCriticizeFeed.startAutoScroll()
        }
    }

    override fun onResume() {
        super.onResume()
        mVB.rvCriticizeFeed.startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        mVB.rvCriticizeFeed.stopAutoScroll()
    }

    private fun loadData() {
        // Star and feed callbacks may arrive in either order; the star callback sets
        // mCriticizeStar before rendering so a later feed callback does not overwrite a real star
        // with the fallback.
        mViewModel.getActivityBannerList { activity ->
            updateActivity(activity)
        }
        mViewModel.getCriticizeStar {
            mCriticizeStar = it
            updateCriticizeStar(it)
        }
        mViewModel.getCriticizeFeeds {
            updateCriticizeFeeds(it)
        }


    }

    /**
     * Called on every banner response that has entries. The old page listener is removed before a
     * new one is added, so repeated refreshes do not stack listeners. Touch interception is
     * enabled only when there is more than one page to swipe.
     */
    private fun initBanner(runningList: List<SysActivityInfo>) {
        mVB.banner.apply {
            isAutoLoop(true)
            setLoopTime(5000)
            setBannerRound(12.getDp())
            removeOnPageChangeListener()
            // 将滑动判定阈值降为系统值的 1/4，让滑动更早被识别
            val bannerViewConfig = ViewConfiguration.get(context)
            // Integer division truncates, so a system slop of 26 px becomes 6 px.
            setTouchSlop(bannerViewConfig.scaledTouchSlop / 4)
            setAdapter(ActivityBannerAdapter(context, runningList), true).setIntercept(runningList.size > 1)
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    updateBannerIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
        }
        // Rebuilds the dots for the new page count so they match the adapter.
        setupBannerIndicator(runningList.size)
    }

    private fun updateCriticizeFeeds(list: List<CriticizeFeedsResp>?) {
        LogUtils.d("拉取到吐槽飘屏数据：listSize=${list?.size}")
        // An empty or null list clears both the stored feeds and the adapter but leaves the star
        // card as it is.
        if (list.isNullOrEmpty()) {
            mCriticizeFeeds = null
            (mVB.rvCriticizeFeed.adapter as? BaseQuickAdapter<*, *>)?.setList(null)
            return
        }
        mCriticizeFeeds = list
        // The fallback is shown only while no star is stored; a star that arrives later replaces
        // it.
        if (mCriticizeStar == null) {
            showCriticizeFallback(list[Random.nextInt(list.size)])
        }

        // Posted so the RecyclerView has been laid out and has a real height; if the height is
        // still zero, the new list is not applied at all.
        mVB.rvCriticizeFeed.post {
            val height = mVB.rvCriticizeFeed.height
            val itemHeight = resources.getDimensionPixelSize(R.dimen.dp_60)
            if (height <= 0 || itemHeight <= 0) {
                return@post
            }

            // The row count is how many 60 dp items fit in the height. For a height of 190 px and
            // a 60 px item, 3 rows fit; a height of 50 px gives 0, which is raised to 1.
            val spanCount = (height / itemHeight).coerceAtLeast(1)
            val currentLayoutManager = mVB.rvCriticizeFeed.layoutManager
            // The layout manager, adapter and click handler are only replaced together, and only
            // when the measured row count differs from the current layout manager's. Otherwise the
            // new list goes to the existing adapter.
            if ((currentLayoutManager as? StaggeredGridLayoutManager)?.spanCount != spanCount) {
                val layoutManager = StaggeredGridLayoutManager(spanCount, RecyclerView.HORIZONTAL)
                mVB.rvCriticizeFeed.layoutManager = layoutManager

                val adapter =
                    AutoScrollAdapter<CriticizeFeedsResp, ItemActivityCriticizeFeedsBinding>(
                        ItemActivityCriticizeFeedsBinding::class.java
                    ) { holder, item, _ ->
                        holder.binding.apply {
                            tvContent.text = item.content
                            if (item.anonymityIf) {
                                ivAvatar.loadAvatar(R.drawable.icon_anonymous)
                            } else {
                                ivAvatar.loadAvatar(item.creator?.avatar)
                            }

                            // These debounce variables are created per bind, so each bound view
                            // holder gets its own 800 ms window.
                            var itemHasClick = false
                            var itemLastClickTime = 0L
                            root.setOnClickListener {
                                val now = SystemClock.elapsedRealtime()
                                if (!itemHasClick || now - itemLastClickTime >= 800L) {
                                    itemHasClick = true
                                    itemLastClickTime = now
                                    LogUtils.d("点击item：${item.content}")
                                    // The dialog's callback restarts auto-scroll once the dialog
                                    // finishes with it.
                                    ARouter.getInstance().navigation(ICriticizeModuleService::class.java)
                                        ?.showCriticizeCommentDialog(
                                            childFragmentManager,
                                            item.criticismId,
                                        ) {
                                            // 回调时恢复自动滚动
                                            mVB.rvCriticizeFeed.startAutoScroll()
                                        }
                                }
                            }
                        }
                    }
                // Handles clicks reported by the auto-scroll view by adapter position;
                // getItemOrNull makes a position outside the list do nothing.
                mVB.rvCriticizeFeed.mOnScrollItemClickListener = { position ->
                    adapter.getItemOrNull(position)?.let { item ->
                        LogUtils.d("点击item position：$position, item=$item")
                        ARouter.getInstance().navigation(ICriticizeModuleService::class.java)
                            ?.showCriticizeCommentDialog(
                                childFragmentManager,
                                item.criticismId,
                            ) {
                                // 回调时恢复自动滚动
                                mVB.rvCriticizeFeed.startAutoScroll()
                            }
                    }
                }
                adapter.setList(list)
                // Posted so it runs after the adapter is attached on the following line and laid
                // out.
                mVB.rvCriticizeFeed.post {
                    mVB.rvCriticizeFeed.startAutoScroll()
                }
                mVB.rvCriticizeFeed.adapter = adapter
            } else {
                // The same span count means the existing adapter is reused, so only its data
                // changes.
                @Suppress("UNCHECKED_CAST")
                (mVB.rvCriticizeFeed.adapter as? BaseQuickAdapter<CriticizeFeedsResp, *>)?.setList(list)
            }
        }
    }

    private fun updateCriticizeStar(star: CriticizeStarResp?) {
        // A null star picks a random stored feed item. With no stored feeds the fallback gets null
        // and shows the default text.
        val safeStar = star
        if (safeStar == null) {
            showCriticizeFallback(mCriticizeFeeds?.takeIf { it.isNotEmpty() }
                ?.let { it[Random.nextInt(it.size)] })
            return
        }

        // These views may have been hidden by showCriticizeFallback, so they are made visible
        // again on every real star.
        mVB.tvCriticizeAwardTitle.visible()
        mVB.tvCriticizeCoin.visible()
        mVB.ivCriticizeStarAvatar.visible()
        mVB.tvCriticizeStarNickname.visible()
        mVB.tvCriticizeDateLocation.visible()

        // A missing creator or avatar shows the anonymous icon.
        mVB.ivCriticizeStarAvatar.loadAvatar(safeStar.creator?.avatar ?: R.drawable.icon_anonymous)
        mVB.tvCriticizeStarNickname.text =
            UserRemarkManager.getDisplayName(safeStar.creator?.userId?.toLong(), safeStar.creator?.nickname)
        mVB.tvCriticizeCoin.text =
            getString(R.string.home_activity_criticize_coin, safeStar.ssmCoin.toString())

        mVB.tvCriticizeContent.text = safeStar.content
        mVB.tvCriticizeDateLocation.text =
            buildDateLocationText(
                safeStar.createTimeStr,
                safeStar.location.city.ifEmpty { safeStar.location.addr },
            )


        mVB.ivCriticizeStarAvatar.setOnSingleClickListener { _ ->
            safeStar.creator?.let {
                RouterHelper.toUserHome(it.userId.toString())
            }
        }
        // Opens the criticize home for this star's type and id; showCriticizeFallback removes this
        // listener again.
        mVB.starClick.setOnSingleClickListener {
            CriticizeNavigator.toHome(safeStar.type, safeStar.criticismId.toLong())
        }
    }

    /**
     * Hides the award, coin and date views, which only make sense for a real star. Nickname,
     * content and avatar come from the given feed item. Anonymous items show the fixed "匿名" label
     * and the anonymous icon, and a null item shows the default content string.
     */
    private fun showCriticizeFallback(item: CriticizeFeedsResp?) {
        mVB.tvCriticizeAwardTitle.gone()
        mVB.tvCriticizeCoin.gone()
        mVB.tvCriticizeDateLocation.gone()
        mVB.ivCriticizeStarAvatar.visible()
        mVB.tvCriticizeStarNickname.visible()

        mVB.tvCriticizeStarNickname.text =
            if (item?.anonymityIf == true) "匿名" else
                UserRemarkManager.getDisplayName(item?.creator?.userId?.toLong(), item?.creator?.nickname)
        mVB.tvCriticizeContent.text = item?.content ?: getString(R.string.home_activity_criticize_simple)
        if (item?.anonymityIf == true) {
            mVB.ivCriticizeStarAvatar.loadAvatar(R.drawable.icon_anonymous)
        } else {
            mVB.ivCriticizeStarAvatar.loadAvatar(item?.creator?.avatar ?: R.drawable.icon_anonymous)
        }

        // Clears the listener a previous star set, so tapping the card no longer opens that star.
        mVB.starClick.setOnClickListener(null)

        // 非匿名时点击头像跳转到个人主页
        mVB.ivCriticizeStarAvatar.setOnSingleClickListener { _ ->
            if (item?.anonymityIf != true) {
                item?.creator?.let {
                    RouterHelper.toUserHome(it.userId.toString())
                }
            }
        }
    }

    /**
     * Running activities are preferred, and the history list is used when the running list is null
     * or empty. For example, running [] with history [a, b] shows a and b. When both are missing
     * or empty, the banner and its indicator are hidden.
     */
    private fun updateActivity(activity: SysActivityBannerResp?) {
        mActivityHistory = activity
        mVB.refresh.finishRefresh()

        val runningList = activity?.runningActivityList?.takeIf { it.isNotEmpty() }
        mActivityBannerList = runningList ?: activity?.historyActivityList
        mActivityBannerList?.let { runningList ->
            if (runningList.isNotEmpty()) {
                mVB.banner.visible()
                initBanner(runningList)
            } else {
                mVB.banner.gone()
                mVB.layoutBannerIndicator.gone()
            }
        } ?: run {
            mVB.banner.gone()
            mVB.layoutBannerIndicator.gone()
        }
    }

    /**
     * Rebuilds the dots from scratch and shows them only for two or more pages; the first dot
     * starts selected to match page 0.
     */
    private fun setupBannerIndicator(count: Int) {
        mVB.layoutBannerIndicator.removeAllViews()
        mVB.layoutBannerIndicator.isVisible = count > 1
        if (count <= 1) return

        // Without a context the method returns after clearing the container, leaving the indicator
        // visible but empty.
        val indicatorSize = context?.resources?.getDimensionPixelSize(R.dimen.dp_6) ?: return
        repeat(count) { index ->
            val indicatorItem = View(requireContext())
            val lp = LinearLayout.LayoutParams(indicatorSize, indicatorSize)
            lp.marginStart = 3.getDp()
            lp.marginEnd = 3.getDp()
            indicatorItem.layoutParams = lp
            indicatorItem.background = createDotDrawable(index == 0)
            mVB.layoutBannerIndicator.addView(indicatorItem)
        }
    }

    /**
     * Every dot's background is rebuilt on each page change. The position is clamped to the dot
     * range, so position 5 with 3 dots selects dot 2.
     */
    private fun updateBannerIndicator(position: Int) {
        val size = mVB.layoutBannerIndicator.childCount
        if (size <= 1) return
        val current = position.coerceIn(0, size - 1)
        repeat(size) { index ->
            mVB.layoutBannerIndicator.getChildAt(index).background =
                createDotDrawable(index == current)
        }
    }

    /**
     * Colors come from theme attributes, so the dots follow the current skin when they are
     * created.
     */
    private fun createDotDrawable(selected: Boolean): GradientDrawable {
        val colorAttr = if (selected) {
            R.attr.skin_color_activity_indicator_selected
        } else {
            R.attr.skin_color_activity_indicator_unselect
        }
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(com.aldafen.ssm.lib.theme.ktx.ThemeKtx.getThemeColor(requireContext(), colorAttr))
        }
    }

    private fun buildDateLocationText(date: String, location: String): String {
        // Empty parts are dropped before joining: "D" and "L" give "D · L", "D" and "" give "D",
        // and two empty strings give "".
        return listOf(date, location).filter { it.isNotEmpty() }.joinToString(" · ")
    }
}
