/*
 * Shows selectable names and highlights the one whose selectId equals selecteId, using colors
 * resolved from the current theme attributes.
 */
package com.aldafen.ssm.common.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.SelectDialogBean
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

class DefaultSelectAdapter(
    data: MutableList<SelectDialogBean>,
    var selecteId: Int? = null
) :
    BaseQuickAdapter<SelectDialogBean, BaseViewHolder>(
        R.layout.item_default_select_layout, data
    ) {
    override fun convert(holder: BaseViewHolder, item: SelectDialogBean) {
        val view = holder.getView<AppCompatTextView>(R.id.tvName)
        view.text = item.selectName ?: ""
        // Both branches set a color so that a recycled holder never keeps the highlight color from
        // its previous row.
        if (item.selectId == selecteId) {
            //选中 高亮颜色
            view.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_stand_out))
        } else {
            view.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_main))
        }
    }
}
