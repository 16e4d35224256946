/*
 * Shows text cut to a line limit with an ellipsis and a styled label appended, rebuilt on every
 * layout from the last text a caller set. setTextWithIcon stores a drawable, which formatText
 * places as an image span on a leading space. Without a drawable, the whole text gets a leading
 * margin two characters wide, which affects only its first line. setText records the caller's text
 * in originText, and onLayout passes it to formatText with the padded width. While formatText
 * runs, isLayouting keeps setText from overwriting originText and keeps onLayout from formatting
 * again.
 */
package com.aldafen.ssm.common.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.aldafen.ssm.base.utils.DensityUtils
import com.aldafen.ssm.common.R

/**
 * 支持图标的省略号效果，无图标时首行缩进两个字宽
 */
class TagEllipsizedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    /**
     * formatText treats line index maxLinesCount - 1 as the last line shown when the text
     * overflows.
     */
    private var maxLinesCount: Int = 2
    private var moreText: String
    private var moreTextSize: Int = 0
    private var moreTextColor: Int = Color.BLUE
    private var isLayouting: Boolean = false
    /**
     * The caller's unformatted text; each layout pass rebuilds the display from it, not from the
     * truncated result.
     */
    private var originText: CharSequence? = text
    private var iconDrawable: Drawable? = null
    private val ellipsisText: String = "... "

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TagEllipsizedTextView)
        maxLinesCount = a.getInt(R.styleable.TagEllipsizedTextView_te_maxLines, 2)
        moreText = a.getString(R.styleable.TagEllipsizedTextView_te_moreText) ?: ""
        // Falls back to 14sp converted to pixels when the attribute is absent.
        moreTextSize = a.getDimensionPixelSize(
            R.styleable.TagEllipsizedTextView_te_moreTextSize,
            DensityUtils.sp2px(context, 14f)
        )
        moreTextColor = a.getColor(R.styleable.TagEllipsizedTextView_te_moreTextColor, 0)
        a.recycle()
    }

    /**
     * 设置带图标的文本，图标会参与省略号排版
     */
    fun setTextWithIcon(text: CharSequence?, icon: Drawable?) {
        iconDrawable = icon
        icon?.let {
            // 按比例缩放 Drawable，高度为当前行高
            val size = lineHeight
            // Width keeps the aspect ratio: a 48x24 drawable with a 36px line height gets bounds
            // 72x36.
            it.setBounds(0, 0, (it.intrinsicWidth * (size.toFloat() / it.intrinsicHeight)).toInt(), size)
        }
        setText(text)
    }
    override fun setText(text: CharSequence?, type: BufferType?) {
        // Only caller text is kept, so text pushed during formatting never becomes the new source.
        if (!isLayouting) originText = text
        super.setText(text, type)
    }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val availWidth: Int = width - paddingLeft - paddingRight
        // Skips formatting before the view has a usable width or while a format is already
        // running.
        if (availWidth > 0 && originText != null && !isLayouting) {
            isLayouting = true
            formatText(availWidth)
            isLayouting = false
        }
    }

    private fun formatText(viewWidth: Int) {
        val full: CharSequence = originText ?: return
        if (full.length == 0) return

        val paint: TextPaint = paint

        // 1. 构造带图标的 SpannableString
        val ssb: SpannableStringBuilder = SpannableStringBuilder()
        if (iconDrawable != null) {
            // 用一个空格占位，替换为居中图标
            ssb.append(" ")
            ssb.append(originText)
            ssb.setSpan(
                CenterImageSpan(iconDrawable!!),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            ssb.append(originText)
            // The indent equals the measured width of two characters at the current paint size.
            val paddingWidth: Int = paint.measureText("测测").toInt()
            val firestIndent: LeadingMarginSpan.Standard =
                LeadingMarginSpan.Standard(paddingWidth, 0)
            // 将缩进应用到全文（适合作为首行缩进）
            ssb.setSpan(firestIndent, 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val iconText: CharSequence = ssb // 后续统一用它排版

        // 2. 创建全文 StaticLayout
        val fullLayout: StaticLayout = StaticLayout.Builder.obtain(
            iconText, 0, ssb.length, paint, viewWidth
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()

        // 3. 行数未超限，直接显示
        if (fullLayout.getLineCount() <= maxLinesCount) {
            // Text within the limit is shown whole, with its icon or indent span but no ellipsis.
            super.setText(iconText, BufferType.SPANNABLE)
            return
        }

        // 4. 计算“...更多”长度
        val ellipsis: CharSequence = "$ellipsisText$moreText"
        val tail: SpannableStringBuilder = SpannableStringBuilder(ellipsis)
        // Color and size cover only the label after the ellipsis, so the ellipsis keeps the view's
        // own style.
        tail.setSpan(
            ForegroundColorSpan(moreTextColor), ellipsisText.length, tail.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tail.setSpan(
            AbsoluteSizeSpan(moreTextSize), ellipsisText.length, tail.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val textPaint: TextPaint = TextPaint(paint)
        // These widths mirror the spans: the ellipsis at the base size and the label at
        // moreTextSize, e.g. 20px plus 40px reserves 60px.
        val ellipsisWidth: Float = textPaint.measureText(ellipsisText)
        textPaint.textSize = moreTextSize.toFloat()
        val ellipWidth: Float =
            ellipsisWidth + textPaint.measureText(moreText)

        // 5. 计算前 N 行末尾能显示的字符数
        val start: Int = fullLayout.getLineStart(maxLinesCount - 1)
        val end: Int = fullLayout.getLineEnd(maxLinesCount - 1)
        val safeEnd: Int = if (end > ssb.length) ssb.length else end
        // 从 ssb 里拿，才能拿到带图标的完整文本
        val full2: String = ssb.subSequence(start, safeEnd).toString()
        var len: Int = full2.length
        // The last shown line is narrower by its leading margin: the indent when it is the first line.
        val lineWidth: Int = viewWidth - fullLayout.getParagraphLeft(maxLinesCount - 1)
        // Drops one character at a time from the end of the last line until it plus the tail fits,
        // e.g. a 300px line with a 60px tail keeps the longest prefix of at most 240px; len may
        // reach 0, leaving only the tail.
        while (len > 0) {
            val sub: String = full2.substring(0, len)
            if (paint.measureText(sub) + ellipWidth <= lineWidth) break
            len--
        }

        // 6. 拼接最终文本
        val out: SpannableStringBuilder = SpannableStringBuilder()
        // 6-1 拼接前 N-1 行，这里用 ssb，而不是 full
        out.append(ssb.subSequence(0, start))
        // The kept part of the last line is plain text, because full2 is a String.
        val firstPart: String = full2.substring(0, len)
        out.append(firstPart)
        out.append(tail)

        // 7. 无图标时重新设置首行缩进
        if (iconDrawable == null) {
            // 移除已有缩进，重新对全文设置首行缩进
            val paragraphSpans: Array<LeadingMarginSpan?> = out.getSpans(
                0, out.length,
                LeadingMarginSpan::class.java
            )

            // Margin spans copied with the prefix are cleared, so that only one indent covers the
            // new text.
            for (span: LeadingMarginSpan? in paragraphSpans) {
                out.removeSpan(span)
            }
            val paddingWidth: Int = paint.measureText("测测").toInt()
            val firestIndent: LeadingMarginSpan.Standard =
                LeadingMarginSpan.Standard(paddingWidth, 0)
            // 将缩进应用到全文（适合作为首行缩进）
            out.setSpan(firestIndent, 0, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Uses the base class setter, which bypasses the override and leaves originText unchanged.
        super.setText(out, BufferType.SPANNABLE)
    }
}
