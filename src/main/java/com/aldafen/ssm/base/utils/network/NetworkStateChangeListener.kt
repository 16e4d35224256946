/*
 * Callback contract with one call for connected-state changes and one for transport-type changes.
 */
package com.aldafen.ssm.base.utils.network

interface NetworkStateChangeListener {


    fun networkConnectChange(isConnected: Boolean)


    fun networkTypeChange(type: NetworkTypeEnum)
}
