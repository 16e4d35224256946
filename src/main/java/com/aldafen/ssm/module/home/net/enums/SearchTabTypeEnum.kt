/*
 * Defines the search content categories, pairing each numeric globalType code with its tab label.
 */
package com.aldafen.ssm.module.home.net.enums

/**
 * 对应搜索内容的类型
 */
enum class SearchTabTypeEnum(var globalType: Int, var tabName: String) {
    ALL(0, "全部"),
    USER(1, "用户"),
    VIDEO(2, "视频"),
    TEXT_IMAGE(3, "图文"),
    TOGETHER(4, "聚一聚"),
    SHARE(5, "共享"),
    GOODS(6, "文化集市")
}
