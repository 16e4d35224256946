package com.aldafen.ssm.tools

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.pluginapi.config.GlobalConfigProvider
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import com.aldafen.ssm.base.constant.NetBaseUrlConstant
import com.aldafen.ssm.module.home.AppStart
import com.aldafen.ssm.stub.api.ApiStandIn

/**
 * Not a test: the start command. Boots the app under Robolectric through the manifest's Application
 * (or -Dapp=<class>), opens the launcher activity or -Dscreen=<Activity>, runs -Dsteps, follows the
 * activities that get started, prints the view tree of every window and saves a PNG.
 * Excluded from the normal run (surefire excludes tools/); the README gives the command.
 *   -Dscreen=LoginActivity | .module.login.activity.LoginActivity | full name (default: the launcher)
 *   -Dextras=name=Bob,n=int:5,f=float:1.5,b=bool:true,u=uri:file:///x,l=list:a|b   -Ddata=ssm://x?type=video
 *     (a comma inside a value is written \,)
 *   -Dsteps="click:home_dialog_splash_agree;type:et_phone=13800000000;idle:500;back"  (press:id holds a finger on the view for 1s;
 *     clicktext:吐槽 clicks the shown view with that text, or its clickable parent; link:ssm://x opens the launcher with that link, as a tapped link does;
 *     wheel:江苏省 drags the shown option wheel that lists that text until it stands in the middle)
 *   -Dqualifiers=w360dp-h640dp-xhdpi -Didle=1500 (ms after each step) -Dout=target/screens/x.png
 *   -Dapi=<folder>: starts the API stand-in with that folder of answers and points ssm.api.host at it before the app boots
 * Prints each toast as it is shown (=== toast <text>); the API stand-in prints each call it answers (=== api ...).
 */
@RunWith(Screen.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.aldafen.ssm.base.BaseApplication"])
class Screen {

    /** Takes the Application from -Dapp when given; otherwise Robolectric uses the manifest's. */
    class Runner(klass: Class<*>) : RobolectricTestRunner(klass, defaultInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
        val app = System.getProperty("app")?.takeIf { it.isNotBlank() }
        @Suppress("UNCHECKED_CAST")
        if (app == null) Config.Builder().build()
        else Config.Builder().setApplication(Class.forName(app, false, Runner::class.java.classLoader) as Class<out Application>).build()
    }).build()) {
        init {
            System.getProperty("api")?.takeIf { it.isNotBlank() }?.let {
                System.setProperty(NetBaseUrlConstant.HOST_SETTING, ApiStandIn.start(File(it)).url().also { u -> println("=== api stand-in $u") })
            }
        }
    }

    private val idleMs = System.getProperty("idle", "1500").toLong()
    private var current: ActivityController<out Activity>? = null
    /** The screens under the current one, paused and stopped as the system leaves them; the top one resumes when the current finishes. */
    private val under = ArrayDeque<ActivityController<out Activity>>()
    /** A screen in picture-in-picture: a small window over the others, left out of the printed tree and the picture. */
    private var pip: ActivityController<out Activity>? = null
    private var toastsPrinted = 0

    @Test
    @Suppress("DEPRECATION")
    fun show() {
        val qualifiers = System.getProperty("qualifiers", "w360dp-h640dp-xhdpi")
        RuntimeEnvironment.setQualifiers(qualifiers)
        // Frames come on the clock instead of moving it, so a view that animates without end (auto-scroll) lets the looper idle.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // A phone has picture-in-picture; the host's package manager declares no features of its own.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        println("=== application ${app.javaClass.name}")
        installProviders(app)
        val intent = Intent(app, activityClass(app, System.getProperty("screen")))
        System.getProperty("data")?.takeIf { it.isNotBlank() }?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        parseExtras(System.getProperty("extras", ""), intent)
        open(intent)
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("=== step $step")
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "click" -> find(arg).performClick()
                "clicktext" -> findText(arg).performClick()
                "type" -> arg.split('=', limit = 2).let { (id, text) -> (find(id) as TextView).run { requestFocus(); setText(text) } }
                "idle" -> idle(arg.toLong())
                "press" -> AppStart.press(find(arg))
                "wheel" -> AppStart.wheel(arg)
                "back" -> current?.get()?.onBackPressed()
                "link" -> open(Intent(Intent.ACTION_VIEW, Uri.parse(arg), app, activityClass(app, null)))
                else -> error("unknown step $step (click:, clicktext:, type:, idle:, press:, wheel:, back, link:)")
            }
            idle(idleMs)
            follow()
        }
        printToasts()
        val activity = current!!.get()
        println("=== ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""} [$qualifiers]")
        roots().forEachIndexed { i, root -> println("--- window $i"); dump(root, 0) }
        save(activity)
    }

    private fun activityClass(app: Application, name: String?): Class<*> {
        val pm = app.packageManager
        val className = when {
            name.isNullOrBlank() -> pm.getLaunchIntentForPackage(app.packageName)?.component?.className
                ?: error("no launcher activity in the manifest: give -Dscreen")
            name.startsWith(".") -> app.packageName + name
            name.contains('.') -> name
            else -> pm.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
                .map { it.name }.firstOrNull { it.endsWith(".$name") } ?: "${app.packageName}.$name"
        }
        return Class.forName(className)
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        println("=== open ${cls.name} ${intent.data ?: ""} ${intent.extras?.keySet()?.joinToString { "$it=${intent.extras!!.get(it)}" } ?: ""}")
        val below = current?.let { if (it.get().isFinishing) { end(it); null } else it.pause() }
        current = Robolectric.buildActivity(cls, intent).setup()
        below?.let { under.addLast(it.stop()) }
        idle(idleMs)
        follow()
    }

    /** Opens what the current screen started (as the system would), so a hand-off shows its target. */
    private fun follow() {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return back()
        if (next.component == null || runCatching { Class.forName(next.component!!.className) }.isFailure) {
            println("=== started (not opened here): $next")
            return follow()
        }
        open(next)
    }

    /** Ends a finished screen and resumes the one under it, as the system does (e.g. a link re-checked in HomeActivity.onResume). */
    private fun back() {
        // Robolectric's enterPictureInPictureMode only marks the screen; as on a phone, it pauses in its small window and the screen under it resumes.
        if (current?.get()?.isInPictureInPictureMode == true && !current!!.get().isFinishing && under.isNotEmpty()) {
            pip = current!!.pause()
            current = under.removeLast().restart().resume()
            println("=== picture-in-picture ${pip!!.get().javaClass.name}; back to ${current!!.get().javaClass.name}")
            idle(idleMs)
            return follow()
        }
        if (current?.get()?.isFinishing != true || under.isEmpty()) return
        end(current!!)
        // A screen the app finished while it lay underneath (login closes all but the home screen) goes too, window and all.
        while (under.size > 1 && under.last().get().isFinishing) end(under.removeLast())
        current = under.removeLast().restart().resume()
        println("=== back to ${current!!.get().javaClass.name}")
        idle(idleMs)
        follow()
    }

    private fun end(c: ActivityController<out Activity>) =
        runCatching { c.pause().stop().destroy() }.onFailure { println("=== destroy ${c.get().javaClass.name}: $it") }

    /** Steps the main looper through `ms` of clock time while background threads get real time too. */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            recreating { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            printToasts()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        recreating { shadowOf(Looper.getMainLooper()).idle() }
        printToasts()
    }

    /**
     * Runs the looper. A screen the app recreates (Activity.recreate, e.g. a theme switch) comes back as a new
     * instance in its controller, which then asks its window for focus before the paused frame clock has laid
     * the window out (an NPE in ActivityController.recreate): the new instance is resumed and shown by then, so
     * the run goes on with it; a recreated screen that lay underneath goes back to stopped.
     */
    private fun recreating(run: () -> Unit) {
        try { run() } catch (e: NullPointerException) {
            if (e.stackTrace.none { it.methodName == "recreate" && it.className == ActivityController::class.java.name }) throw e
            under.filter { ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(it.get()) == Stage.RESUMED }.forEach { it.pause().stop() }
            println("=== recreated ${current?.get()?.javaClass?.name}")
        }
    }

    /** Prints the toasts shown since the last call, in order (Toaster, ToastUtils and Toast.makeText all end in Toast.show). */
    private fun printToasts() {
        val shown = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        while (toastsPrinted < shown.size) {
            val toast = shown[toastsPrinted++]
            val text = TOAST_TEXT.get(Shadow.extract<ShadowToast>(toast))
                ?: toast.view?.let { v -> (v as? TextView ?: v.findViewById<TextView>(android.R.id.message))?.text }
            println("=== toast $text")
        }
    }

    /** Every window's root (activity, dialogs, pop-ups), bottom first. */
    private fun roots(): List<View> {
        val field = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(WindowManagerGlobal.getInstance()) as List<View>).filter { it !== pip?.get()?.window?.decorView }
    }

    private fun find(idName: String): View {
        for (root in roots().reversed()) {
            val id = root.resources.getIdentifier(idName, "id", root.context.packageName)
            // A view on the screen first: a pager's page beside the shown one holds the same ids.
            val view = if (id == 0) null else findShown(root) { it.id == id && it.getGlobalVisibleRect(Rect()) } ?: findShown(root) { it.id == id }
            if (view != null) return view
        }
        error("no shown view @id/$idName")
    }

    /** The shown view whose text is [text], or its nearest clickable parent (a tab title's tab). */
    private fun findText(text: String): View {
        var view = roots().reversed().firstNotNullOfOrNull { root -> findShown(root) { (it as? TextView)?.text?.toString() == text } }
            ?: error("no shown view with text $text")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    private fun findShown(view: View, match: (View) -> Boolean): View? {
        if (view.visibility != View.VISIBLE) return null
        if (match(view)) return view
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) findShown(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun installProviders(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            runCatching {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider::class.java)).create(provider)
            }.onSuccess { println("=== provider ${provider.name}") }
                .onFailure { println("=== provider ${provider.name} not set up: $it") }
        }
    }

    private fun parseExtras(spec: String, intent: Intent) {
        for (pair in spec.split(Regex("(?<!\\\\),")).map { it.trim().replace("\\,", ",") }.filter { it.isNotEmpty() }) {
            val (key, raw) = pair.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val (type, value) = raw.split(':', limit = 2).let { if (it.size == 2 && it[0] in TYPES) it[0] to it[1] else "" to raw }
            when (type) {
                "int" -> intent.putExtra(key, value.toInt())
                "long" -> intent.putExtra(key, value.toLong())
                "bool" -> intent.putExtra(key, value.toBoolean())
                "float" -> intent.putExtra(key, value.toFloat())
                "double" -> intent.putExtra(key, value.toDouble())
                "uri" -> intent.putExtra(key, Uri.parse(value))
                "list" -> intent.putStringArrayListExtra(key, ArrayList(value.split('|')))
                else -> intent.putExtra(key, raw)
            }
        }
    }

    private fun dump(view: View, depth: Int) {
        val id = if (view.id == View.NO_ID) "" else runCatching { " @id/" + view.resources.getResourceEntryName(view.id) }
            .getOrElse { " #" + Integer.toHexString(view.id) }
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val hint = (view as? EditText)?.hint?.let { " hint=\"$it\"" } ?: ""
        val vis = when (view.visibility) { View.GONE -> " GONE"; View.INVISIBLE -> " INVISIBLE"; else -> "" }
        println("  ".repeat(depth) + view.javaClass.name + id + text + hint + vis + " [${view.left},${view.top} ${view.width}x${view.height}]")
        if (view is ViewGroup && view.visibility != View.GONE) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    /** Draws every window at its place on the screen, the activity's first. */
    private fun save(activity: Activity) {
        val decor = activity.window.decorView
        val out = File(System.getProperty("out", "target/screens/${activity.javaClass.simpleName}.png"))
        out.absoluteFile.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        val at = IntArray(2)
        for (root in roots().filter { it.isShown && it.width > 0 }) {
            root.getLocationOnScreen(at)
            // The host places no window: a dialog goes where its gravity puts it on the screen (a bottom sheet at the bottom).
            (root.layoutParams as? WindowManager.LayoutParams)?.takeIf { it.type == WindowManager.LayoutParams.TYPE_APPLICATION && at.all { c -> c == 0 } }?.let { lp ->
                val r = Rect(); Gravity.apply(lp.gravity, root.width, root.height, Rect(0, 0, bitmap.width, bitmap.height), lp.x, lp.y, r); at[0] = r.left; at[1] = r.top }
            // A window that dims what lies behind it (FLAG_DIM_BEHIND, a dialog's theme or code) darkens the windows drawn so far by its dimAmount.
            (root.layoutParams as? WindowManager.LayoutParams)?.takeIf { it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }?.let { canvas.drawColor(Color.argb((it.dimAmount * 255).toInt(), 0, 0, 0)) }
            // A TextureView draws nothing in the host's software drawing but clears the pixels under it: it is left out of the picture.
            val textures = AppStart.views(root).filter { it is TextureView && it.visibility == View.VISIBLE }
            textures.forEach { it.visibility = View.INVISIBLE }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); root.draw(canvas); canvas.restore()
            textures.forEach { it.visibility = View.VISIBLE }
        }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot: ${out.absolutePath}")
    }

    private companion object {
        val TYPES = setOf("int", "long", "bool", "float", "double", "uri", "list")
        /** The text Toast.makeText gave (ShadowToast keeps it in a private field; a toast with a view has none). */
        val TOAST_TEXT = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }
    }
}
