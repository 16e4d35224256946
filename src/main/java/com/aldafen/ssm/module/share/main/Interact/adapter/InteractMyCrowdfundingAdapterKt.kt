/*
 * Provides a package-internal helper, used by the crowdfunding adapter, that bolds a leading label
 * in a row's text.
 */
@file:JvmName("InteractMyCrowdfundingAdapterKt")

package com.aldafen.ssm.module.share.main.Interact.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
import android.text.SpannableString

/**
 * end must not exceed string.length, or setSpan throws. EXCLUSIVE_EXCLUSIVE leaves text inserted
 * at either edge unbolded.
 */
internal fun increaseText(string: String, end: Int): SpannableString {
    return SpannableString(string).apply {
        setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
