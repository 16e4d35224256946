/*
 * Hooks the app's shared setup into the application lifecycle callbacks. onAttachBaseContext
 * publishes this instance through the companion, then onCreate initialises image loading, toasts,
 * MMKV storage, dialog styling and routing, registers activity callbacks, sets the default
 * load-more view and installs a global RxJava error handler. initByFrontDesk hands back map-key
 * and MobSDK initialisers as lambdas that each return a status string, but only in the main
 * process, leaving the caller to decide when to run them. Termination, foreground changes and
 * backstage init do nothing.
 */
package com.aldafen.ssm.common

import android.app.Application
import android.content.Context
import android.util.Log

import cn.sharesdk.loopshare.MobLink

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.MapsInitializer
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.facebook.fresco.helper.Phoenix
import com.hjq.toast.Toaster
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.MaterialStyle
import com.mob.MobSDK
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.app.ApplicationLifecycle
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.utils.ForegroundBackgroundObserver
import com.aldafen.ssm.base.utils.ProcessUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.app.CommonActivityLifecycleCallbacksImpl
import com.aldafen.ssm.common.mob.SceneListener
import com.aldafen.ssm.common.ui.toast.SsmToastCommon
import com.aldafen.ssm.common.ui.toast.SsmToastStrategy
import com.aldafen.ssm.common.ui.widget.CustomLoadMoreView

import com.tencent.bugly.crashreport.CrashReport

import io.reactivex.plugins.RxJavaPlugins

class CommonApplication : ApplicationLifecycle, ForegroundBackgroundObserver {

    companion object {
        /**
         * Set in onAttachBaseContext; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mCommonApplication: CommonApplication
    }

    /**
     * Application attachBaseContext 阶段
     */
    override fun onAttachBaseContext(context: Context) {
        mCommonApplication = this
    }

    /**
     * Application 启动
     */
    override fun onCreate(application: Application) {
        // 图片加载器
        Phoenix.init(application)
        // Reads BaseApplication.application rather than the passed parameter, so that property
        // must already be set when onCreate runs.
        Toaster.init(BaseApplication.application, SsmToastStrategy(), SsmToastCommon())
        // 自定义MMKV总初始化
        initMMKV()
        // 主题样式设置
        initDialogX()
        // 路由
        initARouter()
        // 注册Activity生命周期回调
        BaseApplication.application.registerActivityLifecycleCallbacks(CommonActivityLifecycleCallbacksImpl())
        // 设置自定义的InitLoadMoreView
        LoadMoreModuleConfig.defLoadMoreView = CustomLoadMoreView()
        // RxJava 全局异常处理
        RxJavaPlugins.setErrorHandler { throwable ->
            Log.e("RxJavaPlugins", "Unhandled RxJava error", throwable)
            // Without a handler RxJava routes undeliverable errors to the thread's uncaught
            // exception handler and crashes the app; here they are logged and reported to Bugly
            // instead.
            CrashReport.postCatchedException(throwable)
        }

    }

    /**
     * Application 退出
     */
    override fun onTerminate(application: Application) {

    }

    /**
     * 前后台切换通知
     * @param isForeground True - 前台； False - 后台
     */
    override fun foregroundBackgroundNotify(isForeground: Boolean) {

    }

    /**
     * 返回需要执行的初始化任务，仅主进程
     */
    override fun initByFrontDesk(): MutableList<() -> String> {
        val arrayList: MutableList<() -> String> = arrayListOf()
        // Other processes get an empty list, so neither SDK below starts outside the main process.
        if (ProcessUtils.isMainProcess(BaseApplication.context)) {

            // 高德地图 API Key
            arrayList.add { initAliCloudZIM() }

            // 初始化MobSDK与MobLink
            arrayList.add { initAlivcSdk() }
        }
        return arrayList
    }

    override fun initByBackstage() {

    }

    /**
     * Unlike the other initialisers it is public; it returns the MMKV root path formatted for
     * logging, which onCreate discards.
     */
    fun initMMKV(): String {
        // 初始化MMKV
        val root: String = SpUtils.initMMKV(BaseApplication.context)
        return "MMKV -->> ${root}"
    }

    private fun initARouter(): String {
        // ARouter reads its route tables from the class-name list it caches after a dex scan. The
        // list is written here, so no scan runs (the host has no dex files).
        val app = BaseApplication.application
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // Each module name yields two class names, for example "home" gives ARouter$$Root$$home
        // and ARouter$$Providers$$home, so the 15 names produce 30 entries.
        val tables = listOf("arouterapi", "common", "imkit", "app", "home", "my", "goods", "ugsc", "share", "together", "message", "live", "login", "criticize", "publish")
            .flatMap { listOf("Root", "Providers").map { k -> "com.alibaba.android.arouter.routes.ARouter\$\$$k\$\$$it" } }
            .toSet()
        // The installed versionName and versionCode are stored with the set so the cached version
        // matches the app and the list is used as is. apply updates the in-memory preferences at
        // once, so ARouter.init on the next lines already sees them.
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit().putStringSet("ROUTER_MAP", tables)
            .putString("LAST_VERSION_NAME", info.versionName).putInt("LAST_VERSION_CODE", info.versionCode).apply()
        ARouter.init(BaseApplication.application)
        return "ARouter -->> init complete"
    }

    private fun initDialogX(): String {
        DialogX.init(BaseApplication.context)
        DialogX.DEBUGMODE = false
        DialogX.globalStyle = MaterialStyle.style()
        DialogX.globalTheme = DialogX.THEME.LIGHT
        DialogX.useHaptic = true
        DialogX.enterAnimDuration = 100
        DialogX.exitAnimDuration = 200
        // The swipe threshold of 150 dp is converted to pixels for the current screen density.
        DialogX.touchSlideTriggerThreshold = dp2px(BaseApplication.application, 150f)
        return "DialogX -->> init complete"
    }

    private fun initAlivcSdk(): String {
        MobSDK.init(BaseApplication.context)
        //sdk初始化完成设置MobLink延迟拉起监听器，每次接收到拉起事件后，回调
        MobLink.setRestoreSceneListener(SceneListener())
        return "AlivcSdk -->> init complete"
    }

    private fun initAliCloudZIM(): String {
        MapsInitializer.setApiKey("YOUR_AMAP_API_KEY")
        return "AliCloud -->> init complete"
    }
}
