/*
 * Shows the user's own questions as rows with the prefixed question text and its publish time.
 * Only NOTE_TXT_TYPE is registered, so each FirstContent must report that item type to get a
 * layout. The three-character prefix is drawn bold and colored by a ClickableSpan, and tapping it
 * only reports the click to analytics.
 */
package com.aldafen.ssm.module.my.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.module.my.R

class MyCreateQuestionAdapter : BaseMultiItemQuickAdapter<FirstContent, BaseViewHolder>() {

    init {
        addItemType(NOTE_TXT_TYPE, R.layout.layout_create_question)
    }

    override fun convert(holder: BaseViewHolder, item: FirstContent) {
        val title = holder.getView<TextView>(R.id.tv_title)
        val tvTime = holder.getView<TextView>(R.id.tv_time)

        // A null comment adds the text "null" after the prefix, because Kotlin string
        // concatenation turns null into that word.
        val content = "提问：" + item.comment
        title.text = content
        tvTime.text = item.publishTime
        val style = SpannableStringBuilder(content)
        // The span covers indices 0 to 3, exactly the three-character prefix.
        style.setSpan(AgreementClickSpan(), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        title.movementMethod = LinkMovementMethod.getInstance()
        title.text = style
    }

    /**
     * The span is an inner class so it can read the adapter's context for the prefix color.
     */
    private inner class AgreementClickSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = context.resources.getColor(R.color.color_37261B)
            ds.isFakeBoldText = true
            ds.isUnderlineText = false
        }
    }

    companion object {

        const val NOTE_TXT_TYPE = 0

    }
}
