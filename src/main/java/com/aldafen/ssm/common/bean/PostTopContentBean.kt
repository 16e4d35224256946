/*
 * Top content for a post; type and labelUseType take the companion constants, and content is
 * mutable.
 */
package com.aldafen.ssm.common.bean

data class PostTopContentBean(
    val type: Int?,
    var content: String?,
    val size: Int?,
    val commentId: Int?,
    val labels: List<String>?,
    val labelUseType:Int?
) {
    companion object {
        const val TYPE_NO = 0
        const val TYPE_COMMENT_SELECT = 1
        const val TYPE_POST_CONTENT = 2
        const val TYPE_LIKE_MOST = 3

        const val LABEL_USE_TYPE = 0
        const val LABEL_SYSTEM_DETECT_TYPE = 1
    }

    /**
     * Each run of CR/LF characters becomes one space, so "a\r\n\nb" gives "a b"; null content
     * gives an empty string.
     */
    fun getNoLineContent():String{
        return content?.replace("[\\r\\n]+".toRegex(), " ") ?: ""
    }
}
