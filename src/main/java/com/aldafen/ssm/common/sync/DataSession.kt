/*
 * Holds one session's shared state: the item list as a StateFlow, the selected index, and a
 * one-shot restore index that updateCurrentIndex sets and consumePendingRestoreIndex reads.
 */
package com.aldafen.ssm.common.sync

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 全局会话
 */
class DataSession<T : ISyncItem>(
    val sessionId: String,
    val bridge: ISessionBridge<T>
) {
    // 简单数据
    val dataList = MutableStateFlow<List<T>>(emptyList())
    var currentIndex = MutableStateFlow(0)
    val currentInnerIndex = MutableStateFlow(0) // 内部索引，用于其他更细致的场景使用
    var pendingRestoreIndex: Int? = null

    fun updateCurrentIndex(index: Int) {
        currentIndex.value = index
        pendingRestoreIndex = index
    }

    /**
     * Clears the value, so a second call returns null until updateCurrentIndex runs again.
     */
    fun consumePendingRestoreIndex(): Int? {
        val index = pendingRestoreIndex
        pendingRestoreIndex = null
        return index
    }
}
