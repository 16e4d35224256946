package com.aldafen.ssm.common.bean

/**
 * Free address text to split into name, phone and region.
 */
data class AddressResolutionRequest(val text: String)
