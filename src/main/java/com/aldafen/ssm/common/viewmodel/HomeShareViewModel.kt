/*
 * Holds state shared across the home share hub: two selected sub-tab indexes exposed as read-only
 * StateFlows, and two one-shot event streams for scroll-to-top and double-tap refresh. The index
 * setters write the StateFlows directly. The event methods launch in viewModelScope and emit into
 * SharedFlows.
 */
package com.aldafen.ssm.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 作用: 首页 Share Hub(分享中枢) 级别的 ViewModel
 * 说明: 保存 Share / Together 子 tab 的选中索引，
 * 并承载 Home 的「回顶 / 双击刷新」单次事件。
 */
class HomeShareViewModel : ViewModel() {
    private val _shareCurrentSubTabIndex = MutableStateFlow(0)
    val shareCurrentSubTabIndex: StateFlow<Int> = _shareCurrentSubTabIndex.asStateFlow()

    /** Together 子 tab 选中索引; 默认 0 */
    private val _togetherCurrentSubTabIndex = MutableStateFlow(0)
    val togetherCurrentSubTabIndex: StateFlow<Int> = _togetherCurrentSubTabIndex.asStateFlow()

    /** 作用: 回顶单次事件 */
    private val _homeScrollToTopEvent = MutableSharedFlow<Int>()
    val homeScrollToTopEvent: SharedFlow<Int> = _homeScrollToTopEvent.asSharedFlow()

    /** 作用: 双击 Home tab 时的单次刷新信号 */
    private val _homeTabDoubleClickEvent = MutableSharedFlow<Int>()
    val homeTabDoubleClickEvent: SharedFlow<Int> = _homeTabDoubleClickEvent.asSharedFlow()

    fun updateShareSubTabIndex(index: Int) {
        // A StateFlow keeps only the latest value, and setting an index equal to the current one
        // is not delivered again to collectors.
        _shareCurrentSubTabIndex.value = index
    }

    fun updateTogetherSubTabIndex(index: Int) {
        _togetherCurrentSubTabIndex.value = index
    }

    fun homeScrollToTop() {
        // The SharedFlow has no replay, so a collector that subscribes after this emit never sees
        // it. The emitted 0 only marks that the event happened.
        viewModelScope.launch { _homeScrollToTopEvent.emit(0) }
    }

    fun doubleClickRefresh() {
        viewModelScope.launch { _homeTabDoubleClickEvent.emit(0) }
    }
}
