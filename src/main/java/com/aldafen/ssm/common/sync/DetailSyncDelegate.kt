/*
 * Binds a ViewPager2 and a BaseSyncFragmentAdapter to a session, writes the selected page back to
 * it, and asks its bridge for more data near the end. Lists emitted by dataList are applied at
 * once when the pager is idle, or held until the scroll settles. attach must be called once, and
 * it does nothing if no session exists.
 */
package com.aldafen.ssm.common.sync

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch

/**
 * 基于 FragmentStateAdapter 的详情页同步封装
 */
class DetailSyncDelegate<T : ISyncItem>(
    private val sessionId: String,
    private val viewPager: ViewPager2,
    private val adapter: BaseSyncFragmentAdapter<T>,
    private val lifecycleOwner: LifecycleOwner
) {
    /**
     * Looked up once at construction, so a session created later under this id is not seen.
     */
    private val session = GlobalSessionManager.getSession<T>(sessionId)

    /**
     * 优化效果
     * 	•	交互为主：不影响用户正在操作。
     * 	•	静默后台：后台自动加载下一页。
     * 	•	终端展示：静止后自动更新 UI 和状态。
     * 	•	Adapter 兼容：不影响 FragmentStateAdapter 的复用/销毁机制。
     */
    private var isFirstLoad = true // 标记是否首次加载
    private var scrollState: Int = 0 // 记录当前滚动状态
    /**
     * Holds only the newest list that arrived mid-scroll, because each later one overwrites it.
     */
    private var pendingList: List<T>? = null // 缓冲区

    fun attach() {
        val session = session ?: return
        // 1. 直接操作 ViewPager2
        viewPager.adapter = adapter

        // 2. 监听 DataList
        lifecycleOwner.lifecycleScope.launch {
            session.dataList.collect { newList ->
                if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    // 如果空闲，立即提交
                    submitData(newList)
                } else {
                    // 如果正在滑动，暂存，等待停止
                    pendingList = newList
                }
            }
        }

        // 3. 通用滑动监听
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback()
        {
            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
                // 核心逻辑：当滑动变为空闲时，检查缓冲区
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    pendingList?.let {
                        // 执行UI更新
                        pendingList = null
                        submitData(it)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                session.updateCurrentIndex(position)

                // 4. 通用预加载逻辑
                val totalCount = adapter.itemCount
                // With 10 pages, selecting position 7, 8 or 9 requests more; with 3 or fewer
                // pages, every selection does.
                if (position >= totalCount - 3) {
                    session.bridge.loadNextPage()
                }
            }
        })
    }

    private fun submitData(list: List<T>) {
        val session = session ?: return
        // 全量提交；ISyncItem.stableId 提供 getItemId / containsItem，
        // FragmentStateAdapter 据此复用页面。
        adapter.submitData(list)
        // An empty list leaves the pager alone, and isFirstLoad stays true until a non-empty list
        // arrives.
        if (adapter.itemCount == 0) return

        // 刷新后当前下标可能越界，这里限制到有效页码。
        val safeCurrentPosition = viewPager.currentItem.coerceIn(0, adapter.itemCount - 1)
        if (viewPager.currentItem != safeCurrentPosition) {
            viewPager.setCurrentItem(safeCurrentPosition, false)
        }

        // The saved currentIndex is clamped to the new list, so an index of 12 with 5 items gives
        // page 4.
        if (isFirstLoad) {
            isFirstLoad = false
            // 首次加载：恢复保存的位置
            val target = session.currentIndex.value
                .coerceIn(0, adapter.itemCount - 1)
            viewPager.setCurrentItem(target, false)
        }
    }
}
