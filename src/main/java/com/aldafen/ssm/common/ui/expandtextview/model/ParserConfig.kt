/*
 * An immutable set of boolean switches and one text setting, each with a default, for configuring
 * parsing.
 */
package com.aldafen.ssm.common.ui.expandtextview.model

data class ParserConfig(
    val needLink: Boolean = true,
    val needMention: Boolean = true,
    val needSelf: Boolean = false,
    val needConvertUrl: Boolean = true,
    val linkTextTarget: String = "网页链接"
)
