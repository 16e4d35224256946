/*
 * Enumerates the network transport kinds passed to listeners, plus a separate OTHER value.
 */
package com.aldafen.ssm.base.utils.network

enum class NetworkTypeEnum {
    TRANSPORT_CELLULAR,
    TRANSPORT_WIFI,
    TRANSPORT_BLUETOOTH,
    TRANSPORT_ETHERNET,
    TRANSPORT_VPN,
    TRANSPORT_WIFI_AWARE,
    TRANSPORT_LOWPAN,
    OTHER

}
