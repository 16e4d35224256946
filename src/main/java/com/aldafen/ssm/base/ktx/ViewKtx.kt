package com.aldafen.ssm.base.ktx

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.sendEvent

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** gone(true) hides the view, gone(false) shows it. */
fun View.gone(isGone: Boolean = true) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

@JvmName("visibleView")
fun visible(view: View?) {
    view?.visibility = View.VISIBLE
}

@JvmName("invisibleView")
fun invisible(view: View?) {
    view?.visibility = View.INVISIBLE
}

@JvmName("goneView")
fun gone(view: View?) {
    view?.visibility = View.GONE
}

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleView")
fun setVisible(view: View?, isVisible: Boolean) {
    view?.setVisible(isVisible)
}

fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

fun View.setInVisible(isInVisible: Boolean) {
    visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
}

/** Fades the view out, then hides it and restores its alpha. */
fun View.goneWithAnimation(duration: Long = 200L) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}

/** Sets the layout height in px (or MATCH_PARENT / WRAP_CONTENT). */
fun View.height(height: Int) {
    val lp = layoutParams ?: return
    lp.height = height
    layoutParams = lp
}

fun View.getViewId(): Int = id

val View.viewId: Int
    @JvmName("viewIdOf") get() = id

/** Clicks within [duration] ms of the last handled one are dropped. */
fun View.singleClickListener(duration: Long, action: (View) -> Unit) {
    var lastClickTime = 0L
    var hasClick = false
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (!hasClick || now - lastClickTime >= duration) {
            hasClick = true
            lastClickTime = now
            action(view)
        }
    }
}

fun View.singleClickListener(action: (View) -> Unit) = singleClickListener(800L, action)

@JvmName("singleClickListenerView")
fun singleClickListener(view: View?, action: (View) -> Unit) {
    view?.singleClickListener(action)
}

fun View.setOnSingleClickListener(duration: Long = 800L, block: (View) -> Unit) =
    singleClickListener(duration, block)

fun View.singleClick(duration: Long = 800L, block: (View) -> Unit) =
    singleClickListener(duration, block)

/**
 * Like [singleClick], but a logged-out user only posts JUMP_TO_TOLOGIN, and with [bizimp] a user
 * without a bound phone number is sent to the bind page first.
 */
fun View.singleClickLoginIntercept(
    duration: Long = 1000L,
    bizimp: Boolean = true,
    context: Context? = null,
    block: (View) -> Unit
) {
    singleClickListener(duration) { view ->
        when {
            SpUtils.getBoolean("LOGIN_STATUS", true) ->
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            bizimp && !SpUtils.getBoolean("KEY_BIND_PHONE_NUMBER", false) ->
                ARouter.getInstance().build("/module_login/BindPhoneNumberActivity")
                    .navigation(context ?: view.context)
            else -> block(view)
        }
    }
}

fun View.singleClickLoginIntercept(block: (View) -> Unit) = singleClickLoginIntercept(1000L, true, null, block)

/** The change is reported once the switch has stayed still for [delay] ms. */
fun CompoundButton.setOnCheckedChangeDebounced(delay: Long = 500L, block: (Boolean) -> Unit) {
    var pending: Runnable? = null
    setOnCheckedChangeListener { button, isChecked ->
        pending?.let { button.removeCallbacks(it) }
        pending = Runnable { block(isChecked) }.also { button.postDelayed(it, delay) }
    }
}
