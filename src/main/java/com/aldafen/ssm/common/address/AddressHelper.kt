/*
 * Holds a shared key constant for passing address selection events.
 */
package com.aldafen.ssm.common.address

object AddressHelper {
    const val LIVE_EVENT_KEY_SELECT_ADDRESS = "live_event_key_select_address" //地址选择
}
