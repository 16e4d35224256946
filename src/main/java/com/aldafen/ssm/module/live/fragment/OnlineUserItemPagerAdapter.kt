/*
 * Gives a ViewPager2 one DialogOnlineUserItemFragment page per entry in data. Each entry is a tab
 * type such as TYPE_USER_ONLINE, and every page shares the same room, host and live record ids.
 */
package com.aldafen.ssm.module.live.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnlineUserItemPagerAdapter constructor(
    fragment: Fragment,
    private val data: Array<Int>,
    private val roomNum: Int,
    private val hostUserID: Int,
    private val liveRecordDetailId: Int
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment {
        return DialogOnlineUserItemFragment.newInstance(
            data[position],
            roomNum,
            hostUserID,
            liveRecordDetailId
        )
    }
}
