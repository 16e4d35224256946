/*
 * Sets up the Sensors Data analytics SDK once for the app and chooses what it collects
 * automatically. initSensors builds the options, starts the SDK, and then turns on auto-tracked
 * events, install tracking and fragment page views through the shared instance. The two private
 * helpers turn fixed fragment class names into Class lists with Class.forName. If any one name
 * cannot be loaded, a helper returns an empty list instead of failing.
 */
package com.vy.visvacn.sensors

import android.app.Application
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

object SensorsData {

    /**
     * 初始化配置
     */
    fun initSensors(context: Application, saUrl: String) {
        // run returns the options object itself, so sensorsDataAPI holds the configured
        // SAConfigOptions, not an API instance.
        val sensorsDataAPI = SAConfigOptions(saUrl).run {
            //开启 $pageEnd 事件
            enableTrackPageLeave(true, true)
            //设置指定的页面不采集 $pageEnd 事件
            ignorePageLeave(ignorePageLeave())
            //开启异常自动采集
            enableTrackAppCrash()
            //上传间隔 10000ms
            setFlushInterval(10000)
            //缓存事件条数达到 200 时上传
            setFlushBulkSize(200)
            //本地缓存上限 10MB
            setMaxCacheSize(10 * 1024 * 1024L)
            //是否开启日志打印
            enableLog(false)
            // Returning this makes the configured options the result of run.
            this
        }
        //初始化神策分析 SDK
        SensorsDataAPI.startWithConfigOptions(context, sensorsDataAPI)
        //需要自动采集的全埋点事件类型
        val autoTrackEventTypeList = mutableListOf<SensorsDataAPI.AutoTrackEventType>()
        // apply fills the list in place; its return value is not used.
        autoTrackEventTypeList.apply {
            add(SensorsDataAPI.AutoTrackEventType.APP_START)// $AppStart
            add(SensorsDataAPI.AutoTrackEventType.APP_END)// $AppEnd
            add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)// $AppViewScreen
            add(SensorsDataAPI.AutoTrackEventType.APP_CLICK)// $AppClick
        }
        //开启自动采集功能
        SensorsDataAPI.sharedInstance().enableAutoTrack(autoTrackEventTypeList)
        //追踪 App 安装激活事件
        SensorsDataAPI.sharedInstance().trackAppInstall()
        //开启指定 Fragment 的页面浏览采集
        enableAutoTrackFragment()
        //SDK 6.6.1 collects OAID and AndroidId by default and has no switch for them

    }

    /**
     * 开启指定 Fragment 类型页面的 AppViewScreen 采集
     */
    private fun enableAutoTrackFragment() {
        //通过 Fragment 类的全路径名来指定需要采集的页面，类不存在时使用空列表
        val fragments = try {
            // All ten lookups share one try, so a single missing class throws and the catch
            // replaces the whole list. Then no fragment gets page-view tracking.
            arrayListOf<Class<*>>(
                Class.forName("com.aldafen.ssm.module.ugsc.picture.PictureTextPlayerFragment"),
                Class.forName("com.aldafen.ssm.module.home.fragment.HomeNewFragment"),
                Class.forName("com.aldafen.ssm.module.ugsc.fragment.AUIVideoListPlayerFragment"),
                Class.forName("com.aldafen.ssm.module.together.TogetherFragment"),
                Class.forName("com.aldafen.ssm.module.together.qsls.QslsFragment"),
                Class.forName("com.aldafen.ssm.module.together.circle.CircleFragment"),
                Class.forName("com.aldafen.ssm.module.share.main.zbj.ZBJFeedFragment"),
                Class.forName("com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingFeedFragment"),
                Class.forName("com.aldafen.ssm.module.criticize.main.CriticizeFragment"),
                Class.forName("com.aldafen.ssm.module.my.fragment.mine.MineFragment")
            )
        } catch (e: Exception) {
            // The empty fallback still reaches enableAutoTrackFragments below.
            mutableListOf<Class<*>>()
        }
        //开启 Fragment 浏览过程的采集
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        //设置这里配置所有支持 Fragment 的页面
        SensorsDataAPI.sharedInstance().enableAutoTrackFragments(fragments)
    }

    /**
     * 不采集 $pageEnd 事件的页面，类不存在时返回空列表
     */
    private fun ignorePageLeave(): List<Class<*>> {
        // Same all-or-nothing rule: one unloadable name empties the list.
        val fragments = try {
            arrayListOf<Class<*>>(
                Class.forName("com.gyf.immersionbar.SupportRequestBarManagerFragment"),
                Class.forName("com.aldafen.ssm.module.share.main.ShareFeedFragment"),
                Class.forName("com.aldafen.ssm.module.criticize.main.CriticizeSubFragment")
            )
        } catch (e: Exception) {
            mutableListOf<Class<*>>()
        }
        // The returned list goes straight into the options' page-leave ignore setting.
        return fragments
    }

}
