/*
 * Supplies the pages of a tab pager, building each fragment through an ARouter route. Position 0
 * gets the QslsFragment route and every other position gets the CircleFragment route. The tab list
 * sets the page count and titles. isMyJoin decides whether each fragment receives the stored user
 * id and the "joined" view type, or 0 and an empty string.
 */
package com.aldafen.ssm.module.together

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.common.manage.SpManager

import java.util.ArrayList

class TogetherFragmentPagerAdapter(
    fm: FragmentManager?,
    private val tabTitles: ArrayList<QueryAppMenuResponse>,
    private val isMyJoin: Boolean
) : FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // With three tabs, positions 1 and 2 both build CircleFragment with the same
            // arguments.
            0 ->
                ARouter.getInstance().build("/module_together/QslsFragment")
                    .withInt("user_id", if (isMyJoin) SpManager.userId() else 0)
                    .withString("view_type", if (isMyJoin) "joined" else "")
                    .navigation() as Fragment
            else ->
                ARouter.getInstance().build("/module_together/CircleFragment")
                    .withInt("user_id", if (isMyJoin) SpManager.userId() else 0)
                    .withString("view_type", if (isMyJoin) "joined" else "")
                    .navigation() as Fragment
        }
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The position must be below tabTitles.size, or the list lookup throws.
        return tabTitles[position].value
    }


}
