/*
 * Builds a draggable, non-focusable overlay view pinned to the top-end corner of an activity's
 * window, and removes it when a given lifecycle is destroyed. create stores the window manager,
 * rebuilds the shared layout params, inflates the layout with the current theme, and attaches drag
 * and lifecycle handling; show and dismiss then add or remove a view through that stored manager.
 * Every view uses the same params object and manager, so calling create again replaces them for
 * earlier views too. Before create, or after ON_DESTROY, the manager is null and show and dismiss
 * do nothing.
 */
package com.aldafen.ssm.module.goods.util

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.annotation.LayoutRes
import kotlin.math.abs
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.module.goods.R

object FloatWindowHelper {
    var mWindowManager: WindowManager? = null
    /**
     * Shared with the drag handler; with END gravity, x is the distance from the right edge.
     */
    var wmParams: WindowManager.LayoutParams =
        WindowManager.LayoutParams()

    fun show(view: View) {
        mWindowManager?.addView(view, wmParams)
    }

    fun dismiss(view: View) {
        mWindowManager?.removeView(view)
    }

    fun create(
        context: Activity,
        @LayoutRes layoutId: Int,
        lifecycle: Lifecycle,
    ): View {
        mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wmParams = WindowManager.LayoutParams()
        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.TRANSLUCENT
        //不可聚焦
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        //右上角
        wmParams.gravity = Gravity.TOP or Gravity.END
        //调整悬浮窗口左右位置
        wmParams.x = 100
        //调整悬浮窗口上下位置
        wmParams.y = context.resources.getDimension(R.dimen.dp_128).toInt()
        // 设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        val themeRes = ThemeManager.getCurrentThemeRes()
        // Inflating from the application context wrapped in the current theme keeps the view from
        // holding the activity.
        val context = ContextThemeWrapper(context.application, themeRes)

        val view = LayoutInflater.from(context)
            .inflate(layoutId, null)
        /*触摸悬浮窗口设置*/
        view.setOnTouchListener(object : View.OnTouchListener {
            // Window position and raw finger position captured on ACTION_DOWN, used as the origin
            // of each drag.
            private var initialX = 0
            private var initialY = 0
            private var initialTouchX = 0f
            private var initialTouchY = 0f
            val moveThreshold = 10 // 设置一个阈值判断是否拖动（单位：px）

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = wmParams.x
                        initialY = wmParams.y
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                        // Returning false lets the view's own handler see the press, so a tap can
                        // still become a click.
                        return false
                    }

                    MotionEvent.ACTION_MOVE -> {

                        val xDiff = event.rawX - initialTouchX
                        val yDiff = event.rawY - initialTouchY
                        // Because x counts from the right edge, a rightward finger move must lower
                        // x: starting at x 100, moving 30 px right gives x 70.
                        wmParams.x = (initialX - xDiff).toInt()
                        wmParams.y = (initialY + yDiff).toInt()
                        mWindowManager?.updateViewLayout(view, wmParams)

                        //更新ui把被打断的取消
                        val distance = event.rawX - initialTouchX
                        val distance1 = event.rawY - initialTouchY
                        val threshold = moveThreshold
                        // After moving at least moveThreshold px in any direction, a copy
                        // of the event is sent as ACTION_CANCEL so the view drops its pending
                        // press.
                        if (abs(distance) >= threshold || abs(distance1) >= threshold) {
                            val obtain = MotionEvent.obtain(event)
                            // The pointer index bits are carried into the cancel action alongside
                            // ACTION_CANCEL.
                            obtain.setAction(MotionEvent.ACTION_CANCEL or (event.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT))
                            v.onTouchEvent(obtain)  //重新发送一个
                        }

                        // Consuming moves keeps them from the view's own handler.
                        return true
                    }
                }
                // ACTION_UP and other actions go to the view's own handler.
                return false
            }
        })

        // The observer is added from a task posted to the view, not during create itself.
        view.post {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_DESTROY -> {
                            // removeView is only called for a view that is attached, so a view
                            // that was never shown is skipped.
                            if (view.isAttachedToWindow) dismiss(view)
                            lifecycle.removeObserver(this)
                            // Clearing the manager makes later show and dismiss calls no-ops until
                            // create runs again.
                            mWindowManager = null
                        }

                        else -> {}
                    }
                }
            })
        }

        return view


    }
}
