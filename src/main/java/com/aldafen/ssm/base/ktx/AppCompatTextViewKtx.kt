/*
 * Extension helpers that style TextView text: loading a bundled font through FontUtil, colouring
 * or bolding a suffix from a start index to the end, highlighting every occurrence of a keyword,
 * building text with SpannableBuilder, and setting a theme-attribute colour. Depending on the
 * helper, the colour comes from a resource id, a theme attribute or a raw colour int.
 */
package com.aldafen.ssm.base.ktx

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.aldafen.ssm.base.utils.FontUtil
import android.text.SpannableString
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

const val FONT_CHAO_ZI_SHE_BEI_MING_JIAN = "chao_zi_she_bei_jian.ttf"

fun AppCompatTextView.setFontFromLocalPath(
    fontName: String,
    tryDownload: Boolean = true,
    tryRefreshView: Boolean = true
) {
    FontUtil
        .setFontFromLocalPath(context, this, fontName, tryDownload, tryRefreshView)
}

/**
 * Spans run from start to the end of the string, so start must lie within 0..length; e.g. "Total
 * 42" with start 6 colours only "42".
 */
fun AppCompatTextView.increaseText(string: String, start: Int, endColorInt: Int, isBold: Boolean = false) {
    val spannableString = SpannableString(string)
    if (isBold) {
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, endColorInt)),
        start,
        string.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannableString
}

/**
 * Same as increaseText, but endColorInt is a theme attribute resolved through ThemeKtx rather than
 * a colour resource.
 */
fun AppCompatTextView.increaseTextAttrColor(string: String, start: Int, endColorInt: Int, isBold: Boolean = false) {
    val spannableString = SpannableString(string)
    if (isBold) {
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //加粗
    }
    spannableString.setSpan(
        ForegroundColorSpan(ThemeKtx.getThemeColor(context, endColorInt)),
        start,
        string.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannableString
}

fun TextView.highlightKeyword(target: String, @ColorInt color: Int) {
    val original = text.toString()
    if (original.isEmpty() || target.isEmpty()) return

    val spannable = SpannableString(original)
    var index = original.indexOf(target)

    while (index >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(color),
            index,
            index + target.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The search resumes after the match, so matches never overlap: in "aaa" with target "aa",
        // only indices 0..2 are highlighted.
        index = original.indexOf(target, index + target.length)
    }
    text = spannable
}

fun TextView.setColoredText(block: SpannableBuilder.() -> Unit) {
    text = SpannableBuilder().apply(block).build()
}

// 简化的语法糖
fun TextView.setThemeColor(attrId: Int) {
    setTextColor(ThemeKtx.getThemeColor(context, attrId))
}
