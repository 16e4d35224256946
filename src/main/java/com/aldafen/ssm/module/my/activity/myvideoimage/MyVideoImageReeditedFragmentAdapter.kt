/*
 * Supplies a fixed, pre-built list of MyVideoImageReeditedFragment instances to ViewPager2. Each
 * position returns the existing instance from fragments rather than creating a new one.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyVideoImageReeditedFragmentAdapter(
    fragment: FragmentActivity,
    var fragments:List<MyVideoImageReeditedFragment>
    )
    : FragmentStateAdapter(fragment) {


    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
       return fragments[position]
    }
}
