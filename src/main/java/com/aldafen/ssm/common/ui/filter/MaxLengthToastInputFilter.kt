/*
 * Caps how many characters an input field accepts. The InputFilter callback works out how many
 * characters still fit and passes input that fits unchanged. For input that overflows, it shows a
 * toast and keeps only the prefix that fits.
 */
package com.aldafen.ssm.common.ui.filter

import android.text.InputFilter
import android.text.Spanned

import com.aldafen.ssm.base.utils.toast

/**
 * 限制输入字数，超出后弹出 Toast。
 */
class MaxLengthToastInputFilter(
    private val maxLength: Int,
    private val toastMessage: String = "最多输入${maxLength}个字"
) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val incoming = source ?: return null
        val current = dest ?: return null

        // This is the space left once the replaced range is removed. For example, a max of 10 with
        // 8 characters present, replacing 2 of them, leaves 4.
        val remaining = maxLength - (current.length - (dend - dstart))
        // Returning null accepts the source unchanged.
        if (remaining >= end - start) {
            return null
        }

        toast(toastMessage)
        if (remaining <= 0) {
            return ""
        }

        // Avoid cutting a surrogate pair in half
        val safeEnd = (start + remaining).let { candidate ->
            if (Character.isHighSurrogate(incoming[candidate - 1])) {
                candidate - 1
            } else {
                candidate
            }
        }

        // An empty result rejects all of the incoming text.
        return if (safeEnd == start) "" else incoming.subSequence(start, safeEnd)
    }
}
