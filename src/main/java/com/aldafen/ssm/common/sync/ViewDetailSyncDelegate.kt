/*
 * Binds a ViewPager2 detail screen to a shared session found by id, streaming its list into the
 * adapter and reporting page changes back. The first non-empty list jumps once to the session's
 * stored index, and pages near the end request more data.
 */
package com.aldafen.ssm.common.sync

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch

/**
 * 供所有的视图详情页面使用
 */
class ViewDetailSyncDelegate<T : ISyncItem>(
    private val sessionId: String,
    private val viewPager: ViewPager2,
    private val adapter: ListAdapter<T, *>,
    private val lifecycleOwner: LifecycleOwner
) {
    private val session = GlobalSessionManager.getSession<T>(sessionId)

    private var isFirstLoad = true // 标记是否首次加载

    fun attach() {
        // Without a session, attach does nothing: no adapter or page callback is set.
        val session = session ?: return
        // 1. 直接操作 ViewPager2
        viewPager.adapter = adapter

        // 2. 监听 DataList
        lifecycleOwner.lifecycleScope.launch {
            session.dataList.collect { newList ->
                // ListAdapter 会自动计算 Diff，非常适合动态更新
                adapter.submitList(newList) {

                // Runs after the diff commits, so the pager already holds the items; empty lists
                // leave the flag set.
                if (isFirstLoad && newList.isNotEmpty()) {
                    isFirstLoad = false
                    // 首次加载，立即跳转
                    viewPager.setCurrentItem(session.currentIndex.value, false)
                }
                }
            }
        }

        // 3. 通用滑动监听
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback()
        {
            override fun onPageSelected(position: Int) {
                session.updateCurrentIndex(position)

                // 4. 通用预加载逻辑
                val totalCount = adapter.itemCount
                // With 20 items, positions 17 to 19 trigger loading; with 3 or fewer, every page
                // does.
                if (position >= totalCount - 3) {
                    session.bridge.loadNextPage()
                }
            }
        })
    }
}
