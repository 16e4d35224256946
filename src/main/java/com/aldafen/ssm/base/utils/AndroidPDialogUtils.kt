package com.aldafen.ssm.base.utils

import android.annotation.SuppressLint

object AndroidPDialogUtils {
    /**
     * Android P shows a "detected problems with API compatibility" dialog for hidden API use in
     * debuggable builds; marking the warning as shown in ActivityThread keeps it closed.
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun closeDialog() {
        runCatching {
            val cls = Class.forName("android.app.ActivityThread")
            val thread = cls.getDeclaredMethod("currentActivityThread").apply { isAccessible = true }.invoke(null)
            cls.getDeclaredField("mHiddenApiWarningShown").apply { isAccessible = true }.setBoolean(thread, true)
        }
    }
}
