/*
 * Immutable value holding a gift name, a url string and an integer number.
 */
package com.aldafen.ssm.module.ugsc.net.bean.video

data class RewardGiftBane(
    val name: String,
    val url: String,
    val number: Int
)
