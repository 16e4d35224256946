package com.aldafen.ssm.base.utils

import java.net.NetworkInterface

object MacAddressUtils {
    /** The hardware address of wlan0 as "aa:bb:..", or null where the system hides it. */
    fun getMacAddress(): String? {
        val nif = runCatching { NetworkInterface.getNetworkInterfaces()?.toList() }.getOrNull()
            ?.firstOrNull { it.name.equals("wlan0", true) } ?: return null
        val mac = nif.hardwareAddress ?: return null
        return mac.joinToString(":") { "%02x".format(it) }
    }
}
