/*
 * Header tab types, each pairing a numeric code with a display label.
 */
package com.aldafen.ssm.module.criticize.main.bean

/**
 * 功能：吐槽页头部tab类型
 */
enum class CriticizeTabType(val code: Int, val desc: String) {

    FUNCTION(1, "功能"),
    TECHNOLOGY(2, "技术"),
    DESIGN(3, "设计"),
    CONTENT(4, "内容"),
    BRAND(5, "品牌"),
    OTHER(6, "其它"),
    SUGGEST(7, "建议"),
    CRITICIZE(8, "体验"),

    /**
     * BAD reuses code 1 of FUNCTION, so a code alone does not identify one entry.
     */
    GOOD(0, "好吐槽"),
    BAD(1, "差吐槽");

}
