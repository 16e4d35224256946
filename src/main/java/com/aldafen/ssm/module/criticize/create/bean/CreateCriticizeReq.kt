/*
 * Forms the request body sent by createCriticize. The media fields are var, so they can be set
 * after the object is built.
 */
package com.aldafen.ssm.module.criticize.create.bean

import com.aldafen.ssm.common.bean.ImageX

data class CreateCriticizeReq(
    val type: Int,
    val evaluate: Int,
    val content: String,
    val mobile:String?,
    val anonymityIf: Boolean?,
    var images: List<ImageX>?,
    var videoId: String?,
    var videoImage: ImageX?,
)
