/*
 * Shows one pager page per activity type, each built by ARouter as a list fragment in
 * activity-list mode for the same category. createFragment passes that fragment the category as a
 * JSON string, the type's value, the page index and whether it is the last page. The type list's
 * size sets the page count.
 */
package com.aldafen.ssm.module.goods.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.module.goods.net.bean.UserCategoryItemBean
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel

/**
 * The category may be null, and it is serialized as it is for every page. The type list's order
 * sets the page order.
 */
class TraditionalCultureActivityListPagerAdapter(
    activity: FragmentActivity,
    private val category: UserCategoryItemBean?,
    private val activityTypes: List<TraditionalCultureRecommendViewModel.Companion.RecommendListRequestType>
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = activityTypes.size

    /**
     * Each call builds a new fragment, and the adapter keeps no reference to it. For three types
     * at position 2, the fragment receives type activityTypes[2].value, tab index 2 and last-tab
     * true, because lastIndex is 2.
     */
    override fun createFragment(position: Int): Fragment {
        return ARouter.getInstance().build("/module_goods/HomeCulturalBazaarListFragment")
            .withString(
                "traditional_culture_category_item_content",
                GsonUtils.get().toJson(category)
            )
            .withBoolean(
                "traditional_culture_activity_list_mode",
                true
            )
            .withInt(
                "traditional_culture_activity_type",
                activityTypes[position].value
            )
            .withInt(
                "traditional_culture_activity_tab_index",
                position
            )
            .withBoolean(
                "traditional_culture_activity_last_tab",
                position == activityTypes.lastIndex
            )
            .navigation() as Fragment
    }
}
