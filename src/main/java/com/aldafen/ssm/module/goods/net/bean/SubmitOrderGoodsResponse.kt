/*
 * Holds the nullable order number and order string returned after submission.
 */
package com.aldafen.ssm.module.goods.net.bean

data class SubmitOrderGoodsResponse(
    val bizOrderNo: String?,
    val orderStr: String?
)
