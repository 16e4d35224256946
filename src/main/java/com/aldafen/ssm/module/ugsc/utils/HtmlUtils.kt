package com.aldafen.ssm.module.ugsc.utils

import androidx.core.text.HtmlCompat

object HtmlUtils {
    private val TITLE = Regex("<title[^>]*>.*?</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

    /** Renders the HTML without the text of its title element. */
    fun fromHtmlRemoveTitle(html: String?): CharSequence =
        HtmlCompat.fromHtml(html.orEmpty().replace(TITLE, ""), HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
}
