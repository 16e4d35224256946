/*
 * Gathers app-wide helpers on one singleton object. They read the app's own package info and
 * manifest meta-data, decide from a JSON schedule stored in SpUtils whether a splash sound may
 * play, format counts, and ignore repeated clicks or back presses using timestamps kept in the
 * object. They also convert text to and from backslash-u escapes, open stores and browsers through
 * implicit intents, style the status bar, and check for VPN or proxy use. The timestamps and the
 * cached DecimalFormat instances are shared mutable state with no synchronization. setStatusWhite
 * runs steepStatusBar before StatusBarLightMode, which tries MIUISetStatusBarLightMode, then
 * FlymeSetStatusBarLightMode, then the standard system UI flag.
 */
package com.aldafen.ssm.base.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.bean.SplashPlayConfigBean

import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.math.RoundingMode
import java.net.NetworkInterface
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

object AppUtils {
    /**
     * SpUtils key read and then overwritten with true by isFirstStart.
     */
    private val FIRSTSTART = "FIRSTSTART"

    /**
     * 上一次View的点击时间
     */
    private var lastViewClickTime: Long = 0

    /**
     * Created lazily by getDf and reused by every caller after that.
     */
    private var df: DecimalFormat? = null

    /**
     * Created lazily by getDfPEN; its rounding mode is reset on each call.
     */
    private var dfPEN: DecimalFormat? = null

    /**
     * Time of the last isExit call that returned true. Starting at 0 makes the first call return
     * true, because the gap from 0 is far above 3000 ms.
     */
    private var lastExitTime: Long = 0
    /**
     * API 28 and later read the long version code; older releases widen the int versionCode.
     */
    val appVersionCode: Long
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            appPackageInfo.longVersionCode
        } else {
            appPackageInfo.versionCode.toLong()
        }
    val appVersionName: String
        get() = appPackageInfo.versionName
    /**
     * Queries PackageManager for the app's own package on every access; nothing is cached.
     */
    val appPackageInfo: PackageInfo
        get() {
            val context = BaseApplication.context
            return context.packageManager.getPackageInfo(context.packageName, 0)
        }

    /**
     * 是否首次启动 -
     */
    fun isFirstStart(): Boolean? {
        // Returns the stored flag, false when it was never written. The finally block stores true
        // even when the read throws, so the first call returns false and later calls read the true
        // written here.
        var result: Boolean? = false
        try {
            result = SpUtils.getBoolean(FIRSTSTART, false)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            SpUtils.put(FIRSTSTART, true)
        }
        return result
    }

    fun isPlaySound(): Boolean {
        // A missing timestamp becomes 0, the epoch, which is far outside any play interval.
        val lastPlayTime = SpUtils.getLong("PLAY_TIME", 0L) ?: 0L //毫秒

        val playSoundConfig = SpUtils.getString("SPLASH_SOUND_CONFIG", "") ?: ""
        // With no stored config the sound always plays (see the else branch below).
        if (playSoundConfig.isNotEmpty()) {
            val splashPlayConfigBean = GsonUtils.get()
                    .jsonToBean(playSoundConfig, SplashPlayConfigBean::class.java)
            if (!splashPlayConfigBean.enable) {
                return false
            }

            // The year and day of year are compared between now and the last play.
            val currCal = Calendar.getInstance()
            // Packs year and day of year into one number: day 45 of year Y gives Y*1000+45. Day of
            // year never exceeds 366, so different days never collide.
            val currentDay = currCal[Calendar.YEAR] * 1000 + currCal[Calendar.DAY_OF_YEAR]

            val lastCal = Calendar.getInstance()
            lastCal.time = Date(lastPlayTime)
            val lastPlayDay = lastCal[Calendar.YEAR] * 1000 + lastCal[Calendar.DAY_OF_YEAR]

            // Read separately from currCal, so it can differ from the calendar instant by a few
            // milliseconds.
            val currentTimeMillis = System.currentTimeMillis()


            val currHour = currCal[Calendar.HOUR_OF_DAY]
            val currMinute = currCal[Calendar.MINUTE]
            val currSecond = currCal[Calendar.SECOND]

            val lastHour = lastCal[Calendar.HOUR_OF_DAY]
            val lastMinute = lastCal[Calendar.MINUTE]
            val lastSecond = lastCal[Calendar.SECOND]


            // Ranges are checked in order. A same-day range that matches but fails its checks
            // falls through to the next range. An overnight range that contains the current time
            // ends the method either way. A null list, or no range returning, leads to the final
            // false.
            splashPlayConfigBean.rangeConfig?.forEach { rangeTimeBean ->
                val split = rangeTimeBean.startTime.split(":")
                val endSplit = rangeTimeBean.endTime.split(":")

                // Expects "HH:mm". A missing part or a non-numeric part throws, and nothing here
                // catches it.
                val hour = Integer.parseInt(split[0])
                val minute = Integer.parseInt(split[1])
                val ehour = Integer.parseInt(endSplit[0])
                val emiute = Integer.parseInt(endSplit[1])

                // Times are packed as hour*10000 + minute*100 + second, e.g. 08:30:15 -> 80000 + 3000
                // + 15 = 83015, while a range start of 08:30 -> 83000.
                val timeCond = currHour * 10000 + currMinute * 100 + currSecond
                // Range bounds carry 0 seconds, so an end of 08:30 admits 08:30:00 but not
                // 08:30:01. The strict ">" also excludes the exact start second.
                val endTimeCond = ehour * 10000 + emiute * 100
                val startTimeCond = hour * 10000 + minute * 100
                val lastPlayCond = lastHour * 10000 + lastMinute * 100 + lastSecond
                // Only non-overnight ranges whose start..end window holds the current time reach
                // the interval check.
                if (!rangeTimeBean.spanDayIf && timeCond > startTimeCond && timeCond <= endTimeCond) { //当天时间段


                    // rangeIntervalMinute is turned into milliseconds in Int arithmetic: 30 gives
                    // 1,800,000 ms. The result is then compared with the Long elapsed time.
                    if (currentTimeMillis - lastPlayTime > splashPlayConfigBean.rangeIntervalMinute * 60 * 1000) {  //播放间隔
                        // On the same day, plays only if the last play fell outside this range,
                        // which limits play to once per range per day.
                        if (currentDay == lastPlayDay && (lastPlayCond <= startTimeCond || lastPlayCond > endTimeCond)){
                            // 当天且不在当天在要忽略播放的范围以内
                            return true
                        } else if(currentDay != lastPlayDay) {  //  非同一天播放
                            return true
                        } else {
                            LogUtils.e("isPlaySound--1: 当天，但在不播放音频时间以内")
                        }
                    }
                } else if (rangeTimeBean.spanDayIf) { //跨天
                    // An overnight range matches after the start up to 24*10000, or before the end,
                    // e.g. 22:00-06:00 matches above 220000 or below 60000.
                    if ((timeCond > startTimeCond && timeCond <= 24 * 10000) || (timeCond > 0 && (timeCond < endTimeCond))) {
                        // Same minimum gap as the same-day branch, using the config-wide
                        // rangeIntervalMinute.
                        if (currentTimeMillis - lastPlayTime > splashPlayConfigBean.rangeIntervalMinute * 60 * 1000) { //播放间隔
                            // && binds tighter than ||. It plays when the last play was today but
                            // outside both halves of the overnight range. It also plays when the
                            // last play was on another day and the gap exceeds this range's own
                            // interval_minute.
                            if (currentDay == lastPlayDay && !(lastPlayCond > startTimeCond && lastPlayCond <= 24 * 10000) && !(lastPlayCond > 0 && (lastPlayCond < endTimeCond)) ||
                                    (currentDay != lastPlayDay && currentTimeMillis - lastPlayTime > rangeTimeBean.interval_minute * 60 * 1000)) { // 当天时间不在忽略时间范围内
                                return true
                            } else {
                                LogUtils.e("isPlaySound--2: 不播放音频")
                            }
                        }
                        // Reached when the current time is inside an overnight range but no play
                        // condition held, so later ranges are never consulted.
                        return false
                    } else {
                        LogUtils.d("isPlaySound--3: 不播放音频")
                    }
                } else {
                    LogUtils.d("isPlaySound--4: 不播放音频")
                }
            }
        } else {
            return true
        }
        LogUtils.d("isPlaySound--5: 本地没有相关配置或在要忽略播放的时间以内，不播放音频")
        return false
    }

    fun getDf(): DecimalFormat? {
        if (df == null) {
            // One decimal, at least one integer digit, default HALF_EVEN rounding: 2.25 formats as
            // "2.2".
            df = DecimalFormat("#0.0")
        }
        return df
    }

    fun formatNumber(number: Int): String = formatNumberLong(number.toLong())

    /**
     * Values below 10000, negatives included, are returned as plain digits. Larger values are
     * divided by 10000 and shown with one decimal and a "w" suffix: 123456 → 12.3456 → "12.3w".
     */
    fun formatNumberLong(number: Long): String {
        if (number < 10000) {
            return "$number"
        }
        return DecimalFormat("0.0").format(number / 10000.0) + "w"
    }

    fun getDfPEN(): DecimalFormat? {
        if (dfPEN == null) {
            dfPEN = DecimalFormat("#0")
        }
        // CEILING with no decimals rounds toward positive infinity: 2.1 → "3", -2.1 → "-2".
        dfPEN!!.roundingMode = RoundingMode.CEILING
        return dfPEN
    }

    /**
     * 判断是否是快速点击
     *
     * @return true : 是快速双击 false : 不是快速双击
     */
    fun isFastDoubleClick(): Boolean {
        val curClickTime = System.currentTimeMillis()
        // Window is 2000 ms. The timestamp only moves on an accepted click, so taps within 2 s of
        // the last accepted click are all reported as fast. The first call ever returns false
        // because lastViewClickTime is 0.
        return if (lastViewClickTime > 0 && curClickTime - lastViewClickTime < 2000L) { //快速点击
            L.e("快速点击------------")
            true
        } else {
            L.e("快速点击------------")
            lastViewClickTime = curClickTime
            false
        }
    }

    /**
     * 中文转unicode编码
     */
    fun string2Unicode(string: String): String {
        val unicode = StringBuffer()
        for (element in string) {

            val temp = Integer.toHexString(element.code)
            unicode.append("\\u$temp")
        }
        return unicode.toString()
    }

    /**
     * unicode 转字符串
     */
    fun unicode2String(unicode: String): String {
        val string = StringBuffer()
        val hex = "\\\\u".toRegex().split(unicode).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (i in 1 until hex.size) {
            val data = hex[i].toInt(16) // 转换出每一个代码点
            string.append(data.toChar()) // 追加成string
        }
        return string.toString()
    }

    /**
     * CRLF is replaced first so it becomes one newline rather than two. Lone CR is replaced
     * afterward.
     */
    fun translate(et: String): String = et.replace("\r\n", "\n").replace('\r', '\n')


    /**
     * 读取metaData信息
     */
    fun readMetaData(context: Context, name: String): String? {
        val appInfo: ApplicationInfo? = context.packageManager?.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)

        val bundle = appInfo?.metaData
        if (bundle != null && bundle.containsKey(name)) {
            // Values that are not Strings, such as numeric meta-data, give null.
            val value = bundle[name]
            if (value is String) {
                return value
            }
        }
        return null
    }

    /**
     * 获取channel号
     */
    fun getChannel(context: Context, name: String = "UMENG_CHANNEL"): String {
        // Falls back to "gf" when the key is absent or its value is not a String.
        val readMetaData: String = readMetaData(context, name) ?: return "gf"

        return readMetaData
    }

    /**
     * 判断cmdName是否是当前页面
     */
    fun isTopActivy(cmdName: String, context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the first task's top activity is compared, by fully qualified class name. A null
        // list or null component gives false.
        val runningTaskInfo = manager.getRunningTasks(Integer.MAX_VALUE)
        val cn = runningTaskInfo?.firstOrNull()?.topActivity
        val name = cn?.className
        return name == cmdName
    }

    /**
     * 手机是否安装某个包名的 app
     */
    private fun isInstallPackage(packageName: String): Boolean {
        return try {
            // The result is unused; getPackageInfo throws NameNotFoundException for a package that
            // is not installed, which is what decides the answer.
            BaseApplication.context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 跳转当前app的应用商店详情
     */
    fun launchAppDetail(context: Context, channel: String): Boolean {
        try {
            var packName = ""
            // Brand is upper-cased with Locale.ROOT and compared with upper-cased literals, so
            // case in Build.BRAND does not matter. The store URI names a fixed package id, not
            // context.packageName.
            val brand = Build.BRAND.uppercase(Locale.ROOT)
            val uri: Uri = Uri.parse("market://details?id=com.aldafen.ssm")

            // At most one branch assigns packName; if no brand/channel pair matches it stays
            // empty.
            when {
                brand == "lenovo".uppercase(Locale.ROOT) && channel == "cmxt_lianxiang" -> {
                    // 连想指定商店
                    packName = "com.lenovo.leos.appstore"
                }
                brand == "oppo".uppercase(Locale.ROOT) && channel == "cmxt_oppo" -> {
                    // oppo指定商店
                    packName = "com.heytap.market"
                }
                brand == "xiaomi".uppercase(Locale.ROOT) && channel == "cmxt_xiaomi" -> {
                    // 小米 指定商店
                    packName = "com.xiaomi.market"
                }
                brand == "huawei".uppercase(Locale.ROOT) && channel == "cmxt_huawei" -> {
                    // 华为  指定商店
                    packName = "com.huawei.appmarket"
                }
                brand == "vivo".uppercase(Locale.ROOT) && channel == "cmxt_vivo" -> {
                    // vivo 指定商店
                    packName = "com.bbk.appstore"
                }
                brand == "honor".uppercase(Locale.ROOT) && channel == "cmxt_honor" -> {
                    // 荣耀 指定商店
                    packName = "com.hihonor.appmarket"
                }
                brand == "meizu".uppercase(Locale.ROOT) && channel == "cmxt_honor" -> {
                    // 魅族 指定商店
                    packName = "com.meizu.mstore"
                }
            }

            // Opens the store only when the brand/channel pair matched and that store is installed.
            // Otherwise it returns false without starting anything.
            if (packName.isNotEmpty() && isInstallPackage(packName)) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage(packName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return true
            }

            return false
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Reached after any exception, such as a failed startActivity, so failures report false.
        return false
    }

    /**
     * 去应用市场
     *
     * @param context
     */
    fun launchAppStore(context: Context) {
        try {
            val packageName = context.packageName
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Targets this app's own package. If no activity handles the market URI, the
            // ActivityNotFoundException is logged and nothing opens.
            intent.data = Uri.parse("market://details?id=$packageName")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * @desc  是否是同一天
     */
    fun isSameDay(): Boolean {

        // A missing "teen_time" becomes the epoch. Both instants are read in the default time
        // zone.
        val lastTime = Date(SpUtils.getLong("teen_time", 0L) ?: 0L)
        val currTime = Date(System.currentTimeMillis())
        val instance = Calendar.getInstance()
        val instance2 = Calendar.getInstance()
        instance.time = lastTime
        instance2.time = currTime


        return instance[Calendar.YEAR] == instance2[Calendar.YEAR] &&
                instance[Calendar.DAY_OF_YEAR] == instance2[Calendar.DAY_OF_YEAR] &&
                instance[Calendar.MONTH] == instance2[Calendar.MONTH]
    }

    fun isPad(context: Context): Boolean {
        // Size buckets LARGE and XLARGE count as a pad. NORMAL and SMALL do not.
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * 判断Activity是否Active
     *
     * @param cls     Activity.class
     * @param context 上下文
     *
     * @return true：是，false：否
     */
    fun isActivityTop(cls: Class<*>, context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Indexing [0] throws on an empty list, and the !! throws on a null top activity; neither
        // is caught.
        val cName = activityManager.getRunningTasks(1)[0].topActivity
        return cName!!.className == cls.name
    }


    fun setStatusWhite(activity: Activity) {
        // The transparent color is set before the icon mode, and the system UI flags that
        // StatusBarLightMode writes replace any set earlier.
        steepStatusBar(activity)
        StatusBarLightMode(activity)
    }

    fun steepStatusBar(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.statusBarColor = Color.TRANSPARENT
    }


    /**
     * Returns 1, 2 or 3 for whichever route was applied: MIUISetStatusBarLightMode,
     * FlymeSetStatusBarLightMode, or the standard light status bar flag.
     */
    fun StatusBarLightMode(activity: Activity): Int {
        var result = 0
        if (MIUISetStatusBarLightMode(activity, true)) {
            result = 1
        } else if (FlymeSetStatusBarLightMode(activity.window, true)) {
            result = 2
        } else {
            // Lays content out under the status bar and asks for dark status bar icons.
            activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            result = 3
        }
        return result
    }


    /**
     * Looks up the extra-flag constant and setExtraFlags(value, mask) by reflection. If the class,
     * field or method is missing, the exception is swallowed and false is returned, so the caller
     * tries the next route.
     */
    fun MIUISetStatusBarLightMode(activity: Activity, dark: Boolean): Boolean {
        var result = false
        val window: Window? = activity.window
        if (window != null) {
            val clazz: Class<out Window> = window.javaClass
            try {
                var darkModeFlag = 0
                val layoutParams: Class<*> = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                darkModeFlag = field.getInt(layoutParams)
                val extraFlagField: Method = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                if (dark) {
                    // Passing the flag as both value and mask sets it. Passing 0 with the same
                    // mask clears only that bit.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag) //状态栏文字颜色改深色
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag) //状态栏文字颜色改白色
                }
                result = true

                // Runs only after setExtraFlags succeeded, so the decor view flags change only on
                // this route.
                if (dark) {
                    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            } catch (e: Exception) {
            }
        }
        return result
    }


    /**
     * Reads the static bit with getInt(null), then sets or clears it in the instance field of the
     * window attributes. Any reflection failure returns false.
     */
    fun FlymeSetStatusBarLightMode(window: Window?, dark: Boolean): Boolean {
        var result = false
        if (window != null) {
            try {
                val lp: WindowManager.LayoutParams = window.attributes
                val darkFlag: Field = WindowManager.LayoutParams::class.java
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags: Field = WindowManager.LayoutParams::class.java
                        .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                val bit: Int = darkFlag.getInt(null)
                var value: Int = meizuFlags.getInt(lp)
                value = if (dark) {
                    value or bit
                } else {
                    value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // The copy from window.attributes is assigned back so the window applies the
                // changed flags.
                window.attributes = lp
                result = true
            } catch (e: Exception) {
            }
        }
        return result
    }

    fun getAppMetaData(ctx: Context?, key: String?): String? {
        // A null context or an empty or null key gives null without querying PackageManager.
        if (ctx == null || TextUtils.isEmpty(key)) {
            return null
        }
        var resultData: String? = null
        try {
            val packageManager = ctx.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
                applicationInfo.metaData?.let {
                    // getString gives null when the value under the key is not a String.
                    resultData = applicationInfo.metaData.getString(key)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return resultData
    }

    /**
     * @desc  系统默认打开浏览器
     */
    fun lanuchBrower(context: Context?, url: String?) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        try {
            // A null context starts nothing, and a missing handler is silently ignored.
            context?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * 获取资源Id
     *
     * @param context     上下文
     * @param name        资源名称
     * @param type        资源类型
     * @param packageName 包名
     *
     * @return 资源Id
     */
    fun getResourceId(context: Context, name: String?, type: String?, packageName: String?): Int {
        val packageManager = context.packageManager

        return try {
            // A null packageName throws a NullPointerException that is not caught. An unknown
            // package returns 0, which is also what getIdentifier returns when the name is not
            // found.
            val resources = packageManager.getResourcesForApplication(packageName!!)
            resources.getIdentifier(name, type, packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 是否退出应用
     */
    fun isExit(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Returns false for a call within 3 s of the last true result. Otherwise it records the
        // time and returns true, so calls alternate true, false within a short burst.
        if (currentTime - lastExitTime < 3 * 1000L) {
            return false
        }
        lastExitTime = currentTime
        return true
    }

    /**
     * VPN是否打开
     *
     * @param context 上下文
     */
    fun isVpnConnected(context: Context): Boolean {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                // Counts as VPN when the active connected network is of VPN type, or when the
                // "vpn.interface" system property is set.
                if (networkInfo.type == ConnectivityManager.TYPE_VPN) {
                    return true
                }
                val source = System.getProperty("vpn.interface")
                if (source != null) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }


    fun isWifiProxy(): Boolean {
        val proxyAddress: String? = System.getProperty("http.proxyHost")
        val portStr = System.getProperty("http.proxyPort")
        // An absent port becomes -1. A non-numeric port string throws, and nothing here catches
        // it.
        val proxyPort: Int = Integer.parseInt(portStr ?: "-1")
        if (!TextUtils.isEmpty(proxyAddress) && proxyPort != -1) {
            return true
        }
        return false
    }

    fun isDeviceInVPN(): Boolean {
        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            L.e("all" + all.size)
            for (ni in all) {
                // Matches only the exact interface names "tun0" and "ppp0". Any exception while
                // listing interfaces leads to false.
                if ("tun0" == ni.name || "ppp0" == ni.name) {
                    L.e("isDeviceInVPN  current device is in VPN.")
                    return true
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }
}
