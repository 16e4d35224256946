/*
 * A TextView that parses raw text into display text plus link ranges, renders that text either
 * whole or folded to a line limit, and dispatches taps on links itself. setContent runs parse,
 * which stores a FormatData; render then builds spans from it and measures a StaticLayout at the
 * current width to decide between full, expanded-with-collapse-label, or folded-with-ellipsis
 * text. The expand and collapse labels are spans whose taps call toggleStatus, which re-renders.
 * Because render needs a width, it runs again after every width change.
 */
package com.aldafen.ssm.common.ui.expandtextview

import android.annotation.SuppressLint
import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.ui.expandtextview.app.LinkType
import com.aldafen.ssm.common.ui.expandtextview.app.StatusType
import com.aldafen.ssm.common.ui.expandtextview.model.FormatData
import com.aldafen.ssm.common.ui.expandtextview.model.ParserConfig
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

/**
 * A text view that turns self links "[text](value)", web addresses and @mentions into tappable
 * links, and folds text longer than its line limit (android:maxLines, else 4) behind an expand
 * label. Taps on links go to the link listener; other taps reach the view's click listener.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface OnLinkClickListener {
        fun onLinkClickListener(type: LinkType, content: String, selfContent: String?)
    }

    private val config = ParserConfig(needSelf = true)
    /**
     * Read from android:maxLines before init resets it; a value outside 1..100 falls back to 4
     * collapsed lines.
     */
    private val collapsedLines = maxLines.takeIf { it in 1..100 } ?: 4
    private val linkColor = ThemeKtx.getThemeColor(context, R.attr.skin_text_link_click)
    private var expandString = "展开"
    private val contractString = "收起"
    private var status = StatusType.STATUS_CONTRACT
    private var formatData = FormatData()
    private var linkClickListener: OnLinkClickListener? = null

    init {
        // The TextView itself must lay out every line; folding is done by render, not by the line
        // limit.
        maxLines = Int.MAX_VALUE
        // No link movement method: onTouchEvent finds spans itself, so taps outside links still
        // reach the click listener.
        movementMethod = null
    }

    fun setContent(content: String?) {
        formatData = parse(content.orEmpty())
        render()
    }

    fun setExpandString(expand: String) {
        expandString = expand
        render()
    }

    fun setLinkClickListener(listener: OnLinkClickListener?) {
        linkClickListener = listener
    }

    fun toggleStatus(type: StatusType) {
        status = type
        render()
    }

    /**
     * Copies text between matches as is and rewrites each match, recording its range in the
     * output. For "see [doc](42) now" the output is "see doc now" with a SELF range 4 to 7,
     * content "doc" and self value "42". A match whose kind is turned off in config is kept
     * verbatim with no range.
     */
    private fun parse(content: String): FormatData {
        val out = StringBuilder()
        val positions = mutableListOf<FormatData.PositionData>()
        var last = 0
        for (m in PATTERN.findAll(content)) {
            out.append(content, last, m.range.first)
            val start = out.length
            val self = m.groups[1]
            val url = m.groups[4]
            when {
                self != null && config.needSelf -> {
                    val label = m.groupValues[2]
                    out.append(label)
                    positions += FormatData.PositionData(start, out.length, label, LinkType.SELF, m.groupValues[3])
                }
                url != null && config.needLink -> {
                    out.append(if (config.needConvertUrl) config.linkTextTarget else url.value)
                    positions += FormatData.PositionData(start, out.length, url.value, LinkType.LINK_TYPE)
                }
                m.groups[5] != null && config.needMention -> {
                    out.append(m.value)
                    // The mention content handed to the listener drops the leading @.
                    positions += FormatData.PositionData(start, out.length, m.value.substring(1), LinkType.MENTION_TYPE)
                }
                else -> out.append(m.value)
            }
            // Range ends are inclusive, so copying resumes one past the match.
            last = m.range.last + 1
        }
        out.append(content, last, content.length)
        return FormatData(out.toString(), positions)
    }

    private fun fullText(): SpannableStringBuilder {
        val builder = SpannableStringBuilder(formatData.formatedContent)
        formatData.positionDatas.forEach { p ->
            builder.setSpan(link { linkClickListener?.onLinkClickListener(p.type, p.url, p.selfContent) },
                p.start, p.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    private fun link(action: () -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = action()
        override fun updateDrawState(ds: TextPaint) {
            ds.color = linkColor
            ds.isUnderlineText = false
        }
    }

    /**
     * Rebuilt from formatData on every call, so appending a toggle never accumulates on the stored
     * text.
     */
    private fun render() {
        val full = fullText()
        val width = width - paddingLeft - paddingRight
        // Before the first layout the width is unknown; the full text is shown and onSizeChanged
        // renders again.
        if (width <= 0) {
            text = full
            return
        }
        val layout = StaticLayout.Builder.obtain(full, 0, full.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding).build()
        if (layout.lineCount <= collapsedLines) {
            text = full
            return
        }
        // Expanded text keeps every line and ends with two spaces and the collapse label.
        if (status == StatusType.STATUS_EXPAND) {
            full.append("  ")
            appendToggle(full, contractString, StatusType.STATUS_CONTRACT)
            text = full
            return
        }
        // Trims the last collapsed line one char at a time until that line plus ellipsis and
        // expand label fits the width, also dropping a trailing newline. With width 300, a line of
        // 280 and a suffix of 40, chars go until the line measures 260 or less.
        val lineStart = layout.getLineStart(collapsedLines - 1)
        var end = layout.getLineEnd(collapsedLines - 1)
        val suffix = ELLIPSIS + expandString
        while (end > lineStart && (full[end - 1] == '\n' ||
                paint.measureText(full, lineStart, end) + paint.measureText(suffix) > width)
        ) end--
        val folded = SpannableStringBuilder(full.subSequence(0, end)).append(ELLIPSIS)
        // With an empty expand label only the ellipsis is added, so folded text has no tappable
        // way to expand.
        if (expandString.isNotEmpty()) appendToggle(folded, expandString, StatusType.STATUS_EXPAND)
        text = folded
    }

    private fun appendToggle(builder: SpannableStringBuilder, label: String, target: StatusType) {
        val start = builder.length
        builder.append(label)
        builder.setSpan(link { toggleStatus(target) }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so the render runs after the current layout pass, when the new width is in place.
        if (w != oldw) post { render() }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            val span = spanAt(event)
            // DOWN on a link returns true to claim the gesture, so the UP arrives here and fires
            // the span.
            if (span != null) {
                if (action == MotionEvent.ACTION_UP) span.onClick(this)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun spanAt(event: MotionEvent): ClickableSpan? {
        val l = layout ?: return null
        val spanned = text as? Spanned ?: return null
        val x = event.x - totalPaddingLeft + scrollX
        val y = event.y.toInt() - totalPaddingTop + scrollY
        val line = l.getLineForVertical(y)
        // Taps past the ends of a line are ignored; otherwise the offset would snap to the nearest
        // char and trigger a link.
        if (x < l.getLineLeft(line) || x > l.getLineRight(line)) return null
        val offset = l.getOffsetForHorizontal(line, x)
        return spanned.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }

    private companion object {
        const val ELLIPSIS = "…"
        val PATTERN = Regex("""(\[([^\[\]]+)]\(([^()]*)\))|(https?://[\w\-./?%&=:#~+!,;]+)|(@[^\s@:：,，]+)""")
    }
}
