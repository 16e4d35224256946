package com.aldafen.ssm.base.ktx

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** True for a "video/..." mime type. */
fun String?.isVideo(): Boolean = this?.startsWith("video") == true

@JvmName("isVideoMimeType")
fun isVideo(mimeType: String?): Boolean = mimeType.isVideo()

fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Marks each "#label" of [labels] in the text as a self link "[#label](label)", the form the
 * expandable text view turns into a clickable topic. Longer labels are matched first.
 */
fun String.formatLabelsText(labels: List<String>?): String {
    val tags = labels.orEmpty().map { it.trim().removePrefix("#") }.filter { it.isNotEmpty() }
        .distinct().sortedByDescending { it.length }
    if (tags.isEmpty()) return this
    val regex = Regex(tags.joinToString("|") { Regex.escape("#$it") })
    return regex.replace(this) { "[${it.value}](${it.value.substring(1)})" }
}
