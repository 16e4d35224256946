/*
 * Application entry point that configures the app's SDKs in the main process only. onCreate
 * installs the event buses and then theme and social login right away. It holds back third-party
 * SDK setup until an InitSdk event arrives on RxBus. That event fills DeviceConfig first, then
 * runs initThirdParty, which reads those values, for example the channel given to Bugly. A
 * theme-state collector reapplies the popup navigation-bar styling whenever the theme changes, and
 * memory callbacks are forwarded to Glide.
 */
package com.aldafen.ssm.app

import android.content.Context
import android.os.Build
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.CrashUtils
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.constant.NetBaseUrlConstant
import com.aldafen.ssm.base.event.InitSdk
import com.aldafen.ssm.base.utils.AppUtils
import com.aldafen.ssm.base.utils.DensityUtils
import com.aldafen.ssm.base.utils.DeviceConfig
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.MacAddressUtils
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.R as CommonR
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.mob.MobShareUtils
import com.aldafen.ssm.common.social.SocialLoginManager
import com.aldafen.ssm.danmu.bytedance.Danma
import com.aldafen.ssm.lib.theme.ThemeManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.im.MyConversationActivity
import com.tencent.bugly.crashreport.CrashReport
import com.vy.visvacn.sensors.SensorsData

import dagger.hilt.android.HiltAndroidApp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.rong.common.SystemUtils
import io.rong.imkit.ry.HXChatManager
import io.rong.imkit.utils.RouteUtils

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

@HiltAndroidApp
class AppApplication: Hilt_AppApplication() {
    /**
     * Manifest meta-data key read for the distribution channel when InitSdk arrives.
     */
    internal val channelKey = "UMENG_CHANNEL"

    /**
     * Holds the InitSdk subscription created in onCreate.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        val currentProcessName = SystemUtils.getCurrentProcessName(this)
        // In any other process, for example a push or IM service process, onCreate returns here
        // before super.onCreate(), so no setup at all runs there.
        if (currentProcessName != packageName)return
        Log.e("SampleApp","onCreate---$currentProcessName")
        // installDefaultEventBus has to run before the first EventBus.getDefault() call, so it is
        // placed ahead of super.onCreate().
        initEventBus()
        super.onCreate()

        L.enableDebuggable(false)
        // Data collection starts switched off; initThirdParty only switches it on after InitSdk.
        JCollectionAuth.setAuth(this,false)

        // SDK setup waits for InitSdk on RxBus and runs on the main thread. Every post reruns the
        // block. Errors thrown by the block are logged and the subscription stays active.
        compositeDisposable.add(
            RxBus.toFlowable(InitSdk::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    try {
                    Log.e("SampleApp","onCreate---$currentProcessName---InitSdk---")
                    DeviceConfig.model = Build.BRAND
                    DeviceConfig.macAddress = MacAddressUtils.getMacAddress()?:""
                    // A missing meta-data value falls back to "gf", so ssm_channel is never null
                    // when Bugly reads it.
                    DeviceConfig.ssm_channel =
                        AppUtils.readMetaData(this, channelKey)?:"gf"
                    DeviceConfig.model_device_name = Build.MODEL
                    DeviceConfig.app_version = AppInfoUtils.getAppVersionName(this)

                    SpUtils.putString("APP_VERSION",AppInfoUtils.getAppVersionName(this))

                    initThirdParty()
                    initDepends()
                    } catch (e: Exception) {
                        Log.e("SampleApp", "InitSdk setup failed", e)
                    }
                }, {

                })
        )


        // Overwritten on every main-process start, so it holds the time of the latest launch.
        SpUtils.putLong("LASTPLAYTIME", System.currentTimeMillis())

        // The theme has to be initialised here, because initXPopupBar later reads
        // ThemeManager.currentThemeRes.
        ThemeManager.init(this, AppThemeProvider())
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)


        SocialLoginManager.init(this)
    }

    private fun initEventBus() {
        EventBus.builder().installDefaultEventBus()
        LiveEventBus.config()
            .enableLogger(false)
            .autoClear(true)
            .lifecycleObserverAlwaysActive(true)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    internal fun initThirdParty() {
        HXChatManager.instance.iniConfig(BaseApplication.application, false,{

        },{

        })
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            MyConversationActivity::class.java
        )
        MobShareUtils.submitPolicyGrantResult()
        AMapLocationClient.updatePrivacyShow(BaseApplication.application, true, true)
        AMapLocationClient.updatePrivacyAgree(BaseApplication.application, true)
        // This runs after DeviceConfig has been filled in the InitSdk handler, so the channel and
        // device values passed to Bugly are already set.
        initBugly()

        JPushInterface.setDebugMode(false)
        // Consent is granted before JPushInterface.init, mirroring the false set in onCreate.
        JCollectionAuth.setAuth(this,true)
        JPushInterface.init(this)

        // The analytics endpoint is the configured host plus a fixed statistics path.
        SensorsData.initSensors(this, NetBaseUrlConstant.host("https://analytics.example/") + "ssm-analytics/api/analytics/statistics/appClick")

        //初始化文件下载插件
        FileDownloader.setup(this)
        FileDownloader.disableAvoidDropFrame()

        //初始化像素单位转换工具类
        DensityUtils.init(this)
        initXPopupBar()

        //监听主题变化来修改弹框背景色
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // Each call of initThirdParty launches another collector in the process-wide scope,
            // and every one of them reapplies the popup bar on each theme emission.
            ThemeManager.themeState.collect {
                initXPopupBar()
            }
        }

        //弹幕
        Danma.setApp(this)

        CrashUtils.init()
    }

    private fun initBugly() {
        //bugly
        CrashReport.initCrashReport(
            BaseApplication.application, getString(CommonR.string.BUGLY_APP_ID_RELEASE), false
        )

        CrashReport.setDeviceId(this,SpManager.oaid())
        CrashReport.setUserId(SpManager.userId().toString())
        CrashReport.setAppChannel(this, DeviceConfig.ssm_channel)
        CrashReport.setDeviceModel(this, "${Build.BRAND}-${Build.MODEL}")
    }

    /**
     * @description 设置弹出框底部导航栏颜色
     */
    internal fun initXPopupBar() {
        // The colour is resolved through a ContextThemeWrapper on the current theme, so the
        // skin_bg_page attribute follows the active skin rather than the manifest theme.
        XPopup.setNavigationBarColor(
            ThemeKtx.getThemeColor(
                ContextThemeWrapper(
                    BaseApplication.context, ThemeManager.currentThemeRes
                ),
                CommonR.attr.skin_bg_page
            )
        )
        // Dark status-bar text is taken to mean a light background, so the navigation bar icons
        // are made dark to match.
        XPopup.setIsLightNavigationBar(
            ThemeManager.isStatusDarkFont()
        )
    }

    override fun onTerminate() {
        super.onTerminate()
        L.e("------>>>>>onTerminate<<<<--------")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Lets Glide release its memory caches when the system is low on memory.
        Glide.get(this).onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).onTrimMemory(level)
    }
}
