/*
 * Shows search-history strings as tags in R.layout.layout_tag. Each tag's text is shortened when
 * long, and its delete icon is toggled by historyStatus. The status is fixed at construction, and
 * nothing shown here changes it.
 */
package com.aldafen.ssm.module.home.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.home.R

class SearchHistoryAdapter(private var historyStatus: Int, dataList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_tag, dataList) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Long entries are cut to 10 characters
        if (item.length > 10) {
            // For example, "abcdefghijklm" (13 characters) becomes "abcdefghij...".
            holder.getView<TextView>(R.id.tv_content).text =
                "${item.subSequence(0, 10)}..."
        } else {
            holder.getView<TextView>(R.id.tv_content).text = item
        }
        // Delete icon is only shown outside the normal (0) state
        if (historyStatus == 0) {
            // Any status other than 0 makes the delete icon visible.
            holder.getView<View>(R.id.img_del).invisible()
        } else {
            holder.getView<View>(R.id.img_del).visible()
        }
    }
}
