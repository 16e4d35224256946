/*
 * Pushes an unread count onto the app's launcher icon badge on launchers that accept one.
 * setBadgeNum compares the string from DeviceConfig.getModel() against a fixed set of names and
 * hands off to one private setter. Each setter either broadcasts an Intent or calls a launcher
 * content provider with a Bundle that names the package (pageName) and the entry activity
 * (enterActivity). Setters catch their own exceptions, so an unsupported launcher leaves the badge
 * unchanged instead of crashing the caller. Two matched names have empty branches, and a name that
 * matches no branch also does nothing.
 */
package com.aldafen.ssm.base.utils

import android.app.Notification
import android.app.Activity
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.lang.reflect.Field
import java.util.Locale

object BadgeUtils {

    /**
     * This package is hard-coded and sent explicitly by most setters; setOPPOBadge2 sends
     * context.packageName instead, so the two can diverge if the application id changes.
     */
    const val pageName = "com.aldafen.ssm"

    //app入口名
    const val enterActivity = "com.aldafen.ssm.module.home.activity.SplashActivity"


    /**
     * 设置 Badge 未读消息数量
     */
    fun setBadgeNum(context: Activity, unread: Int) {
        val str: String = DeviceConfig.getModel()
        // Both sides of every comparison are upper-cased with the default locale, so the match
        // ignores case; the first matching branch wins, and with no else branch an unknown value
        // falls through silently.
        when {
            //华为
            str.uppercase(Locale.getDefault()) == "HUAWEI".uppercase(Locale.getDefault()) -> {
                setHuawei(context, unread)
            }
            str.uppercase(Locale.getDefault()) == "HONOR".uppercase(Locale.getDefault()) -> {
                setHonor(context, unread)
            }
            //联想zuk
            str.uppercase(Locale.getDefault()) == "LENOVO".uppercase(Locale.getDefault()) -> {
                setZukBadge(unread, context)
            }
            //vivo
            str.uppercase(Locale.getDefault()) == "vivo".uppercase(Locale.getDefault()) -> {
                setVivo(context, unread)
            }
            //OPPO
            str.uppercase(Locale.getDefault()) == "OPPO".uppercase(Locale.getDefault()) -> {
                L.e("-------oppo")
                // Both setters always run in turn and their Boolean results are discarded, so the
                // second one still runs when the first fails inside its own catch.
                setOPPOBadge(unread, context)
                setOPPOBadge2(unread, context)
            }
            //魅族
            str.uppercase(Locale.getDefault()) == "meizu".uppercase(Locale.getDefault()) -> {
                setMeizuBadge(context, unread)
            }
            //小米，暂不处理
            str.uppercase(Locale.getDefault()) == "xiaomi".uppercase(Locale.getDefault()) -> {
            }
            //红米，暂不处理
            str.uppercase(Locale.getDefault()) == "redmi".uppercase(Locale.getDefault()) -> {
            }
        }
    }

    /**
     * 小米
     */
    private fun setXiaoMiBadge(context: Activity, unRead: Int) {
        val builder = Notification.Builder(context, "116446")
        builder.setNumber(unRead)
        val notification = builder.build()
    }

    /**
     * vivo
     */
    private fun setVivo(content: Activity, unRead: Int) {
        // The delivery path depends on DeviceUtils.isVivoOriginOs(): a broadcast when it returns
        // false, a content-provider call when it returns true.
        if (!DeviceUtils.isVivoOriginOs()) {
            val intent = Intent()
            intent.action = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM"
            intent.putExtra("packageName", pageName)
            intent.putExtra("className", enterActivity)
            intent.putExtra("notificationNum", unRead)
            // The flag is looked up by reflection on Intent; if the field can't be read,
            // invokeIntconstants returns 0, and addFlags(0) leaves the flags unchanged.
            intent.addFlags(invokeIntconstants(Intent::class.java.canonicalName, "FLAG_RECEIVER_INCLUDE_BACKGROUND", 0))
            content.sendBroadcast(intent)
        }else {
            val uri: Uri = Uri.parse("content://com.vivo.abe.provider.launcher.notification.num")
            val extra = Bundle()
            extra.putString("package", pageName)
            extra.putString("class", enterActivity)
            extra.putInt("badgenumber", unRead)
            var contentProviderClient: ContentProviderClient? = null
            try {
                // This returns null when no provider is registered for the URI, and then the let
                // block is skipped and nothing is sent.
                contentProviderClient = content.contentResolver.acquireUnstableContentProviderClient(uri)
                contentProviderClient?.let {
                    val bundle: Bundle? = it.call("change_badge", null, extra)
                    val result: Int? = bundle?.getInt("result")
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }finally {
                // The client is closed in finally so it is released even when call throws.
                contentProviderClient?.close()
            }
        }
    }

    /**
     * 通过反射读取类中的 int 常量，失败时返回默认值
     */
    private fun invokeIntconstants(className: String, fieldName: String, def: Int): Int {
        try {
            val contant: Class<*> = Class.forName(className)
            val field: Field = contant.getField(fieldName)
            // The Class object is passed as the receiver, which field.get ignores only for static
            // fields; a non-static or non-int field throws, and the catches turn that into def.
            return field.get(contant) as Int
        }catch (e: Exception) {
            e.printStackTrace()
        }catch (t: Throwable) {}
        return def
    }

    /**
     * 设置华为
     *
     * @param content
     */
    private fun setHuawei(content: Activity, unRead: Int) {
        try {
            val bunlde = Bundle()
            bunlde.putString("package", pageName)
            bunlde.putString("class", enterActivity)
            bunlde.putInt("badgenumber", unRead)
            // An unknown authority makes ContentResolver.call throw IllegalArgumentException,
            // which the catch below only logs.
            content.contentResolver.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge",
                null,
                bunlde
            )
        } catch (e: Exception) {
            L.e("---->>>" + e.message)
        }
    }

    /**
     * 设置荣耀
     *
     * @param content
     */
    private fun setHonor(content: Activity, unRead: Int) {
        try {
            val bunlde = Bundle()
            bunlde.putString("package", pageName)
            bunlde.putString("class", enterActivity)
            bunlde.putInt("badgenumber", unRead)
            // The Bundle layout and method are the same as in setHuawei; only the provider
            // authority differs.
            content.contentResolver.call(
                Uri.parse("content://com.hihonor.android.launcher.settings/badge/"),
                "change_badge",
                null,
                bunlde
            )
        } catch (e: Exception) {
            L.e("---->>>" + e.message)
        }
    }

    /**
     * @param count   角标数量
     * @param context 上下文
     * @return isSupportedBadge
     */
    private fun setOPPOBadge(count: Int, context: Context): Boolean {
        var isSupportedBadge = false
        try {
            val bundle = Bundle()
            bundle.putInt("app_badge_count", count)
            // The count is passed twice, both as the string arg and in the Bundle under
            // app_badge_count.
            context.contentResolver
                .call(
                    Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount",
                    count.toString(),
                    bundle
                )
            // This reports true as soon as call returns without throwing, even with a null result;
            // setZukBadge requires a non-null result instead.
            isSupportedBadge = true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return isSupportedBadge
    }

    /**
     * 适配 联想zuk
     * @param count   角标数量
     * @param context 上下文
     *
     * @return 是否成功
     */
    private fun setZukBadge(count: Int, context: Context): Boolean {
        var isSupportedBadge = false
        try {
            val bundle = Bundle()
            // An empty shortcut-id list is sent along with the count.
            bundle.putStringArrayList(
                "app_shortcut_custom_id",
                ArrayList()
            )
            bundle.putInt("app_badge_count", count)
            val uri =
                Uri.parse("content://com.android.badge/badge")
            val result = context.contentResolver.call(uri, "setAppBadgeCount", null, bundle)
            // Success means the provider returned a Bundle; a null return yields false.
            isSupportedBadge = result != null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return isSupportedBadge
    }

    /**
     * 另外一个设置OPPO的方法。
     *
     * @param count
     * @param context
     * @return
     */
    private fun setOPPOBadge2(count: Int, context: Context): Boolean {
        var isSupportedBadge = false
        try {
            val intent = Intent("com.oppo.unsettledevent")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("number", count)
            intent.putExtra("upgradeNumber", count)
            // The method broadcasts only if at least one receiver is registered for the action;
            // otherwise it falls back to the same provider call as setOPPOBadge, without the
            // string arg.
            val result =
                context.packageManager.queryBroadcastReceivers(intent, 0)
            if (result.size > 0) {
                context.sendBroadcast(intent)
            } else {
                val bundle = Bundle()
                bundle.putInt("app_badge_count", count)
                context.contentResolver
                    .call(
                        Uri.parse("content://com.android.badge/badge"),
                        "setAppBadgeCount", null, bundle
                    )
            }
            // The result is true whichever branch ran, as long as nothing threw.
            isSupportedBadge = true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return isSupportedBadge
    }

    /**
     * 设置魅族Flyme
     *
     * @param context
     */
    private fun setMeizuBadge(context: Activity, unRead: Int) {
        try {
            val bunlde = Bundle()
            bunlde.putString("package", pageName)
            bunlde.putString("class", enterActivity)
            // This provider takes the count under badge_number, not the badgenumber key the other
            // provider setters use.
            bunlde.putInt("badge_number", unRead)
            val uri = Uri.parse("content://com.meizu.flyme.launcher.app_extras/badge_extras")
            context.contentResolver.call(uri, "change_badge", null, bunlde)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


}
