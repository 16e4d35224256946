package com.aldafen.ssm.base.utils

import android.annotation.SuppressLint
import android.os.Build
import java.util.UUID

object DeviceUtils {
    /**
     * An id made from build fields only, so it needs no permission; the same device model and
     * build give the same id.
     */
    fun getPsuedoID2(): String? {
        val devShort = "35" + Build.BOARD.length % 10 + Build.BRAND.length % 10 +
            Build.DEVICE.length % 10 + Build.MANUFACTURER.length % 10 +
            Build.MODEL.length % 10 + Build.PRODUCT.length % 10
        val fields = Build.FINGERPRINT + Build.HARDWARE + Build.ID + Build.TYPE
        return UUID(devShort.hashCode().toLong(), fields.hashCode().toLong()).toString()
    }

    @SuppressLint("PrivateApi")
    fun isVivoOriginOs(): Boolean {
        val name = runCatching {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java, String::class.java)
                .invoke(null, "ro.vivo.os.build.display.id", "") as String
        }.getOrDefault("")
        return name.contains("OriginOS", ignoreCase = true)
    }
}
