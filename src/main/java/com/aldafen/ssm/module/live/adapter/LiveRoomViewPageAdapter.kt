/*
 * Shows each view from the given list as one ViewPager page, using the View itself as the page
 * key.
 */
package com.aldafen.ssm.module.live.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages over a fixed list of views (the empty page and the room overlay). */
class LiveRoomViewPageAdapter(private val views: List<View>) : PagerAdapter() {
    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        (view.parent as? ViewGroup)?.removeView(view)
        // addView fails for a view that still has a parent, so the line above first detaches it
        // from any earlier container.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
