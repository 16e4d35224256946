/*
 * Builds one home tab fragment per menu entry through ARouter routes. The destination is chosen
 * from the entry's key, and the page receives the key, its title or the whole entry as JSON. Page
 * count and titles come straight from the list, so its order is the tab order.
 * FragmentPagerAdapter calls getItem only for pages the FragmentManager does not already hold.
 */
package com.aldafen.ssm.common.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.bean.QueryAppMenuResponse

class HomeTabFragmentPagerAdapter(fm: FragmentManager, private val mTabStrings: List<QueryAppMenuResponse>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val response = mTabStrings[position]
        // A single teen-mode tab shows the children's video list
        if (count == 1 && response.value == "青少年") {
            // Each route result is cast with as Fragment, which throws if navigation() returns
            // null or anything that is not a fragment.
            return ARouter.getInstance().build("/module_ugsc/AUIVideoListPlayerFragment")
                .withString("key", "children")
                .withString("children", "青少年")
                .withInt("from_type", 1).navigation() as Fragment
        }
        return when (response.key) {
            "video" -> {
                // Video tabs also pass the tab title, while image tabs pass only the key.
                ARouter.getInstance().build("/module_ugsc/AUIVideoListPlayerFragment")
                    .withString("key", response.key)
                    .withString("tab_name", response.value)
                    .withInt("from_type", 1).navigation() as Fragment
            }
            "image" -> {
                ARouter.getInstance().build("/module_ugsc/PictureTextListFragment")
                    .withString("key", response.key)
                    .withInt("from_type", 1).navigation() as Fragment
            }
            "share" -> {
                // The share, together and cultural tabs receive the whole menu entry serialized by
                // Gson, each under its own extra name, so the target page gets all of the entry's
                // fields.
                ARouter.getInstance().build("/module_share/ShareFeedFragment")
                    .withString("share_menu_content", GsonUtils.get().toJson(response))
                    .withString("key", response.key)
                    .navigation() as Fragment
            }
            "new_get_together" -> {
                ARouter.getInstance().build("/module_together/TogetherFragment")
                    .withString("together_menu_content", GsonUtils.get().toJson(response))
                    .withString("key", response.key)
                    .navigation() as Fragment
            }
            "cultural_bazaar" -> {
                ARouter.getInstance().build("/module_traditional_culture/TraditionalCultureFragment")
                    .withString("traditional_culture_menu_content", GsonUtils.get().toJson(response))
                    .withString("key", response.key)
                    .navigation() as Fragment
            }
            else -> {
                // Any key not listed above falls back to the HomeEmptyFragment route.
                ARouter.getInstance().build("/module_home/HomeEmptyFragment")
                    .withString("key", response.key)
                    .navigation() as Fragment
            }
        }
    }

    override fun getCount(): Int = mTabStrings.size

    /**
     * The title is the entry's value, the same field that getItem compares against the teen-mode
     * label.
     */
    override fun getPageTitle(position: Int): CharSequence? = mTabStrings[position].value

}
