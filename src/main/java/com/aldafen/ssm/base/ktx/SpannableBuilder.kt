/*
 * Appends each piece to one SpannableStringBuilder and colors only that piece's range. Calls
 * chain, and build hands back the same builder rather than a copy.
 */
package com.aldafen.ssm.base.ktx

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/** Appends text pieces, each in its own color. */
class SpannableBuilder {
    private val builder = SpannableStringBuilder()

    fun color(text: CharSequence, @ColorInt color: Int): SpannableBuilder {
        val start = builder.length
        builder.append(text)
        // Exclusive span ends keep text appended later from taking this color.
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun build(): SpannableStringBuilder = builder
}
