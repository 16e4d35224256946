/*
 * Lists the user's feedback entries with description, time and reply state. A tap opens the detail
 * screen with the whole entry serialised to JSON. The last row hides its divider.
 */
package com.aldafen.ssm.module.my.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.SuggestionBean
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R

class MySuggestionListAdapter :
    BaseQuickAdapter<SuggestionBean, BaseViewHolder>(R.layout.my_suggestion_item) {
    override fun convert(holder: BaseViewHolder, item: SuggestionBean) {
        holder.setText(R.id.tv_desc, item.description)
        holder.setText(R.id.tv_time, item.createTime)
        // Status 0 counts as unanswered and hides the reply block. Any other status shows the
        // reply block with the support comment after the "客服反馈：" prefix.
        if (item.status == 0) {
            holder.setText(R.id.tv_reapply, "未回复")
            holder.setTextColor(R.id.tv_reapply, ThemeKtx.getThemeColor(context, R.attr.skin_text_tertiary))
            holder.getView<View>(R.id.ll_reply).gone()
        } else {
            holder.setText(R.id.tv_reapply, "已回复")
            holder.setTextColor(R.id.tv_reapply, ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main))
            holder.setText(R.id.tv_reapply_content, "客服反馈：${item.comment}")
            holder.getView<View>(R.id.ll_reply).visible()
        }

        // The full SuggestionBean goes to the detail route as JSON under the key "url", so the
        // receiving screen must read that key.
        holder.itemView.setOnSingleClickListener {
            val json = GsonUtils.get().toJson(item)
            aRouterJump(
                "/module_my/SuggestionDetailActivity",
                "url", json
            )
        }

        // The item's index is compared with the last index. For example, with 5 items only index 4
        // hides the divider.
        if (getItemPosition(item) == itemCount - 1) {
            holder.getView<View>(R.id.divide).gone()
        } else {
            holder.getView<View>(R.id.divide).visible()
        }
    }

    /**
     * One view type per position stops holders from being reused across rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
