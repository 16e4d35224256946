/*
 * Coordinates a live-audience pager and the screens inside it through one shared view model. Pager
 * state is read from a weakly held ViewPager2, so reads return 0 before setVp is called or once
 * the view is gone. One-shot events (next, PiP, square hiding, item insertion) go out on
 * SharedFlows without replay, so only collectors already subscribed receive them. Keyboard
 * visibility is a StateFlow that keeps its latest value. Every emitter launches in viewModelScope,
 * so emission runs after the caller returns.
 */
package com.aldafen.ssm.module.live.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LiveAudienceContainerViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Held weakly so the view model does not keep the pager alive after its view is gone.
     */
    private var vp: WeakReference<ViewPager2>? = null

    fun setVp(value: ViewPager2) {
        this.vp = WeakReference(value)
    }

    // Position of the pager; distinct from the currentItem LiveData.
    fun getCurrentItem(): Int {
        vp?.get()?.let {
            return it.currentItem
        }
        return 0
    }

    fun setCurrentItem(pos: Int) {
        // postValue lets callers on any thread update this LiveData, which the pager never reads.
        _currentItem.postValue(pos)
    }

    fun getItemCount(): Int {
        vp?.get()?.let {
            return it.adapter?.itemCount ?: 0
        }
        return 0
    }

    fun currentIsLastItem(): Boolean {
        // Example: item 4 of 5 gives 4 + 1 == 5, so true; with no pager both calls return 0, so 1
        // != 0 and the result is false.
        return getCurrentItem() + 1 == getItemCount()
    }

    /**
     * One shared payload, since collectors only react to the arrival of an event.
     */
    private val notifyValue = Any()

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the value.
     */
    private val _nextNotify = MutableSharedFlow<Any>()

    val nextNotify: SharedFlow<Any> = _nextNotify.asSharedFlow()
    fun next() {
        viewModelScope.launch {
            _nextNotify.emit(notifyValue)
        }
    }

    private val _pipMode = MutableSharedFlow<Any>()
    val pipMode: SharedFlow<Any> = _pipMode.asSharedFlow()

    fun pipMode() {
        viewModelScope.launch {
            _pipMode.emit(notifyValue)
        }
    }

    private val _liveSquareHide = MutableSharedFlow<Any>()
    val liveSquareHide: SharedFlow<Any> = _liveSquareHide.asSharedFlow()

    fun liveSquareHide() {
        viewModelScope.launch {
            _liveSquareHide.emit(notifyValue)
        }
    }

    private val _keyboardIsShowing = MutableStateFlow(false)
    val keyboardIsShowing: StateFlow<Boolean> = _keyboardIsShowing.asStateFlow()

    fun keyboardIsShowing(isShow:Boolean,hasDelay:Boolean=false) {
        viewModelScope.launch {
            if(hasDelay){
                // With hasDelay the value lands 100 ms later, so it can overwrite the value from a
                // later call made without a delay.
                delay(100)
            }
            _keyboardIsShowing.emit(isShow)
        }
    }

    private val _currentItem=MutableLiveData(0)
    val currentItem: LiveData<Int> = _currentItem

    private val _selectItemAndInsertLivingList = MutableSharedFlow<RecommendLiveResponse?>()
    val selectItemAndInsertLivingList: SharedFlow<RecommendLiveResponse?> = _selectItemAndInsertLivingList.asSharedFlow()

    fun selectItemAndInsertLivingList(recommendLiveResponse: RecommendLiveResponse?) {
        viewModelScope.launch {
            _selectItemAndInsertLivingList.emit(recommendLiveResponse)
        }
    }

    fun isNeedLiveSquare2Show(): Boolean {
        val data = keyboardIsShowing.asLiveData()
        LogUtils.d("initObserve: keyboardIsShowing\u72b6\u6001\u53d8\u66f4---keyboardIsShowing=" + data.value)
        // Compares against false, so a null value returns false.
        return data.value == false
    }
}
