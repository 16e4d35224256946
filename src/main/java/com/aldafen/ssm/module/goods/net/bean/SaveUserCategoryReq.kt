/*
 * Request body wrapping a mutable list of category code strings.
 */
package com.aldafen.ssm.module.goods.net.bean

data class SaveUserCategoryReq(
    val codes: MutableList<String>
)
