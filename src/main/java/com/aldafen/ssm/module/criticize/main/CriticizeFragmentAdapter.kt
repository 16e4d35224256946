/*
 * Supplies one page per category for the tab pager, giving the starting criticism id only to the
 * page whose type was preselected.
 */
package com.aldafen.ssm.module.criticize.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.aldafen.ssm.module.criticize.main.bean.CriticizeTabType

/**
 * 吐槽页TAB适配器
 */
class CriticizeFragmentAdapter(
    val list: List<CriticizeTabType>,
    fragment: FragmentActivity,
    val selectType: Int? = null,
    val startCriticismId: Long?
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        val type = list[position].code
        // Example: with selectType equal to the code of TECHNOLOGY, only that page receives
        // startCriticismId and all others receive null.
        return CriticizeSubFragment.newInstance(type, if (type == selectType) startCriticismId else null)
    }
}
