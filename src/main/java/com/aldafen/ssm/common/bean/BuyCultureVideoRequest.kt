/*
 * Data holder pairing a mutable list of post ids with a wallet string.
 */
package com.aldafen.ssm.common.bean

import java.util.ArrayList

data class BuyCultureVideoRequest(
    val postIdList: ArrayList<Int>,
    val consumeWallet: String
)
