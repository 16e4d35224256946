package com.aldafen.ssm.common.utils

import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 可见性追踪器
 * 集成了生命周期、隐藏状态、窗口焦点和ViewPager可见性检测
 * 用于判断 Fragment 或 Item View 是否真正对用户可见
 *
 * @param fragment 需要追踪可见性的 Fragment
 * @param onVisibilityChanged 可见性发生变化时的回调，true 表示可见，false 表示不可见
 */
class VisibilityTracker(
    private val fragment: Fragment,
    private val onVisibilityChanged: (isVisible: Boolean) -> Unit
) : DefaultLifecycleObserver {

    private var isResumed = false
    private var isHidden = false
    /**
     * Defaults to true, so a fragment outside a ViewPager never needs
     * onViewPagerVisibilityChanged.
     */
    private var isViewPagerVisible = true // ViewPager可见性
    /**
     * Stays false until bindView runs, so an unbound tracker always reports invisible.
     */
    private var hasWindowFocus = false
    private var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

    init {
        // Registering in init means a lifecycle already past RESUMED gets onResume replayed when
        // the observer is added.
        fragment.lifecycle.addObserver(this)
    }

    /**
     * 将此追踪器绑定到指定的 View 以监听其窗口焦点变化
     * 应在 Fragment 的 onViewCreated 中调用
     *
     * @param view 被追踪的 Fragment 根 View
     */
    fun bindView(view: View) {
        val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            hasWindowFocus = hasFocus
            notifyState()
        }
        view.viewTreeObserver.addOnWindowFocusChangeListener(listener)
        // The initial focus read below does not call notifyState; it is only reported with the
        // next state change.
        windowFocusListener = listener
        // 初始化窗口焦点
        hasWindowFocus = view.hasWindowFocus()
    }

    /**
     * 解除绑定监听器
     * 应在 Fragment 的 onDestroyView 中调用
     *
     * @param view 被追踪的 Fragment 根 View
     */
    fun unbindView(view: View) {
        windowFocusListener?.let {
            view.viewTreeObserver.removeOnWindowFocusChangeListener(it)
        }
        windowFocusListener = null
    }

    /**
     * 当 Fragment 的 hidden 状态改变时调用
     *
     * @param hidden Fragment 是否被隐藏
     */
    fun onHiddenChanged(hidden: Boolean) {
        isHidden = hidden
        notifyState()
    }

    /**
     * 当ViewPager可见性改变时调用
     */
    fun onViewPagerVisibilityChanged(isVisible: Boolean) {
        isViewPagerVisible = isVisible
        notifyState()
    }

    override fun onResume(owner: LifecycleOwner) {
        isResumed = true
        notifyState()
    }

    override fun onPause(owner: LifecycleOwner) {
        isResumed = false
        notifyState()
    }

    /**
     * onPause has already run by now, so the last value reported was false.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Fragment销毁时自动移除观察者
        fragment.lifecycle.removeObserver(this)
    }

    /**
     * Fires on every input change even when the combined result is the same, so the callback can
     * get the same value twice in a row.
     */
    private fun notifyState() {
        // Fragment可见的条件：生命周期在前台 && 未隐藏 && View有窗口焦点 && ViewPager可见
        val isVisible = isResumed && !isHidden && hasWindowFocus && isViewPagerVisible
        onVisibilityChanged(isVisible)
    }
}
