/*
 * Request body pairing an image URL with its text description.
 */
package com.aldafen.ssm.common.bean

data class WantRewardRequest(
    val imageUrl: String,//图片url
    val description: String, //描述
)
