/*
 * Holds a topic's label and text, plus its post details as a list of VideoDetailsBean; every field
 * may be null.
 */
package com.aldafen.ssm.module.ugsc.topic.bean

import com.aldafen.ssm.common.bean.VideoDetailsBean

data class TopicBean(
    val labelName: String?,
    val content: String?,
    val postDetailList: List<VideoDetailsBean>?
)
