/*
 * Detects the soft keyboard opening and closing in an Activity by comparing the window's visible
 * display height across global layout passes. Creating an instance registers a layout listener on
 * the decor view; the code never removes it. setListener builds an instance and attaches the
 * callback. The first layout only records a baseline height. After that, changes larger than 200
 * pixels report the difference through keyBoardShow or keyBoardHide.
 */
package com.aldafen.ssm.common.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 软键盘打开或者隐藏监听辅助类
 *
 */
class EPSoftKeyBoardListener(activity: Activity) {
    companion object {
        fun setListener(
            activity: Activity,
            onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener?
        ) {
            EPSoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener)
        }
    }

    private val rootView: View
    /**
     * Zero means no baseline has been taken yet. After that it holds the height at the last
     * reported change, not every measured height.
     */
    private var rootViewVisibleHeight: Int = 0//纪录根视图的显示高度
    /**
     * May be null; the safe calls below skip the callbacks until one is set.
     */
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null

    private fun setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener?) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
    }

    //回调接口
    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    init {
        //获取activity的根视图
        val decorView = activity.window.decorView
        rootView = decorView

        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
        rootView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    //获取当前根视图在屏幕上显示的大小
                    val r = Rect()
                    rootView.getWindowVisibleDisplayFrame(r)
                    val visibleHeight = r.height()
                    if (rootViewVisibleHeight == 0) {
                        rootViewVisibleHeight = visibleHeight
                        return
                    }

                    //根视图显示高度没有变化，可以不用处理
                    if (rootViewVisibleHeight == visibleHeight) {
                        return
                    }

                    // 根视图的高度变小超过200，可以看做软键盘显示了
                    if (rootViewVisibleHeight - visibleHeight > 200) {
                        onSoftKeyBoardChangeListener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                        rootViewVisibleHeight = visibleHeight
                        return
                    }

                    // 根视图的高度变大超过200，可以看做软键盘隐藏了
                    if (visibleHeight - rootViewVisibleHeight > 200) {
                        onSoftKeyBoardChangeListener?.keyBoardHide(
                            visibleHeight - rootViewVisibleHeight
                        )
                        rootViewVisibleHeight = visibleHeight
                    }
                }
            })
    }
}
