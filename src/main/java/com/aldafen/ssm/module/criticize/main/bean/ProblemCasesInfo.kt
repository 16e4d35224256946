/*
 * Joins a problem case's hidden title and content into one display line.
 */
package com.aldafen.ssm.module.criticize.main.bean

data class ProblemCasesInfo(
    private val title: String? = null,
    private val content: String? = null
) {

    /**
     * Title "A" and content "B" give "A：B"; a null or empty title leaves just the content, and
     * null content becomes empty.
     */
    fun getShowTitle(): String = when {
        title.isNullOrEmpty() -> "${content ?: ""}"
        else -> "$title：${content ?: ""}"
    }

}
