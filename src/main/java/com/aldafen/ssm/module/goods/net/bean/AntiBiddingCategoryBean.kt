/*
 * Plain pair of category name and numeric id, with no behaviour.
 */
package com.aldafen.ssm.module.goods.net.bean

data class AntiBiddingCategoryBean(
    val name: String,
    val categoryId: Int,
)
