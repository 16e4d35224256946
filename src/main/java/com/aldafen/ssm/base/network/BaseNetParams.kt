/*
 * Base for request parameter objects that copies device details from DeviceConfig into fields.
 */
package com.aldafen.ssm.base.network

import com.aldafen.ssm.base.utils.DeviceConfig

abstract class BaseNetParams {
    /**
     * Each value is read from DeviceConfig once, when a subclass instance is built, and stays
     * fixed afterwards.
     */
    val deviceId: String = DeviceConfig.deviceId
    val model: String = DeviceConfig.model
    val networkState: String = DeviceConfig.networkState
    val isPhone: String = DeviceConfig.isPhone()
    val phoneType: String = DeviceConfig.phoneType
    val isSimCardReady: String = DeviceConfig.isSimCardReady()
    val simOperatorName: String = DeviceConfig.simOperatorName
    val simOperatorByMnc: String = DeviceConfig.simOperatorByMnc
}
