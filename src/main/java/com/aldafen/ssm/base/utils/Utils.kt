/*
 * Top-level helpers shared across the app: a repeating timer built on a coroutine flow, ARouter
 * navigation with optional string or int extras, toast wrappers over Toaster, Base64 text
 * conversion, and hiding the soft keyboard when a touch lands outside an EditText. The functions
 * keep no shared state and can be called in any order. startPolling is the only suspending
 * function, and it does not return while its loop keeps emitting.
 */
package com.aldafen.ssm.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.config.IToastStyle
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The first tick comes after one full interval, then one per interval. flowOn(Main) moves only the
 * delay and emit loop to the main dispatcher, so block runs in the caller's context. Exceptions
 * thrown by block are not handled by catch, which only sees upstream failures.
 */
suspend fun startPolling(intervals: Long, block: () -> Unit) {
    flow {
        delay(intervals)
        while (true) {
            emit(0)
            delay(intervals)
        }
    }.catch {
        Log.e("flow", "startPolling: $it")
    }.flowOn(Dispatchers.Main)
        .collect {
            block()
        }
}

fun sendEvent(event: Any) {
    EventBusUtils.postEvent(event)
}

fun aRouterJump(routerUrl: String) {
    ARouter.getInstance().build(routerUrl).navigation()
}

fun aRouterJump(routerUrl: String, key: String, value: String) {
    ARouter.getInstance().build(routerUrl).withString(key, value).navigation()
}

fun aRouterJump(routerUrl: String, key: String, value: String, key1: String, value1: String) {
    ARouter.getInstance().build(routerUrl).withString(key, value).withString(key1, value1)
        .navigation()
}

fun aRouterJump(routerUrl: String, key: String, value: String, key1: String, value1: Int) {
    ARouter.getInstance().build(routerUrl).withString(key, value).withInt(key1, value1).navigation()
}

/**
 * completion resolves the route's destination class on the postcard without navigating, so the
 * caller gets an Intent it can launch or modify itself.
 */
fun aRouterIntent(routerUrl: String, context: Context): Intent {
    val postCard = ARouter.getInstance().build(routerUrl)
    LogisticsCenter.completion(postCard)
    return Intent(context, postCard.destination)
}

/**
 * Calls the two-argument overload with duration 300 rather than that overload's default of 0.
 */
fun toast(msg: String) {
    toast(msg, 300)
}
fun toast(msgId: Int) {
    Toaster.showShort(msgId)
}

fun toast(msg: String, duration: Int = 0) {
    val build: ToastParams = ToastParams().also {
        it.duration = duration
        it.text = msg
        it.delayMillis = 0L
    }
    Toaster.show(build)
}

fun toastByStyle(msg: String, style: IToastStyle<TextView>, delayMillis: Long) {
    val build: ToastParams = ToastParams().also {
        it.duration = 0
        it.text = msg
        it.style = style
        it.delayMillis = delayMillis
    }
    Toaster.show(build)
}

fun base64Encoder(string: String): String = Base64.getEncoder().encodeToString(string.toByteArray())

/**
 * Both directions use Kotlin's default UTF-8 charset. Input that is not valid Base64 makes decode
 * throw IllegalArgumentException.
 */
fun base64Decoder(encoded: String): String = String(Base64.getDecoder().decode(encoded))

fun hideKeyboard(event: MotionEvent, view: View?, activity: Activity) {
    if (view != null) {
        try {
            // Only EditText views are handled. The keyboard is hidden when the touch falls outside
            // the view's rectangle in screen coordinates.
            if (view is EditText) {
                val location = intArrayOf(0, 0)
                view.getLocationOnScreen(location)
                val left: Int = location.get(0)
                val top: Int = location.get(1)
                // Right and bottom edges count as inside in the test below. With left 100 and
                // width 200, right is 300, so rawX 300 keeps the keyboard open and 301 hides it.
                val right: Int = left + view.getWidth()
                val bottom: Int = top + view.getHeight()
                // Press the screen position coordinates and whether it is not in the editor.
                if (event.rawX < left
                    || event.rawX > right
                    || event.rawY < top
                    || event.rawY > bottom
                ) {
                    // HIDE_NOT_ALWAYS leaves a keyboard open if the user opened it explicitly.
                    val token = view.windowToken
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        token,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
