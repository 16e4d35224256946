/*
 * Holds an entry flag plus integer status and payStatus values.
 */
package com.aldafen.ssm.module.my.bean

data class ShopWindowStateBean(
    val entry: Boolean,
    val status: Int,
    val payStatus: Int,
)
