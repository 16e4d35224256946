/*
 * Pairs a vendor type code with that vendor's push registration ID.
 */
package com.aldafen.ssm.push

data class PushBindTokenBean(val vendorType: Int, val pushRegId: String)
