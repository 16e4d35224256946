/*
 * Rebuilds content into a SpannableStringBuilder. Text between @{...} matches is copied unchanged,
 * and each match that parses is replaced by a clickable @nickname span. A tap navigates through
 * ARouter: to the current user's own home page when the id matches the USERID preference,
 * otherwise to that user's detail page.
 */
package com.aldafen.ssm.base.utils

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject

/**
 * Mentions are written into content as "@{json}" with userId and nickname; they become
 * "@nickname" in the given color and open that user's home page when tapped.
 */
object ContentAtUserUtils {
    /**
     * Matches @ followed by one brace pair with no braces inside it, so JSON containing nested
     * objects is not matched.
     */
    private val AT = Regex("@\\{[^{}]*\\}")

    fun convertAtToNickname2(content: String?, color: Int): SpannableStringBuilder {
        val text = content.orEmpty()
        val builder = SpannableStringBuilder()
        var last = 0
        AT.findAll(text).forEach { m ->
            val json = runCatching { JSONObject(m.value.substring(1)) }.getOrNull()
            val nickname = json?.optString("nickname")
            // When the JSON does not parse or the nickname is empty, the match is skipped without
            // advancing last. The raw @{...} text is then copied along with the next gap.
            if (json == null || nickname.isNullOrEmpty()) return@forEach
            builder.append(text, last, m.range.first)
            val start = builder.length
            builder.append("@").append(nickname)
            val userId = json.optInt("userId")
            builder.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) = openUserHome(userId)
            }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // For example, a match spanning indices 3 to 40 sets last to 41, and copying resumes
            // there.
            last = m.range.last + 1
        }
        builder.append(text, last, text.length)
        return builder
    }

    private fun openUserHome(userId: Int) {
        // optInt returns 0 when userId is missing, and 0 never counts as the current user.
        if (userId != 0 && SpUtils.getInt("USERID", 0) == userId) {
            ARouter.getInstance().build("/module_my/MineHomeActivity").navigation()
        } else {
            ARouter.getInstance().build("/module_my/MyOtherUserDetailsActivity")
                .withString("JUMP_TO_OTHERUSER", userId.toString())
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        }
    }
}
