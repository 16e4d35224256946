/*
 * Builds mention text as a SpannableString tagged with the AtUser itself, and installs a key
 * listener that finds those AtUser spans again so it can delete a mention as one unit.
 */
package com.aldafen.ssm.common.helper.method

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.widget.EditText

/**
 * Mentions as "@nickname " in a colour; a delete key right after a mention removes it whole.
 */
object Weibo : Method {

    override fun init(editText: EditText) {
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_DEL || event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            val text = editText.text ?: return@setOnKeyListener false
            val start = editText.selectionStart
            // A selection range falls back to normal deletion; only a bare caret can remove a
            // whole mention.
            if (start != editText.selectionEnd) return@setOnKeyListener false
            // The mention must end exactly at the caret, and the span covers "@nickname" but not
            // the trailing space: after inserting "@ann " the caret is at 5 while the span ends at
            // 4, so the first delete removes only the space and the second removes all of "@ann".
            val span = text.getSpans(0, text.length, AtUser::class.java)
                .firstOrNull { text.getSpanEnd(it) == start } ?: return@setOnKeyListener false
            val spanStart = text.getSpanStart(span)
            text.removeSpan(span)
            // The span is detached first, then everything from its start to the caret is deleted.
            text.delete(spanStart, start)
            true
        }
    }

    override fun newSpannable(user: AtUser, aitTextColor: Int): Spannable {
        val spannable = SpannableString("@${user.nickname} ")
        // end excludes the trailing space, so the space stays uncoloured and outside the AtUser
        // span.
        val end = spannable.length - 1
        spannable.setSpan(user, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(aitTextColor), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
