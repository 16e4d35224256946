package com.aldafen.ssm.module.home

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.manage.SpManager
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.interfaces.BaseDialog
import com.luck.picture.lib.utils.DoubleUtils
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app as its manifest starts it (AppApplication), for the start and route tests: windows, clicks by id name, started screens. */
internal object AppStart {
    /**
     * Creates this test's Application (the classes run with @LazyApplication ON). The app installs the default EventBus and
     * inits ARouter once per process, DialogX keeps the last activity and SpUtils the first test's store; all static, so the
     * last test's are dropped first.
     */
    fun boot(): Application {
        val store = SpUtils::class.java.getDeclaredField("sp\$delegate").apply { isAccessible = true }.get(SpUtils) as Lazy<*>
        if (store.isInitialized()) (store.value as SharedPreferences).edit().clear().commit()
        BaseDialog.cleanContext()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        for (c in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter")))
            c.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear").apply { isAccessible = true }.invoke(null)
        return RuntimeEnvironment.getApplication()
    }

    /** The stored session as sign-in leaves it: signed in (LOGIN_STATUS is "needs sign-in") with a bound phone. */
    fun signIn(signedIn: Boolean = true) {
        SpUtils.put("LOGIN_STATUS", !signedIn)
        SpManager.updateBindPhoneNumber(signedIn)
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Opens a screen as the system would; close() ends them, so their bus subscriptions don't answer the next test's events. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).also { opened += it }.setup().get()

    fun close() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** Steps the main looper's clock by `ms` while background threads (API stand-in) get real time. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < end) if (done()) return true else idle(50)
        return false
    }

    fun roots(): List<View> {
        val field = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(WindowManagerGlobal.getInstance()) as List<View>).toList()
    }

    /** The topmost shown view with this id name, in any window (dialogs too). */
    fun shown(idName: String): View? {
        for (root in roots().reversed()) {
            val id = root.resources.getIdentifier(idName, "id", root.context.packageName)
            if (id != 0) find(root, id)?.let { return it }
        }
        return null
    }

    private fun find(v: View, id: Int): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v.id == id) return v
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i), id)?.let { return it }
        return null
    }

    fun click(idName: String) {
        check(waitFor { shown(idName) != null }) { "no shown view @id/$idName" }
        shown(idName)!!.performClick()
        idle(200)
    }

    /** Holds a finger on the view's middle for a second (a long press), then lifts it. */
    fun press(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0)); idle(1000)
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
    }

    /** Turns the shown option wheel that lists [text] to it, as a finger drags it one row at a time. */
    fun wheel(text: String) {
        val p = roots().reversed().flatMap { views(it) }.filterIsInstance<NumberPicker>().first { it.isShown && text in it.displayedValues.orEmpty() }
        val to = p.minValue + p.displayedValues.indexOf(text)
        val x = p.width / 2f
        val y = p.height / 2f
        repeat(p.maxValue - p.minValue) {
            if (p.value == to) return
            val up = if (to > p.value) -1 else 1 // a drag upwards brings the next row to the middle
            val slop = y + up * (ViewConfiguration.get(p.context).scaledTouchSlop + 1f)
            val t = SystemClock.uptimeMillis()
            p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            p.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, slop, 0))
            p.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, slop + up * p.height / 3f, 0)); idle(300)
            p.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, slop + up * p.height / 3f, 0)); idle(100)
        }
        check(p.value == to) { "the wheel did not turn to $text" }
    }

    /** Touches the window at the middle of [v] as a finger does: a view under another or with no size is not reached. */
    fun tap(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        idle(200)
    }

    /** A shown text [text] is drawn dark (light, with [dark] false), once it is shown. */
    fun readsDark(text: String, dark: Boolean = true) = waitFor {
        roots().flatMap { views(it) }.filterIsInstance<TextView>()
            .any { it.isShown && it.text.toString() == text && (Color.luminance(it.currentTextColor) < 0.5f) == dark }
    }

    /** The view and every view under it, shown or not. */
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The fragments of [fm] and every fragment under them. */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Moves the clock past the single-click interval, so the next tap on a view counts whatever the machine's pace. */
    fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun texts(v: View): List<String> = views(v).mapNotNull { (it as? TextView)?.text?.toString() }

    /** Every text shown in any window (dialogs too). */
    fun shows(text: String) = waitFor { text in roots().flatMap { texts(it) } }

    /** The texts of the toasts shown so far. */
    fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { t ->
        t.view?.let { texts(it) } ?: listOf(ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(shadowOf(t)).toString())
    }

    /** Opens what the caller's route call starts, as the system would. */
    fun route(app: Application, go: () -> Unit) {
        forgetStarted(app)
        go()
        val next = started(app)!!
        open(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
    }

    /** Forgets what was started so far, so that started() answers what comes next. */
    fun forgetStarted(app: Application) {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    /** The next activity the program started (waits for it), or null. */
    fun started(app: Application): Intent? {
        var next: Intent? = null
        waitFor { next = shadowOf(app).nextStartedActivity; next != null }
        return next
    }

    /** The media picker keeps its last call's time in a static, which an earlier test's clock may have left ahead of this one. */
    fun pickerReady() = DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
}
