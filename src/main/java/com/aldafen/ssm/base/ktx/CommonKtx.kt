/*
 * Provides app-wide helpers: resource lookups and cached screen metrics tied to the application
 * context, a gradient painter for TextView text, time-based debounce and throttle operators for
 * Flow, and observer registrations that remove themselves on lifecycle destruction. The resource
 * helpers and the screen-metric properties need BaseApplication.application to be set before they
 * are first used.
 */
package com.aldafen.ssm.base.ktx

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.Observable
import com.luck.picture.lib.utils.DensityUtil
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.ScreenUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

fun color(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(BaseApplication.application, colorRes)
}

fun drawable(@DrawableRes drawableRes: Int): Drawable? {
    return ContextCompat.getDrawable(BaseApplication.application, drawableRes)
}

fun string(@StringRes strRes: Int): String {
    return BaseApplication.application.getString(strRes)
}

/**
 * 文本颜色渐变
 */
fun textGradient(tv: TextView, startColor: Int = 0, endColor: Int = 0) {
    // An endColor of 0 means no gradient, so the default call paints solid startColor.
    if (endColor != 0) {
        // The gradient spans textSize × character count, e.g. a 40px size with 5 characters gives
        // 200px; CLAMP keeps endColor beyond that width.
        val shader = LinearGradient(
            0f,
            0f,
            tv.paint.textSize * tv.text.length,
            0f,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        tv.paint.shader = shader
    } else {
        // The shader must be cleared, or a gradient from an earlier call would override the plain
        // color.
        tv.paint.shader = null
        tv.setTextColor(startColor)
    }
    tv.invalidate()
}

/**
 * The value is computed once on first access and then kept.
 */
val screenWidth = ScreenUtils.getScreenWidth(BaseApplication.application)

val screenHeight = ScreenUtils.getScreenHeight(BaseApplication.application)

val statusBarHeight = DensityUtil.getStatusBarHeight()

/**
 * 防抖Flow扩展函数
 * @param delayMillis 防抖延迟时间（毫秒）
 */
fun <T> Flow<T>.debounceFlow(delayMillis: Long): Flow<T> = channelFlow {
    var lastValue: T? = null
    var lastEmitTime = 0L
    var pending: Job? = null

    // With delayMillis 300: a value at t=0 is sent at once, a value at t=100 is scheduled for
    // t=400, and a value at t=200 cancels that and is scheduled for t=500.
    collect { value ->
        lastValue = value
        val currentTime = System.currentTimeMillis()
        // 新值到来，取消尚未发射的旧值
        pending?.cancel()

        // 如果距离上次发射已超过延迟时间，立即发射
        if (currentTime - lastEmitTime >= delayMillis) {
            send(value)
            lastEmitTime = currentTime
        } else {
            // 延迟发射最新值
            pending = launch {
                delay(delayMillis)
                // The send uses lastValue rather than the captured value, so it sends whatever
                // arrived most recently.
                send(lastValue!!)
                lastEmitTime = System.currentTimeMillis()
            }
        }
    }
}

/**
 * 节流Flow扩展函数（确保在delayMillis内最多发射一次）
 */
fun <T> Flow<T>.throttleFlow(delayMillis: Long): Flow<T> = flow {
    var lastEmitTime = 0L

    collect { value ->
        val currentTime = System.currentTimeMillis()
        // Values inside the window are dropped, not postponed; with 500ms, values at 0, 200 and
        // 600 emit only 0 and 600.
        if (currentTime - lastEmitTime >= delayMillis) {
            emit(value)
            lastEmitTime = currentTime
        }
    }
}

/**
 * 安全的 LiveData 观察（自动处理生命周期）
 */
fun <T> LiveData<T>.observeForeverSafe(
    fragment: Fragment,
    observer: Observer<T>
) {
    // Call this only after the fragment's view exists, since viewLifecycleOwner throws otherwise.
    observeForever(observer)
    fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeObserver(observer)
        }
    })
}

fun <T> Observable<T>.observeForeverSafe(
    lifecycle: Lifecycle,
    observer: Observer<T>
) {
    observeForever(observer)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeObserver(observer)
        }
    })
}
