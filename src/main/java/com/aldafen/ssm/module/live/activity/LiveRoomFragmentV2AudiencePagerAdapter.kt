/*
 * Supplies one LiveRoomFragmentV2Audience per recommended room to a ViewPager2. Item ids are room
 * numbers, so pages are matched to rooms rather than positions. The container reads data through
 * getItemData and getItemFragment and changes it through setData and addData.
 */
package com.aldafen.ssm.module.live.activity

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveRoomFragmentV2AudiencePagerAdapter(
    fragment: Fragment,
    val fragmentManager: FragmentManager,
) :
    FragmentStateAdapter(fragment) {
    private val fragmentMap = SparseArray<LiveRoomFragmentV2Audience>()
    private val liveInfos = ArrayList<RecommendLiveResponse>()

    val data: ArrayList<RecommendLiveResponse>
        get() = liveInfos

    fun getItemFragment(position: Int): LiveRoomFragmentV2Audience? {
        val itemId = getItemId(position)
        // FragmentStateAdapter tags each page it adds as "f" plus its item id, here the room
        // number. The lookup returns null when that page is not created.
        return fragmentManager.findFragmentByTag("f$itemId") as? LiveRoomFragmentV2Audience
    }

    fun getItemData(position: Int): RecommendLiveResponse {
        // Throws for a position outside the list.
        return liveInfos[position]
    }

    fun setData(infos: List<RecommendLiveResponse>) {
        liveInfos.clear()
        liveInfos.addAll(infos)
        notifyDataSetChanged()
    }

    suspend fun addData(infos: List<RecommendLiveResponse>) {
        // An empty result returns without notifying; otherwise rooms are appended and the notify
        // is switched to the main thread.
        if (infos.isEmpty()) return
        liveInfos.addAll(infos)
        withContext(Dispatchers.Main) {
            notifyDataSetChanged()
        }
        // 打印调试
        var size = liveInfos.size
        var addData = liveInfos.map { "{roomNum=${it.roomNum}, liveTitle=${it.liveTitle}}" }
        LogUtils.d("LiveRoomFragmentV2AudiencePagerAdapter: size=$size, addData=$addData")
    }

    override fun getItemCount(): Int {
        return liveInfos.size
    }

    override fun createFragment(position: Int): Fragment {
        val instance = LiveRoomFragmentV2Audience.newInstance(liveInfos[position], position)
        fragmentMap.put(position, instance)
        return instance
    }

    override fun getItemId(position: Int): Long {
        // Two entries with the same room share an id. containsItem lets the library keep a page's
        // fragment while its room stays in the list.
        return liveInfos[position].roomNum.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return liveInfos.any { it.roomNum.toLong() == itemId }
    }
}
