/*
 * Feeds a ViewPager2 from a list of prebuilt search fragments. Each position returns the existing
 * instance rather than creating a new one, and the page count follows the list's current size.
 */
package com.aldafen.ssm.module.home.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.module.home.vm.SearchViewModel

class SearchVpAdapter(
    activity: AppCompatActivity,
    var fragments: ArrayList<BaseFragment<out ViewBinding, SearchViewModel>>
) : FragmentStateAdapter(activity) { // Activity 中使用使用(FragmentActivity)

    override fun getItemCount(): Int = fragments.size


    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
