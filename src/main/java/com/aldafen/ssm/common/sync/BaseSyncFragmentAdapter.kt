package com.aldafen.ssm.common.sync

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BaseSyncFragmentAdapter<T : ISyncItem>(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    // 内部数据源，由 Delegate 驱动
    private val items = mutableListOf<T>()

    /**
     * 专门为“同步”设计的数据提交
     * 与普通的 Adapter.submitList 不同，它不会重置 currentItem
     */
    fun submitData(newItems: List<T>) {
        // 丢弃 stableId 为 0 的条目，并按 stableId 去重
        val stableItems = newItems
            .asSequence()
            .filter { it.stableId != 0L }
            .distinctBy { it.stableId }
            .toList()
        // The filtering above drops stableId 0 and keeps only the first item for each repeated
        // stableId, so every page has a unique, non-zero id.
        items.clear()
        items.addAll(stableItems)
        // This is a full refresh. FragmentStateAdapter keeps or discards each page by comparing
        // getItemId with containsItem.
        notifyDataSetChanged()
    }

    // --- 标准 Adapter 实现 ---
    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // 使用稳定 ID 让 FragmentStateAdapter 在数据变化时保留可复用的页面状态。
        return items[position].stableId
    }

    /**
     * This must agree with getItemId. A page whose id is no longer listed here has its saved state
     * discarded.
     */
    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.stableId == itemId }
    }

    /**
     * 获取指定位置的 Item
     */
    fun getItem(position: Int): T = items[position]
}
