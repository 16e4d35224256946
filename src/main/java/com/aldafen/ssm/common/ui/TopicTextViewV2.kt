/*
 * Highlights topic labels inside post or comment text, drawing each occurrence in a configured
 * color and making it clickable so that a tap reports the topic through a listener. The
 * constructor reads the highlight color from styled attributes. Both setTextAndTags overloads
 * build a SpannableString, place spans on every match of each label, then install
 * LinkMovementMethod so taps reach those spans. Setting showOriginContent before calling either
 * overload skips all styling, and the second overload can also prepend a hot-comment icon.
 */
package com.aldafen.ssm.common.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.PostTopContentBean
import com.aldafen.ssm.common.ui.span.CenteredImageSpan

class TopicTextViewV2 : AppCompatTextView {

    /**
     * Every topic span calls this with false and the tapped topic string; outside code assigns it
     * only through setOnTopicChange.
     */
    var onTopicChange: ((Boolean, String) -> Unit)? = null
        private set

    fun setOnTopicChange(listener: ((Boolean, String) -> Unit)?) {
        onTopicChange = listener
    }

    /**
     * Stays white unless the TopicTextView_topicColor attribute supplies another color; read by
     * every span's updateDrawState.
     */
    private var topicColor = color(R.color.white)

    /** When set, setTextAndTags shows the text as given, without topic styling. */
    var showOriginContent: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopicTextView)
        topicColor = typedArray.getColor(
            R.styleable.TopicTextView_topicColor, color(R.color.white)
        )
        typedArray.recycle()
    }

    /**
     * The String parameter named context is the text to show. When labelUseType is 0, tags lacking
     * a leading "#" gain one, so "cats" is matched as "#cats"; any other value matches tags
     * exactly as given.
     */
    fun setTextAndTags(context: String, tags: List<String>, labelUseType: Int) {
        Log.d("tag", "${GsonUtils.get().toJson(tags)}==${labelUseType}")
        if (showOriginContent) {
            setText(context)
            return
        }
        val spannableString = SpannableString(context)
        val tagsWithHash = tags.map { tag ->
            if (labelUseType == 0 && !tag.startsWith("#")) "#$tag" else tag
        }
        tagsWithHash.forEach { topic ->
            var startIndex = context.indexOf(topic)
            // Searching again from startIndex + 1 finds every occurrence, including overlapping
            // ones: "#aa" in "#aa#aa" matches at 0 and 3.
            while (startIndex >= 0) {
                // The click span sets the color and removes the underline; only this overload adds
                // the bold StyleSpan over the same range.
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onTopicChange?.invoke(false, topic)
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.color = topicColor
                        textPaint.isUnderlineText = false
                    }
                }, startIndex, startIndex + topic.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + topic.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                startIndex = context.indexOf(topic, startIndex + 1)
            }
        }
        setText(spannableString)
        // ClickableSpan taps are only dispatched when the movement method is LinkMovementMethod.
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setTextAndTags(content: String, postTopContentBean: PostTopContentBean? = null, isHotComment: Boolean = false) {
        // With isHotComment the text gains two leading spaces, and the icon span covers the first
        // one.
        val contentStart = if (isHotComment) "  " else ""
        val text = "$contentStart$content"
        if (showOriginContent) {
            setText(text)
            return
        }
        val spannableString = SpannableString(text)
        if (isHotComment) {
            val imgSpan = CenteredImageSpan(context, R.mipmap.common_ic_video_hot_comment)
            // Range 0 to 1 swaps the first space for the image; the second space separates the
            // icon from the content.
            spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        // A null bean or null labels yields an empty list, so only the prefix and icon apply.
        val tagsWithHash = postTopContentBean?.labels?.map { label ->
            if (postTopContentBean.labelUseType == 0 && !label.startsWith("#")) "#$label" else label
        }.orEmpty()

        tagsWithHash.forEach { topic ->
            // Search the full displayed text so span positions include the hot-comment prefix
            var startIndex = text.indexOf(topic)
            while (startIndex >= 0) {
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onTopicChange?.invoke(false, topic)
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }

                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.color = topicColor
                        textPaint.isUnderlineText = false
                    }
                }, startIndex, startIndex + topic.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Offsets refer to text, which includes any prefix, so they stay aligned with
                // spannableString.
                startIndex = text.indexOf(topic, startIndex + 1)
            }
        }
        setText(spannableString)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
