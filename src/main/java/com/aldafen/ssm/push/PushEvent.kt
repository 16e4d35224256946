/*
 * RxBus event carrying a push token and its vendor code, which is JG (0) by default.
 */
package com.aldafen.ssm.push

data class PushEvent(val deviceManufacturerCode: Int = SsmPushManager.DeviceManufacturer.JG.code, val token: String)
