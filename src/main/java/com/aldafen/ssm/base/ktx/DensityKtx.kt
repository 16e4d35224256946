/*
 * Converts between dp, sp and px and reads screen and status bar sizes. Context-based variants use
 * that context's display metrics, falling back to the system ones when the context is null. The
 * other helpers use BaseApplication.application's metrics. Int results are rounded to the nearest
 * pixel, Float results are left unrounded.
 */
package com.aldafen.ssm.base.ktx

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import com.aldafen.ssm.base.BaseApplication

/**
 * Null context or resources fall back to Resources.getSystem(), whose metrics reflect the display
 * but not app-level configuration.
 */
private fun metrics(context: Context?): DisplayMetrics =
    (context?.resources ?: Resources.getSystem()).displayMetrics

private fun appMetrics(): DisplayMetrics = metrics(BaseApplication.application)

/** dp to px, rounded to the nearest pixel; a null context uses the system metrics. */
fun Context?.dp2px(dp: Float): Int = (dp * metrics(this).density + 0.5f).toInt()

/**
 * The extension and this top-level function would compile to the same static signature; the JVM
 * name keeps them apart for Java callers.
 */
@JvmName("dp2pxOf")
fun dp2px(context: Context?, dp: Float): Int = context.dp2px(dp)

fun Fragment.dp2px(dp: Float): Int = context.dp2px(dp)

/**
 * Example at density 2.75: 100 px gives 36.36 + 0.5, truncated to 36.
 */
fun Context?.px2dp(px: Int): Int = (px / metrics(this).density + 0.5f).toInt()

/**
 * Uses scaledDensity, so the user's font size setting is included; the result is not rounded.
 */
fun Context?.sp2px(sp: Float): Float = sp * metrics(this).scaledDensity

@JvmName("sp2pxOf")
fun sp2px(context: Context?, sp: Float): Float = context.sp2px(sp)

/** dp to px with the application's metrics. */
fun getDp(dp: Int): Int = getDp(dp.toFloat())

@JvmName("getDpOf")
fun getDp(dp: Float): Int = (dp * appMetrics().density + 0.5f).toInt()

@JvmName("intGetDp")
fun Int.getDp(): Int = getDp(this)

val Int.dp: Int
    @JvmName("intDp") get() = getDp(this)

val Float.dp: Float
    /**
     * Unrounded, unlike Int.dp.
     */
    @JvmName("floatDp") get() = this * appMetrics().density

/** sp to px with the application's metrics. */
fun getSp(sp: Int): Float = sp * appMetrics().scaledDensity

val Int.sp: Int
    /**
     * Rounded like the dp helpers, via the Float from getSp.
     */
    @JvmName("intSp") get() = (getSp(this) + 0.5f).toInt()

fun getScreenWidth(): Int = appMetrics().widthPixels

fun getScreenHeight(): Int = appMetrics().heightPixels

fun getStatusBarHeight(): Int {
    val res = Resources.getSystem()
    // The platform dimen is looked up by name; getIdentifier returns 0 when it is absent, which
    // yields height 0.
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}
