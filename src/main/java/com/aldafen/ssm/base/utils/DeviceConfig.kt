/*
 * Holds device and channel fields set from outside and derives the rest on every read. The device
 * id comes from the OAID preference, the network type from the active network's transports, and
 * phone and SIM facts from the TelephonyManager. Every getter returns a string, falling back to
 * NONE, false or an empty string when a service or network is missing.
 */
package com.aldafen.ssm.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.utils.network.NetworkTypeEnum

/**
 * Device and channel values sent with requests. The app fills the vars at start; the rest is read
 * from the platform when asked.
 */
object DeviceConfig {
    @JvmField
    var model: String = ""
    @JvmField
    var model_device_name: String = ""
    @JvmField
    var macAddress: String = ""
    @JvmField
    var ssm_channel: String = ""
    @JvmField
    var app_version: String = ""

    fun getModel(): String = model

    /**
     * Looked up again on each access. The safe cast yields null when no telephony service is
     * returned.
     */
    private val tm: TelephonyManager?
        get() = BaseApplication.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    val deviceId: String
        get() = SpUtils.getString("OAID", "")

    val networkState: String
        get() {
            val cm = BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // No connectivity service, no active network and no capabilities all lead to NONE.
            val caps = cm?.getNetworkCapabilities(cm.activeNetwork) ?: return "NONE"
            // Transports are checked in this order, so a network carrying both Wi-Fi and VPN
            // transports reports TRANSPORT_WIFI.
            val type = when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkTypeEnum.TRANSPORT_WIFI
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkTypeEnum.TRANSPORT_CELLULAR
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkTypeEnum.TRANSPORT_ETHERNET
                caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkTypeEnum.TRANSPORT_VPN
                caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetworkTypeEnum.TRANSPORT_BLUETOOTH
                else -> NetworkTypeEnum.OTHER
            }
            return type.name
        }

    val phoneType: String
        get() = (tm?.phoneType ?: TelephonyManager.PHONE_TYPE_NONE).toString()

    fun isPhone(): String = ((tm?.phoneType ?: TelephonyManager.PHONE_TYPE_NONE) != TelephonyManager.PHONE_TYPE_NONE).toString()

    /**
     * With no TelephonyManager this compares null to SIM_STATE_READY, which gives false.
     */
    fun isSimCardReady(): String = (tm?.simState == TelephonyManager.SIM_STATE_READY).toString()

    val simOperatorName: String
        get() = tm?.simOperatorName.orEmpty()

    val simOperatorByMnc: String
        get() = tm?.simOperator.orEmpty()
}
