/*
 * Holds the result of parsing text: the reformatted string plus ranges, each tied to a URL, a
 * LinkType and optional own text.
 */
package com.aldafen.ssm.common.ui.expandtextview.model

import com.aldafen.ssm.common.ui.expandtextview.app.LinkType

data class FormatData(
    var formatedContent: String = "",
    var positionDatas: List<PositionData> = emptyList()
) {
    data class PositionData(
        val start: Int,
        val end: Int,
        val url: String,
        val type: LinkType,
        val selfContent: String? = null
    )
}
