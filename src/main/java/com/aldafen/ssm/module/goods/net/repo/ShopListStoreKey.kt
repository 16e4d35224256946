/*
 * Identifies a shop list by category code and type, and data-class equality compares both fields.
 */
package com.aldafen.ssm.module.goods.net.repo

data class ShopListStoreKey(
    val categoryCode: String,
    val type: Int
)
