/*
 * Drives two push channels: a JPush-side service and one vendor service chosen by an integer code.
 * init must run first; it posts the current JPush registration ID over RxBus and builds the vendor
 * service once, after which the token, toggle and clear calls forward to whichever services exist.
 * Helpers also request notification permission by SDK level and flatten a Bundle into JSON.
 */
package com.aldafen.ssm.push

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle

import cn.jpush.android.api.JPushInterface

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.aldafen.ssm.base.utils.permission.PermissionInterceptor
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.push.honor.HonorPushService
import com.aldafen.ssm.push.huawei.HWPushService
import com.aldafen.ssm.push.meizu.MeizuPushService
import com.aldafen.ssm.push.oppo.OppoPushService
import com.aldafen.ssm.push.vivo.VivoPushService
import com.aldafen.ssm.push.xiaomi.XMPushService

import org.json.JSONObject

object SsmPushManager {

    //极光推送
    private var jgPushService: SsmPushService? = null
    //厂商推送
    private var pushService: SsmPushService? = null

    /**
     * registerJGPush runs on every call, replacing jgPushService and posting again, but the vendor
     * service is built only while pushService is null, so a later call with another code keeps the
     * first choice.
     */
    fun init(context: Context = BaseApplication.application, deviceManufacturer: Int) {
        //注册极光推送
        registerJGPush()
        //注册厂商推送
        if (pushService == null) {
            // Codes match DeviceManufacturer; JG's 0 or any unknown code such as 7 falls through
            // to DefaultSsmPushService.
            pushService = when (deviceManufacturer) {
                DeviceManufacturer.HUAWEI.code -> HWPushService()
                DeviceManufacturer.OPPO.code -> OppoPushService()
                DeviceManufacturer.XIAOMI.code -> XMPushService()
                DeviceManufacturer.VIVO.code -> VivoPushService()
                DeviceManufacturer.HONOR.code -> HonorPushService()
                DeviceManufacturer.MEIZU.code -> MeizuPushService()
                else -> DefaultSsmPushService()
            }
            pushService?.initialize(context)
        }
    }


    /**
     * 发送token
     */
    fun registerToken() {
        // Before init pushService is null, so nothing is sent; jgPushService is never asked to
        // register here.
        if (pushService is DefaultSsmPushService) {
            return
        }
        pushService?.registerToken()
    }

    /**
     * 取消注册token
     */
    fun unregisterToken() {
        // Unlike registerToken, this also reaches the default-typed services.
        pushService?.unregisterToken()
        jgPushService?.unregisterToken()
    }

    /**
     * 开关推送
     */
    fun turnPush(isOn: Boolean) {
        pushService?.turnPush(isOn)
        jgPushService?.turnPush(isOn)
    }

    /**
     * 清空通知
     */
    fun clearNotification() {
        pushService?.clearNotification()
        jgPushService?.clearNotification()
    }


    /**
     * The codes are the values init matches; JG's code is used only to tag the token event.
     */
    enum class DeviceManufacturer(val code: Int, val desc: String) {
        //极光
        JG(0, "极光"),

        //华为
        HUAWEI(1, "华为"),

        //oppo
        OPPO(2, "oppo"),

        //小米
        XIAOMI(3, "小米"),

        //vivo
        VIVO(4, "vivo"),

        //荣耀
        HONOR(5, "荣耀"),

        //魅族
        MEIZU(6, "魅族"),
    }

    /**
     * 注册极光推送
     */
    private fun registerJGPush() {
        jgPushService = DefaultSsmPushService()
        var starTime = System.currentTimeMillis()
        // A null registration ID becomes an empty string, so the event always carries a non-null
        // token.
        val token = JPushInterface.getRegistrationID(BaseApplication.application) ?: ""
        RxBus.post(PushEvent(DeviceManufacturer.JG.code, token))
        var endTime = System.currentTimeMillis()
        // Elapsed milliseconds cover the ID lookup and the post.
        val time = endTime - starTime
        L.i("registerJGPush:$time")
    }

    /**
     * 弹窗开启通知栏通知栏
     */
    fun openNotification(activity: Activity) {

        // Below API 33 (TIRAMISU) the notification-service permission is checked; from 33 on, the
        // runtime post-notifications permission is requested instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // An already granted permission returns early, so IS_OPEN_NOTIFY is written only when
            // this call's request succeeds.
            if (XXPermissions.isGrantedPermission(activity, PermissionLists.getNotificationServicePermission())) {
                return
            }
            XXPermissions.with(activity)
                .permission(PermissionLists.getNotificationServicePermission())
                .interceptor(PermissionInterceptor())
                .request { grantedList, deniedList ->
                    if (deniedList.isNotEmpty()) {
                        // Any denial leaves the stored flag untouched.
                        return@request
                    }
                    SpUtils.putBoolean(SsmPushConstant.IS_OPEN_NOTIFY, true)
                }
        } else {
            // Same flow as the branch above, with the post-notifications permission.
            if (XXPermissions.isGrantedPermission(activity, PermissionLists.getPostNotificationsPermission())) {
                return
            }
            XXPermissions.with(activity)
                .permission(PermissionLists.getPostNotificationsPermission())
                .interceptor(PermissionInterceptor())
                .request { grantedList, deniedList ->
                    if (deniedList.isNotEmpty()) {
                        return@request
                    }
                    SpUtils.putBoolean(SsmPushConstant.IS_OPEN_NOTIFY, true)
                }
        }

    }

    /**
     * A nested Bundle is stored as its JSON string, not a nested object, so {a=1, b={c=true}}
     * gives {"a":1,"b":"{\"c\":true}"}.
     */
    fun bundleToJson(bundle: Bundle): String {
        var jsonObject = JSONObject()
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            when (value) {
                is String -> jsonObject.put(key, value) // 如果值是字符串，则直接放入 JSON
                is Int -> jsonObject.put(key, value)   // 如果值是整数，则直接放入 JSON
                is Boolean -> jsonObject.put(key, value) // 如果值是布尔值，则直接放入 JSON
                is Float -> jsonObject.put(key, value)   // 如果值是浮点数，则直接放入 JSON
                is Double -> jsonObject.put(key, value)  // 如果值是双精度浮点数，则直接放入 JSON
                is Long -> jsonObject.put(key, value)    // 如果值是长整型，则直接放入 JSON
                is Bundle -> jsonObject.put(key, bundleToJson(value)) // 如果值是嵌套的 Bundle，则递归调用此函数
                else -> jsonObject.put(key, value.toString()) // 其他情况，将值转换为字符串放入 JSON
            }
        }
        return jsonObject.toString()
    }
}
