/*
 * Builds the home screen's top tab strip for a pager-indicator navigator: one title view per menu
 * entry, plus an image indicator. Each title view is inflated from a custom layout, sized by label
 * length, and registered on the host fragment. The fragment's title-view list, current and
 * previous tab indices and pending click job are shared state that this adapter changes. A tap
 * records an analytics event and then switches the pager page. On the tab already shown, it
 * instead schedules a scroll-to-top, which a second quick tap replaces with a refresh. Once a page
 * is more than halfway into view, every registered title is recolored for that tab.
 */
package com.aldafen.ssm.module.home.fragment

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.common.databinding.HomeCustomTabItemBinding
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.CommonImagePagerIndicator
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * getTitleView and getIndicator call fragment.requireActivity, so the fragment must be attached
 * when the navigator asks for views.
 */
internal class TabTitleAdapter(
    private val tabStrings: ArrayList<QueryAppMenuResponse>,
    private val fragment: HomeNewFragment
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return tabStrings.size
    }

    /**
     * Each call appends to fragment.tabTitleViewList, so building the same index twice adds a
     * second entry, and onEnter then recolors both entries.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
        val commonPagerTitleView = CommonPagerTitleView(fragment.requireActivity())
        // load custom layout
        val customLayout =
            HomeCustomTabItemBinding.inflate(fragment.layoutInflater)
        commonPagerTitleView.setContentView(customLayout.root)

       //自适应tab文本宽度
        val layoutParams = customLayout.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        // The width depends on the label's character count. A 3-character label gets dp_68 and a
        // 4-character label gets dp_85. Any other length, shorter or longer, falls back to dp_52.
        layoutParams.width = when (tabStrings[index].value.length) {
            3 -> {
                fragment.resources.getDimensionPixelSize(R.dimen.dp_68)
            }
            4 -> {
                fragment.resources.getDimensionPixelSize(R.dimen.dp_85)
            }
            else -> {
                fragment.resources.getDimensionPixelSize(R.dimen.dp_52)
            }
        }
        customLayout.tvTitle.layoutParams = layoutParams

        customLayout.tvTitle.text = tabStrings[index].value
        // Only an entry keyed "anything" is exposed as shopTabTitleView; if several entries share
        // that key, the last one built wins.
        if (tabStrings[index].key == "anything") {
            fragment.shopTabTitleView = customLayout.tvTitle
        }
        // In onEnter, a title's position in this list is treated as its tab index, so the two
        // match only when views are built in index order.
        fragment.tabTitleViewList.add(customLayout.tvTitle)
        // Without a context no click listener is attached, so tapping the title neither switches
        // pages nor records events.
        if (context != null) {
            customLayout.tvTitle.setOnClickListener {
                // Keys without a listed event record no custom event; only the generic click
                // tracking at the end runs.
                when(tabStrings[index].key){
                    "image" -> SensorsAnalyticsAPI.getInstance().track("TOP_IMAGE_CLICK")
                    "video" -> SensorsAnalyticsAPI.getInstance().track("TOP_VIDEO_CLICK")
                    "share" -> SensorsAnalyticsAPI.getInstance().track("TOP_SHARE_CLICK")
                    "cultural_bazaar" -> SensorsAnalyticsAPI.getInstance().track("TOP_MARKET_CLICK")
                    "new_get_together" -> SensorsAnalyticsAPI.getInstance().track("TOGETHER_ENTRY_CLICK")
                }
                if (fragment.binding.homeContainer.currentItem == index) {
                    // a second tap within the double-tap window refreshes, a single tap scrolls to top
                    if (fragment.clickJob?.isActive == true) {
                        // Cancelling the pending job stops its delayed scroll-to-top, so a double
                        // tap triggers only the refresh.
                        fragment.clickJob?.cancel()
                        fragment.clickJob = null
                        fragment.homeShareViewModel.doubleClickRefresh()
                    } else {
                        // The job waits doubleTapTimeout, scrolls to top and clears clickJob, so
                        // the next tap opens a new window. Because the job runs in lifecycleScope,
                        // it is cancelled when the fragment's lifecycle is destroyed.
                        fragment.clickJob = fragment.lifecycleScope.launch {
                            delay(fragment.doubleTapTimeout)
                            fragment.homeShareViewModel.homeScrollToTop()
                            fragment.clickJob = null
                        }
                    }
                } else {
                    // Switching tabs drops any pending scroll-to-top from an earlier tap, so that
                    // scroll never fires after the page changes.
                    fragment.clickJob?.cancel()// 取消上一个 job
                    fragment.clickJob = null
                    fragment.binding.homeContainer.currentItem = index
                }
                // The generic click tracking runs on every tap, after the tap has been handled,
                // whatever the key.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        // The shadow color is resolved once per title view. When the context is null it stays
        // null, and onEnter then never sets a shadow layer.
        val shadowColor = context?.let {
            ThemeKtx.getThemeColor(it, R.attr.skin_color_white_text_shadow)
        }

        commonPagerTitleView.onPagerTitleChangeListener =
            object : CommonPagerTitleView.OnPagerTitleChangeListener {
                // Selected and deselected states both keep 16sp text; color changes happen only in
                // onEnter.
                override fun onSelected(index: Int, totalCount: Int) {
                    customLayout.tvTitle.textSize = 16f
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    customLayout.tvTitle.textSize = 16f
                }

                override fun onLeave(
                    index: Int,
                    totalCount: Int,
                    leavePercent: Float,
                    leftToRight: Boolean
                ) {
                }

                override fun onEnter(
                    index: Int,
                    totalCount: Int,
                    enterPercent: Float,
                    leftToRight: Boolean
                ) {
                    // Recoloring waits until the entering page is more than halfway in. For
                    // example, entering index 2 at enterPercent 0.6 updates the titles, while 0.4
                    // changes nothing.
                    if (enterPercent > 0.5f){
                        // 如果有重复高频触发问题
                        if (index == fragment.mPreTitleIndex) return
                        LogUtils.d("onEnter: index=$index, totalCount=$totalCount, enterPercent=$enterPercent")
                        // The current tab index is updated at the halfway point of a swipe, not
                        // when the page settles.
                        fragment.mCurrentSelectedTabIndex = index
                        // Every registered title is reset: its shader is cleared, then its color
                        // is set from teen mode or from the entering tab's key.
                        fragment.tabTitleViewList.forEachIndexed { i, it ->
                            it.paint.shader = null
                            // In teen mode every title turns plain white with no selected
                            // distinction, and the shadow is left as it was.
                            if (SpManager.isTeen()) {
                                it.setTextColor(color(R.color.white))
                            } else {
                                val isSelected = i == index
                                // The branch uses the entering tab's key, not each title's own
                                // key. Entering "video" gives every title a 3px-radius shadow and
                                // white or translucent-white text. Entering any other tab sets
                                // radius 0, which removes the shadow, and uses the theme's tab
                                // colors.
                                if (tabStrings[index].key == "video") {
                                    shadowColor?.apply { it.setShadowLayer(3f, 0f, 2f, this) }
                                    it.setTextColor(
                                        color(
                                            if (isSelected)
                                                R.color.white
                                            else
                                                R.color.color_80FFFFFF
                                        )
                                    )
                                } else {
                                    shadowColor?.apply { it.setShadowLayer(0f, 0f, 2f, this) }
                                    it.setTextColor(
                                        if (isSelected) {
                                            ThemeKtx.getThemeColor(
                                                fragment.requireContext(),
                                                R.attr.skin_text_tab_selected
                                            )
                                        } else {
                                            ThemeKtx.getThemeColor(
                                                fragment.requireContext(),
                                                R.attr.skin_text_tab_unselect
                                            )
                                        }
                                    )
                                }
                            }
                        }
                        // The index is stored only after recoloring, and it is what the early
                        // return above compares against.
                        fragment.mPreTitleIndex = index
                    }
                }

            }
        return commonPagerTitleView
    }

    /**
     * The indicator receives all tab labels in order. With a null context, topDistance and
     * lineHeight keep the values the indicator starts with.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        val commonImagePagerIndicator = CommonImagePagerIndicator(
            fragment.requireActivity(),
            tabStrings.map { it.value })
        context?.run {
            commonImagePagerIndicator.topDistance =
                ThemeKtx.getThemeDimenPx(this, R.attr.skin_dimen_home_tab_indicator_top_distance)
            commonImagePagerIndicator.lineHeight =
                ThemeKtx.getThemeDimenPx(this, R.attr.skin_dimen_home_tab_indicator_height)
        }
        return commonImagePagerIndicator
    }

}
