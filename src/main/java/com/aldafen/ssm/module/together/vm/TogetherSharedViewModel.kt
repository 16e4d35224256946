/*
 * Turns UI actions into TogetherUiEvent values: each method launches a coroutine in viewModelScope
 * and emits one event onto a single shared flow that observers read through uiEvent.
 */
package com.aldafen.ssm.module.together.vm

import androidx.lifecycle.viewModelScope
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TogetherSharedViewModel : BaseViewModel() {
    /**
     * With default settings there is no replay or buffer, so an event emitted while nothing
     * collects is lost, and emit suspends until every current subscriber takes it.
     */
    private val _uiEvent: MutableSharedFlow<TogetherUiEvent> = MutableSharedFlow()
    val uiEvent: SharedFlow<TogetherUiEvent> = _uiEvent.asSharedFlow()

    fun bannerClick(position: Int) {
        viewModelScope.launch { _uiEvent.emit(TogetherUiEvent.onBannerClick(position)) }
    }

    fun setBannerIndex(postId: String, position: Int) {
        viewModelScope.launch { _uiEvent.emit(TogetherUiEvent.setBannerIndex(postId, position)) }
    }

    fun pageSelected(postId: String) {
        viewModelScope.launch { _uiEvent.emit(TogetherUiEvent.onPageSelected(postId)) }
    }
}
