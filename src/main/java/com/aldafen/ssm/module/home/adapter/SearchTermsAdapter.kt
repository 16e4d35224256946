/*
 * Renders search suggestion strings and tints every case-insensitive occurrence of the current
 * keyword with the theme's highlight color. On each bind, convert reads the color from the row's
 * own context and passes it to highlightText, which builds the styled text. Because keyword is a
 * public var, a change to it only affects rows bound after the change.
 */
package com.aldafen.ssm.module.home.adapter

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.text.SpannableString
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import java.util.regex.Pattern

class SearchTermsAdapter(
    var keyword: String, dataList: ArrayList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_terms, dataList) {


    override fun convert(holder: BaseViewHolder, item: String) {
        val textView = holder.getView<TextView>(R.id.tv_keywords_search_terms)

        textView.text = highlightText(
            item, keyword,
            ThemeKtx.getThemeColor(textView.context, R.attr.skin_color_highlight)
        )

    }

    /**
     * An empty keyword returns the text with no spans.
     */
    fun highlightText(fullText: String, keyword: String, color: Int): SpannableString =
        SpannableString(fullText).apply {
            if (keyword.isEmpty()) {
                return this
            }

            // Quoting makes the keyword match literally, so "a.b" matches only "a.b". For "Apple
            // pie apple" with keyword "apple", spans cover 0–5 and 10–15.
            val pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(fullText)


            while (matcher.find()) {
                val startIndex = matcher.start()
                val endIndex = matcher.end()
                setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }


        }
}
