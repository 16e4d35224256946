/*
 * Holds one integer browsing type, which defaults to 1 when not given.
 */
package com.aldafen.ssm.module.goods.net.bean

data class CulturalBazaarHistoryDelReq(
    val browsingType: Int = 1
)
