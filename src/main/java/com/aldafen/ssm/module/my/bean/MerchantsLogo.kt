/*
 * Describes a merchant logo image by its name, URL, width and height.
 */
package com.aldafen.ssm.module.my.bean

data class MerchantsLogo(
    val height: Int,
    val name: String,
    val url: String,
    val width: Int
)
