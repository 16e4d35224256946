/*
 * Decides when to show a theme prompt: after one minute of active page time or eight viewed
 * videos, unless a theme is already set or a prompt was shown within three days. Neither counter
 * advances until init's server check ends. setPageActive starts or pauses a one-second ticker, and
 * onVideoViewed counts videos. Both lead to checkAndTriggerPrompt, which resets the counters,
 * stores the show time and emits showPromptEvent.
 */
package com.aldafen.ssm.common.viewmodel

import androidx.lifecycle.viewModelScope

import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.common.manage.SpManager

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch

class ThemePromptViewModel @Inject constructor(
    private val repository: PersonalRepository
) : BaseViewModel() {

    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val _showPromptEvent = MutableSharedFlow<Unit>()
    val showPromptEvent: SharedFlow<Unit> = _showPromptEvent.asSharedFlow()

    // 状态变量
    private var isPermanentlyDisabled = false // 是否永久关闭 (用户换肤或接口返回不为空)
    /**
     * Also set when the query fails, so an error leaves prompting enabled.
     */
    private var hasFetchedServerStatus = false // 标记初始对话框判断是否已完成

    // 计时变量
    private var timerJob: Job? = null
    /**
     * pauseTimer does not clear this, so time adds up across separate active periods until a
     * prompt check resets it.
     */
    private var accumulatedTime = 0L // 累计停留时间(ms)
    private var viewedVideoCount = 0 // 累计观看视频数量

    // 配置常量
    private val targetTime = 60 * 1000L // 默认1分钟
    /**
     * 259,200,000 ms.
     */
    private val threeDaysMillis = 3 * 24 * 60 * 60 * 1000L // 3天时间戳
    private val targetVideoCount = 8 // 默认8个视频

   /**
    * Setting this to false stops the running loop at its next check but keeps the accumulated
    * time.
    */
   var promptEnable=true

    init {
        fetchServerStatus()
    }

    private fun fetchServerStatus() {
        viewModelScope.launch {
            if (!SpManager.isShowThemeGuide()) {
                isPermanentlyDisabled = true
                hasFetchedServerStatus = true
            } else {
                repository.queryThemeStyle()
                    .catch {
                        hasFetchedServerStatus = true
                    }
                    .collect {
                        // 如果已有值，永久关闭
                        isPermanentlyDisabled = !it.themeStyle.isNullOrEmpty()
                        hasFetchedServerStatus = true
                        if (isPermanentlyDisabled) {
                            SpManager.saveThemeGuide(it.themeStyle)
                            // A timer started before this reply would now count and prompt.
                            pauseTimer()
                        }
                    }
            }
        }
    }

    /**
     * 设置页面活跃状态
     * 活跃 -> 启动计时
     * 非活跃 -> 暂停计时
     */
    fun setPageActive(isActive: Boolean) {
        if (isActive) {
            startTimer()
        } else {
            pauseTimer()
        }
    }

    /**
     * 启动循环计时：时间没到就继续计时，到了就检查条件然后停止
     */
    private fun startTimer() {
        if (isPermanentlyDisabled || isCoolingDown()) return
        // Prevents two loops from counting the same second twice.
        if (timerJob?.isActive == true) return

        timerJob = viewModelScope.launch {
            // 循环计时
            while (accumulatedTime < targetTime && promptEnable) {
                val delta = 1000L
                delay(delta)

                // Ticks before the server answer are waited out but not counted, so the prompt
                // needs 60 counted ticks.
                if (hasFetchedServerStatus) {
                    accumulatedTime += delta

                    if (accumulatedTime >= targetTime && promptEnable) {
                        checkAndTriggerPrompt()
                        break
                    }
                }
            }
        }
    }

    private fun pauseTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    private fun checkAndTriggerPrompt() {
        // Counters reset before the cooldown check, so a suppressed prompt still restarts counting
        // from zero.
        accumulatedTime = 0
        viewedVideoCount = 0
        pauseTimer()
        if (isCoolingDown()) return
        if (!promptEnable) return

        viewModelScope.launch {
            // Stamped before emitting, so a later check within three days is suppressed.
            SpManager.setLastShowThemeGuide(System.currentTimeMillis())
            _showPromptEvent.emit(Unit)
        }
    }

    fun onThemeSwitch(style: String) {
        isPermanentlyDisabled = true
        SpManager.saveThemeGuide(style)
        // Server update errors are ignored; the local flag already blocks further prompts.
        viewModelScope.launch {
            repository.updateThemeStyle(style)
                .catch { }
                .collect { }
        }
    }

    private fun isCoolingDown(): Boolean {
        val lastTime = SpManager.getLastShowThemeGuide()
        // Shown 2 days ago gives 172,800,000 ≤ 259,200,000, so it is still cooling down.
        return System.currentTimeMillis() - lastTime <= threeDaysMillis
    }

    fun onVideoViewed() {
        if (isPermanentlyDisabled || !hasFetchedServerStatus || isCoolingDown()) return
        viewedVideoCount++
        if (viewedVideoCount >= targetVideoCount) {
            checkAndTriggerPrompt()
        }
    }

}
