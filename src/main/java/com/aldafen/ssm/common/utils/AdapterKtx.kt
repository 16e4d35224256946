/*
 * Shows a placeholder under a RecyclerView when the main adapter has no items. The main adapter is
 * wrapped in a ConcatAdapter that is set on the list. An observer registered on the main adapter
 * appends the EmptyAdapter when the item count reaches zero and removes it when items return. The
 * caller keeps both returned adapters so it can change the empty content later.
 */
package com.aldafen.ssm.common.utils

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.common.adapter.EmptyAdapter
import com.aldafen.ssm.common.adapter.EmptyState

/**
 * 设置列表空状态适配
 * @receiver 主列表适配器
 * @param recyclerView 列表（其适配器被设置为ConcatAdapter，主列表适配器作为列表数据源）
 * @param initialState 空状态初始化内容
 * @return Pair<ConcatAdapter, EmptyAdapter> 合并适配器 + 空状态适配器
 */
fun RecyclerView.Adapter<*>.setupWithEmptyState(
    recyclerView: RecyclerView,
    initialState: EmptyState = EmptyState(title = "暂无数据")
): Pair<ConcatAdapter, EmptyAdapter> {
    // 1. 初始化空状态适配器
    val emptyAdapter = EmptyAdapter().apply {
        state = initialState // 设置初始空状态内容
    }

    // 2. 创建ConcatAdapter，合并主列表和空状态适配器
    //    初始化时仅包含主列表，空状态适配器先不加入
    val concatAdapter = ConcatAdapter(this)

    // 3. 监听主适配器数据变化，动态控制空状态适配器的添加/移除
    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        // 主列表数据变化时，检查是否为空
        private fun checkEmptyState() {
            // 判断是否为空（主列表数据总数为0）
            val isEmpty = this@setupWithEmptyState.itemCount == 0
            // 检查当前ConcatAdapter中是否包含空状态适配器
            val containsEmptyAdapter = concatAdapter.adapters.contains(emptyAdapter)

            // The two contains-guards keep at most one EmptyAdapter in the ConcatAdapter and never
            // remove one that is absent. For example, going from 0 to 3 items removes it, and
            // going from 3 to 5 does nothing.
            if (isEmpty && !containsEmptyAdapter) {
                // 数据为空 → 显示空状态：添加空状态适配器
                concatAdapter.addAdapter(emptyAdapter)
            } else if (!isEmpty && containsEmptyAdapter) {
                // 数据非空 → 隐藏空状态：移除空状态适配器
                concatAdapter.removeAdapter(emptyAdapter)
            }
        }

        // Only onChanged, inserted and removed are overridden, since these are the notifications
        // where the count can change. Range-changed and moved notifications keep the base class
        // behaviour.
        override fun onChanged() {
            checkEmptyState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkEmptyState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkEmptyState()
        }
    }

    // 4. 注册主适配器的数据观察者
    registerAdapterDataObserver(adapterDataObserver)

    // 5. 设置RecyclerView的适配器为ConcatAdapter
    recyclerView.adapter = concatAdapter

    // 6. 初始状态下，若数据为空，立即显示空状态
    if (itemCount == 0) {
        // This check is needed because the observer only reacts to later notifications. Without
        // it, an adapter that is already empty at setup would show no placeholder.
        concatAdapter.addAdapter(emptyAdapter)
    }

    // 7. 返回ConcatAdapter和空状态适配器（供后续更新空状态内容使用）
    return Pair(concatAdapter, emptyAdapter)
}
