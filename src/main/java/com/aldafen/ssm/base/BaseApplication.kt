/*
 * Sets up process-wide state for the app. It publishes the base Context and itself through
 * companion fields and forwards the attach, create and terminate callbacks to a LoadModuleProxy.
 * In onCreate it configures logging, night mode, activity callbacks, a native library, LitePal and
 * upgrade tracking. A ProcessLifecycleOwner observer reacts to the whole app moving between
 * foreground and background. initDepends runs only when called, splitting proxy work into a
 * background coroutine and timed foreground tasks.
 */
package com.aldafen.ssm.base

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.app.ActivityLifecycleCallbacksImpl
import com.aldafen.ssm.base.app.LoadModuleProxy
import com.aldafen.ssm.base.upgrade.UpgradeAppManager
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.danmu.bytedance.Danma
import com.vy.visvacn.sensors.SensorsUtils
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.litepal.LitePal

open class BaseApplication : MultiDexApplication() {
    companion object {
        lateinit var context: Context
        lateinit var application: BaseApplication
    }

    /**
     * MainScope dispatches on the main thread by default, and onTerminate cancels it.
     */
    protected val mCoroutineScope: CoroutineScope by lazy(LazyThreadSafetyMode.NONE) { MainScope() }
    /**
     * Not thread-safe lazy. attachBaseContext touches it first on the main thread, so the later
     * access from the Default-dispatcher coroutine in initDepends reuses that same instance.
     */
    private val mLoadModuleProxy: LoadModuleProxy by lazy(LazyThreadSafetyMode.NONE) { LoadModuleProxy() }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        //在这里调用 attachBaseContext，可以为 Application 设置指定的 Context
        //方便其他方法获取 Context 及初始化需要用到 Context 的资源。
        context = base
        // Both companion fields are lateinit, so reading either before attachBaseContext runs
        // throws UninitializedPropertyAccessException.
        application = this
        mLoadModuleProxy.onAttachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        L.i("onCreate")
        LogUtils.getConfig().setGlobalTag("Aldafen").setLogSwitch(false)
        //手动设置为白天模式
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksImpl())
        // loadLibrary throws UnsatisfiedLinkError if the library cannot be found, which aborts
        // onCreate before the proxy and LitePal are initialized.
        System.loadLibrary("msaoaidsec")
        mLoadModuleProxy.onCreate(this)
        LitePal.initialize(this)

        // The observer is added while the process lifecycle is already at least CREATED, so
        // LifecycleRegistry delivers ON_CREATE during addObserver and Danma.setApp runs right
        // here.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        Danma.setApp(this@BaseApplication)
                    }
                    Lifecycle.Event.ON_STOP -> {
                        // ON_STOP fires when the app as a whole leaves the foreground. A missing
                        // user id becomes 0, and a missing last play time falls back to the
                        // current time before being formatted with SDF_YEAR.
                        SensorsAnalyticsAPI.getInstance().trackUseTime(
                            SpUtils.getInt("USERID", 0) ?: 0,
                            SensorsUtils.getDateFormatString(
                                SpUtils.getLong(
                                    "LASTPLAYTIME", System.currentTimeMillis()
                                ) ?: System.currentTimeMillis(), SensorsUtils.SDF_YEAR
                            )
                        )
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        L.e("ON_RESUME")
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        L.e("ON_PAUSE")
                    }
                    Lifecycle.Event.ON_DESTROY -> {

                        UpgradeAppManager.getInstance().clear()
                    }
                    else -> {
                    }
                }
            }
        })
        UpgradeAppManager.getInstance().registerActivityLifecycleCallbacks(this)
    }

    fun initDepends() {
        // Background work is launched first and is not awaited, so the foreground tasks below run
        // concurrently with it.
        mCoroutineScope.launch(Dispatchers.Default) {
            mLoadModuleProxy.initByBackstage()
        }
        val startTime = System.currentTimeMillis()
        // Each entry is invoked in order on the calling thread and its own duration is logged.
        // With entries of 12 ms and 30 ms, the total logged below is about 42 ms and excludes the
        // background work.
        mLoadModuleProxy.initByFrontDesk().forEach {
            val startTimes = System.currentTimeMillis()
            val invoke = it.invoke()
            val time = System.currentTimeMillis() - startTimes
            Log.d("BaseApplication", "initDepends: $invoke : $time ms")
        }
        Log.d("BaseApplication", "初始化完成 ${System.currentTimeMillis() - startTime} ms")
    }

    override fun onTerminate() {
        super.onTerminate()
        L.e("BaseApplication onTerminate")
        mLoadModuleProxy.onTerminate(this)
        // Cancelling after the proxy teardown stops any background init coroutine that is still
        // running.
        mCoroutineScope.cancel()
    }
}
