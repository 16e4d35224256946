/*
 * Pairs each topic kind with a fixed integer code and a display title.
 */
package com.aldafen.ssm.module.ugsc.topic.bean

enum class TopicType(val code: Int, val title: String) {
    VIDEO(0, "视频"),
    IMAGE(1, "图文"),
    DYNAMICS(2, "聚一聚")
}
