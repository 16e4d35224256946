/*
 * Backs a tabbed pager with one routed list fragment per category, and each tab's title is the
 * category name. instantiateItem and destroyItem keep a position-to-fragment map in step with the
 * pages that exist. getRegisteredFragment lets callers reach a live page through that map.
 */
package com.aldafen.ssm.module.goods.adapter

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.module.goods.net.bean.UserCategoryItemBean

class TraditionalCultureFragmentPagerAdapter(
    fm: FragmentManager,
    private val mTabStrings: MutableList<UserCategoryItemBean>
) : FragmentPagerAdapter(fm) {

    /**
     * Holds only the fragments currently attached. An entry is added when a page is instantiated
     * and removed when it is destroyed.
     */
    private val registeredFragments = SparseArray<Fragment>()

    /**
     * The base adapter calls this only when no fragment exists yet for the position. A fragment it
     * restores skips this method, which is why registration happens in instantiateItem.
     */
    override fun getItem(position: Int): Fragment {
        val it = mTabStrings[position]
        return ARouter.getInstance().build("/module_goods/HomeCulturalBazaarListFragment").withString(
            "traditional_culture_category_item_content",
            GsonUtils.get().toJson(it)
        ).navigation() as Fragment
    }

    /**
     * super may return a fragment it already had rather than a new one from getItem. Recording the
     * result here covers both cases.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    /**
     * The entry is removed before super detaches the fragment, so lookups stop returning it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    override fun getCount() = mTabStrings.size

    override fun getPageTitle(position: Int): CharSequence? {
        val it = mTabStrings[position]
        return it.name
    }

    /**
     * Returns null for a position that was never instantiated or has been destroyed.
     */
    fun getRegisteredFragment(position: Int): Fragment? {
        return registeredFragments.get(position)
    }
}
