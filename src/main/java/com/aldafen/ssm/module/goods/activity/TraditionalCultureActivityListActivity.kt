/*
 * Hosts a four-tab pager of activity-type product lists for one traditional-culture category,
 * which is read as JSON from the launching intent. initView builds the pager adapter from that
 * category and the fixed type list, binds the tab layout to the pager, and opens the tab that
 * matches the requested type. initObserve listens on an event bus for a tab index and moves the
 * pager to the following tab, but only when the posted index is the tab currently shown.
 */
package com.aldafen.ssm.module.goods.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.adapter.TraditionalCultureActivityListPagerAdapter
import com.aldafen.ssm.module.goods.databinding.GoodsActivityTraditionalCultureActivityListBinding
import com.aldafen.ssm.module.goods.net.bean.UserCategoryItemBean
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.viewModels
import kotlin.collections.listOf

@SensorsDataFragmentTitle(title = "传统文化-活动列表")
@AndroidEntryPoint
class TraditionalCultureActivityListActivity :
    Hilt_TraditionalCultureActivityListActivity<GoodsActivityTraditionalCultureActivityListBinding, TraditionalCultureRecommendViewModel>() {

    override val mViewModel: TraditionalCultureRecommendViewModel by viewModels()

    /**
     * Parsed lazily on first access and nullable; initView shows "全部" as the title when it is
     * null.
     */
    private val category: UserCategoryItemBean? by lazy {
        GsonUtils.get().fromJson(
            intent?.getStringExtra("traditional_culture_category_item_content"),
            UserCategoryItemBean::class.java
        )
    }

    override fun createVB(): GoodsActivityTraditionalCultureActivityListBinding {
        return GoodsActivityTraditionalCultureActivityListBinding.inflate(layoutInflater)
    }

    /**
     * This order sets the page order of the pager and the positions matched against the intent's
     * type value, so it must stay aligned with tabTitles entry by entry.
     */
    private val activityTypes = listOf(
        TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.FLASH_SALE,
        TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.SEGMENTED_TIMING,
        TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.DUTCH_STYLE,
        TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.AUCTION_GOODS
    )

    private val tabTitles by lazy {
        listOf(
            getString(R.string.goods_activity_entry_flash_sale),
            getString(R.string.goods_activity_tab_segmented_timing),
            getString(R.string.goods_activity_entry_dutch_style),
            getString(R.string.goods_activity_entry_auction)
        )
    }

    override fun GoodsActivityTraditionalCultureActivityListBinding.initView() {
        titleBar.tvTitle.text = category?.name ?: "全部"
        titleBar.ivBack.setOnClickListener {
            finish()
        }
        // Maps the requested type value to a tab position. If the extra matches DUTCH_STYLE,
        // initTab is 2. A value that matches no entry gives -1, which falls back to 0. A missing
        // extra defaults to FLASH_SALE, which is also index 0.
        val initTab = activityTypes.indexOfFirst {
            it.value == intent.getIntExtra(
                "traditional_culture_activity_type",
                TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType.FLASH_SALE.value
            )
        }.takeIf { it >= 0 } ?: 0

        viewPager.adapter = TraditionalCultureActivityListPagerAdapter(
            this@TraditionalCultureActivityListActivity,
            category,
            activityTypes
        )
        // With the limit equal to the number of types, every page is kept alive off-screen when
        // the user switches tabs.
        viewPager.offscreenPageLimit = activityTypes.size

        // The tabs are set and bound first. The pager then jumps to initTab without animation, and
        // that tab is also selected explicitly.
        tabLayout.setTabs(tabTitles, initTab)
        tabLayout.bindViewPager2(viewPager)
        viewPager.setCurrentItem(initTab, false)
        tabLayout.selectTab(initTab)
    }

    override fun initObserve() {
        super.initObserve()
        // The posted value is the index of the tab that sent the event. With index 1 and the pager
        // on page 1, the pager animates to page 2. Index 3 gives nextIndex 4, which is out of
        // range, so nothing happens. If the pager is on another page, the event is ignored.
        LiveEventBus.get<Int>("traditional_culture_activity_list_next_tab")
            .observe(this) { index ->
                val nextIndex = index + 1
                if (nextIndex >= 0 && nextIndex < activityTypes.size) {
                    val currentItem = mBinding.viewPager.currentItem
                    if (currentItem == index) {
                        mBinding.viewPager.setCurrentItem(nextIndex, true)
                    }
                }
            }
    }
}
