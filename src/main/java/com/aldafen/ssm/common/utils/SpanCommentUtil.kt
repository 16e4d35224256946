/*
 * Turns raw comment text, in which a mention is stored as @ followed by an AtUser JSON object,
 * into display text where each mention reads @ plus the user's display name. It also puts that
 * text into a TextView. The three public converters share one parse loop: it splits the text on
 * closing braces, records each mention's start and name length in AtUserPosition entries, and
 * hands the result to a span builder. Hot comments go through convertSpan, which waits for layout
 * to measure the text before adding a leading icon and a trailing reply link, while
 * commentConvertContent adds the icon without the link. Mention spans pass the user id to
 * aRouterJumpUserHome and report the click to the Sensors Data tracker.
 */
package com.aldafen.ssm.common.utils

import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.helper.method.AtUser
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.dialog.CommentListAdapter
import com.aldafen.ssm.common.ui.widget.HotCommentImageSpan
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * 视频评论列表字符串处理工具类
 */
object SpanCommentUtil {

    /**
     * pattern@{AtUser json}
     */
    fun convertContent(commentContent: String): String {
        // Without both markers there is nothing to parse, so the text comes back unchanged; a lone
        // brace or a lone @{ stays plain text.
        if (!commentContent.contains("@{") || !commentContent.contains("}")) {
            return commentContent
        }
        val sBuilder = StringBuilder()
        // Splitting on } removes every closing brace, so each piece holds at most the opening part
        // of one mention; the loop puts the brace back wherever a piece is kept as text.
        val split = commentContent.split("}")
        val atUserPositionList = mutableListOf<CommentListAdapter.AtUserPosition>()
        // Example: for "hi @{…Bob…} ok" the first piece becomes "hi @Bob", with start 3 and len 3
        // if the display name is Bob. The second piece, " ok", is last and is added with no brace,
        // giving "hi @Bob ok".
        split.forEachIndexed { index, s ->
            var append = s
            if (!append.contains("@{")) {
                // A plain piece gets back the } the split removed, except the last piece, which
                // had no brace after it in the source.
                if (index != split.size - 1) {
                    append = append.plus("}")
                }
                sBuilder.append(append)
                return@forEachIndexed
            }
            append = append.plus("}")
            // atStr starts at the { after the @ and ends at the restored }, so it is the whole
            // JSON object text.
            val atStr = append.substring(append.indexOf("@{") + 1)
            // Under 15 characters is not treated as a mention and is kept verbatim; for the last
            // piece the added } is dropped again, because the source did not end with one.
            if (atStr.length < 15) {
                if (index == split.size - 1) {
                    append = s
                }
                sBuilder.append(append)
                return@forEachIndexed
            }
            val fromJson = GsonUtils.get().fromJson(atStr, AtUser::class.java)
            // A null parse result is kept verbatim, the same way as a too-short piece.
            if (fromJson == null) {
                if (index == split.size - 1) {
                    append = s
                }
                sBuilder.append(append)
                return@forEachIndexed
            }
            // Text before @{ goes first, so start is the index where the mention's @ will sit.
            sBuilder.append(append.substring(0, append.indexOf("@{")))
            val atUserPosition = CommentListAdapter.AtUserPosition(
                start = sBuilder.length,
                atUser = fromJson
            )
            val displayName = displayName(fromJson)
            sBuilder.append("@".plus(displayName))
            // len counts only the name; the span end below adds 1 for the @.
            atUserPosition.len = displayName.length
            atUserPositionList.add(atUserPosition)
            // The only } in append is the one added above, so the substring after it is empty.
            sBuilder.append(append.substring(append.lastIndexOf("}") + 1))
        }
        if (atUserPositionList.isEmpty()) {
            return sBuilder.toString()
        }
        val ssb = SpannableString(sBuilder.toString())
        atUserPositionList.forEach { position ->
            ssb.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color(R.color.color_876235)
                }

                override fun onClick(widget: View) {
                    aRouterJumpUserHome(position.atUser.userId)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            }, position.start, position.start.plus(position.len).plus(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sBuilder.toString()
    }


    /** pattern@{AtUser json} */
    fun convertContent(tvComment: TextView,
                       commentContent: String,
                       isHotComment: Boolean = false,
                       color: Int = ThemeKtx.getThemeColor(tvComment.context, R.attr.skin_color_highlight),
                       callback: ((Int) -> Unit)? = null
    ): String {
        if (!commentContent.contains("@{") || !commentContent.contains("}")) {
            // Without mentions, ordinary comments are shown as they are, and hot comments go to
            // convertSpan for the icon and reply link.
            if (!isHotComment) {
                tvComment.text = commentContent
                return commentContent
            }
            convertSpan(tvComment, commentContent, callback)
            return commentContent
        }
        val sBuilder = StringBuilder()
        val split = commentContent.split("}")
        val atUserPositionList = mutableListOf<CommentListAdapter.AtUserPosition>()
        // This is the same parse as the single-argument convertContent: pieces get their braces
        // back, and each valid mention becomes @ plus display name with its position recorded.
        split.forEachIndexed { index, s ->
            var append = s
            if (!append.contains("@{")) {
                if (index != split.size - 1) {
                    append = append.plus("}")
                }
                sBuilder.append(append)
                return@forEachIndexed
            }
            append = append.plus("}")
            val atStr = append.substring(append.indexOf("@{") + 1)
            if (atStr.length < 15) {
                if (index == split.size - 1) {
                    append = s
                }
                sBuilder.append(append)
                return@forEachIndexed
            }
            val fromJson = GsonUtils.get().fromJson(atStr, AtUser::class.java)
            if (fromJson == null) {
                if (index == split.size - 1) {
                    append = s
                }
                sBuilder.append(append)
                return@forEachIndexed
            }
            sBuilder.append(append.substring(0, append.indexOf("@{")))
            val atUserPosition = CommentListAdapter.AtUserPosition(
                start = sBuilder.length,
                atUser = fromJson
            )
            val displayName = displayName(fromJson)
            sBuilder.append("@".plus(displayName))
            atUserPosition.len = displayName.length
            atUserPositionList.add(atUserPosition)
            sBuilder.append(append.substring(append.lastIndexOf("}") + 1))
        }
        // Every @{ piece was too short or failed to parse, so the rebuilt text has no mentions and
        // takes the same route as text without markers.
        if (atUserPositionList.isEmpty()) {
            if (!isHotComment) {
                tvComment.text = sBuilder.toString()
                return sBuilder.toString()
            }
            convertSpan(tvComment, sBuilder.toString(), callback)
            return sBuilder.toString()
        }
        val ssb = SpannableString(sBuilder.toString())
        atUserPositionList.forEach { position ->
            ssb.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // color defaults to the theme's skin_color_highlight attribute, resolved from
                    // tvComment's context when the caller omits it.
                    ds.color = color
                }

                override fun onClick(widget: View) {
                    aRouterJumpUserHome(position.atUser.userId)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            }, position.start, position.start.plus(position.len).plus(1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (isHotComment) {
            // Hot comments pass only the plain text to convertSpan, which lays it out and builds
            // its own spans.
            convertSpan(tvComment, ssb.toString(), callback)
            return sBuilder.toString()
        }
        // LinkMovementMethod routes touches on the TextView to its ClickableSpans; without it the
        // mentions would not respond to taps.
        tvComment.movementMethod = LinkMovementMethod.getInstance()
        tvComment.text = ssb
        return sBuilder.toString()
    }


    /** pattern@{AtUser json} */
    fun commentConvertContent(tvComment: TextView,
                       commentContent: String,
                       color: Int = ThemeKtx.getThemeColor(tvComment.context, R.attr.skin_color_highlight),
                       callback: ((Int) -> Unit)? = null
    ): String {
        if (!commentContent.contains("@{") || !commentContent.contains("}")) {
            // Text without markers still gets the leading icon, through the two-argument
            // convertSpanWithoutReply.
            convertSpanWithoutReply(tvComment, commentContent, callback)
            return commentContent
        }
        val sBuilder = StringBuilder()
        val split = commentContent.split("}")
        val atUserPositionList = mutableListOf<CommentListAdapter.AtUserPosition>()
        split.forEachIndexed { index, s ->
            var append = s
            if (!append.contains("@{")) {
                if (index != split.size - 1) {
                    append = append.plus("}")
                }
                sBuilder.append(append)
                return@forEachIndexed
            }
            append = append.plus("}")
            val atStr = append.substring(append.indexOf("@{") + 1)
            if (atStr.length < 15) {
                if (index == split.size - 1) {
                    append = s
                }
                sBuilder.append(append)
                return@forEachIndexed
            }
            val fromJson = GsonUtils.get().fromJson(atStr, AtUser::class.java)
            if (fromJson == null) {
                if (index == split.size - 1) {
                    append = s
                }
                sBuilder.append(append)
                return@forEachIndexed
            }
            sBuilder.append(append.substring(0, append.indexOf("@{")))
            val atUserPosition = CommentListAdapter.AtUserPosition(
                start = sBuilder.length,
                atUser = fromJson
            )
            val displayName = displayName(fromJson)
            sBuilder.append("@".plus(displayName))
            atUserPosition.len = displayName.length
            atUserPositionList.add(atUserPosition)
            sBuilder.append(append.substring(append.lastIndexOf("}") + 1))
        }
        if (atUserPositionList.isEmpty()) {
            convertSpanWithoutReply(tvComment, sBuilder.toString(), callback)
            return sBuilder.toString()
        }
        // Positions were measured in the rebuilt text; this overload shifts them by the two
        // characters of its icon prefix.
        convertSpanWithoutReply(tvComment, sBuilder.toString(), atUserPositionList, color, callback)
        return sBuilder.toString()
    }


    /**
     * Shows a hot comment as icon, text and reply link, and cuts text longer than two lines. It
     * reads tvComment's width inside a posted block, so it relies on the view's UI thread and on
     * the view being laid out by then.
     */
    private fun convertSpan(tvComment: TextView,
                            commentContent: String,
                            callback: ((Int) -> Unit)? = null) {

        // This provisional text stays visible until the posted block replaces it through
        // convertSpanWithReply.
        tvComment.text = "热评".plus(commentContent).plus(" ")
        // post defers the measuring to a later message on the UI thread, after the view has had a
        // chance to get its width.
        tvComment.post {
            val availableWidth = tvComment.width
            // Only commentContent is measured, with the view's paint and width; the icon and reply
            // link added later are not part of this layout.
            val sl = StaticLayout(
                commentContent,
                tvComment.paint,
                availableWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                false
            )
            // lineCount > 2 means three or more lines, so text that fits in two lines is kept
            // whole.
            if (sl.lineCount > 2) {
                val startOffset = sl.getLineStart(1)
                var endOffset = sl.getLineEnd(1)
                // The end is clamped to the text length so substring below stays in range.
                if (endOffset > commentContent.length) {
                    endOffset = commentContent.length
                }
                // Example: if the second line ends at offset 40, the shown text is the first 30
                // characters plus "... ". A negative result is clamped to 0 so substring still
                // gets a valid end.
                endOffset -= 10
                if (endOffset < 0) {
                    endOffset = 0
                }
                convertSpanWithReply(tvComment, commentContent.substring(0, endOffset).plus("... "), callback)
            } else {
                convertSpanWithReply(tvComment, commentContent, callback)
            }
        }
    }


    /**
     * Builds icon, content, a space and the 回复 reply link, and sets the result as tvComment's
     * clickable text.
     */
    private fun convertSpanWithReply(tvComment: TextView,
                                     commentContent: String,
                                     callback: ((Int) -> Unit)? = null) {
        val builder = SpannableStringBuilder()
        // Of the two spaces, the first is replaced by the hot-comment image span over index 0 to
        // 1, and the second separates the icon from the text.
        builder.append("  ")
        val imgSpan = HotCommentImageSpan(BaseApplication.context, R.mipmap.ic_video_hot_comment, 0)
        builder.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        builder.append(commentContent)

        // 设置回复超链接
        builder.append(" ")
        builder.append("回复")
        // The reply span covers the last two characters, which are exactly 回复. For content "abc"
        // the text is "  abc 回复", with the span from 6 to 8.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Tapping the link passes 0 to callback; nothing is invoked when callback is
                    // null.
                    callback?.invoke(0)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The link is drawn white with no underline.
                    ds.color = color(R.color.white)
                    ds.isUnderlineText = false
                }

            },
            builder.length - 2,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        tvComment.text = builder
        tvComment.movementMethod = LinkMovementMethod.getInstance()

    }


    /**
     * Sets the icon prefix followed by the content, with no reply link.
     */
    private fun convertSpanWithoutReply(tvComment: TextView,
                                        commentContent: String,
                                        callback: ((Int) -> Unit)? = null) {
        val builder = SpannableStringBuilder()
        builder.append("  ")
        val imgSpan = HotCommentImageSpan(BaseApplication.context, R.mipmap.ic_video_hot_comment, 0)
        builder.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        builder.append(commentContent)

        tvComment.text = builder
        tvComment.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Builds the same icon-prefixed text and adds a clickable span for each recorded mention.
     */
    private fun convertSpanWithoutReply(tvComment: TextView,
                                        commentContent: String,
                                        atUserPositionList: MutableList<CommentListAdapter.AtUserPosition>,
                                        color: Int,
                                        callback: ((Int) -> Unit)? = null) {

        val builder = SpannableStringBuilder()
        builder.append("  ")

        val imgSpan = HotCommentImageSpan(BaseApplication.context, R.mipmap.ic_video_hot_comment, 0)
        builder.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        builder.append(commentContent)


        atUserPositionList.forEach { position ->
            builder.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                }

                override fun onClick(widget: View) {
                    aRouterJumpUserHome(position.atUser.userId)
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            }, position.start + 2, position.start.plus(position.len).plus(3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tvComment.text = builder
        tvComment.movementMethod = LinkMovementMethod.getInstance()

    }


    /**
     * Returns the plain-text form of a comment, with mentions replaced by @ and display name,
     * without touching any TextView.
     */
    fun convertAtToNickname(content: String): String {
        return convertContent(content)
    }


    private fun displayName(userInfo: AtUser): String {
        // The name comes from UserRemarkManager, which is given the user's id as a Long and the
        // nickname from the mention JSON.
        return UserRemarkManager.getDisplayName(userInfo.userId.toLong(), userInfo.nickname)
    }

}
