package com.aldafen.ssm.base.utils

object CityUtils {
    /** Drops line breaks at the start and end of the text; null gives "". */
    fun removeLeadingTrailingNewLines(text: String?): String = text.orEmpty().trim('\n', '\r')
}
