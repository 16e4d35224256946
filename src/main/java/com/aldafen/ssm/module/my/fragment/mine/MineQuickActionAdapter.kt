/*
 * Binds service-area entries with a name, an icon resolved from the entry code, and an unread
 * badge that only the message entry shows. The message count is held in the adapter, and a change
 * redraws just that row.
 */
package com.aldafen.ssm.module.my.fragment.mine

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.ui.UnReadNumView
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.QuickAction
import com.aldafen.ssm.module.my.quickaction.QuickActionIconBinder
import com.aldafen.ssm.module.my.quickaction.QuickActionNavigator
import kotlin.ranges.coerceAtLeast

/** “我的”页服务区入口列表，只负责渲染。 */
class MineQuickActionAdapter : BaseQuickAdapter<QuickAction, BaseViewHolder>(R.layout.my_item_quick_action_entry) {

    override fun convert(holder: BaseViewHolder, item: QuickAction) {
        holder.setText(R.id.tvName, item.name)
        val ivIcon = holder.getView<AppCompatImageView>(R.id.ivIcon)
        QuickActionIconBinder.bind(ivIcon, QuickActionNavigator.iconRes(item.code))
        // Every other entry gets 0, which clears any badge on recycled rows.
        holder.getView<UnReadNumView>(R.id.tvUnread)
            .setUnReadNum(if (item.code == "message") messageUnreadNum else 0)
    }

    /** 消息未读数单独更新，避免其它入口每次都跟着刷新。 */
    var messageUnreadNum: Int = 0
        set(value) {
            // Negative counts are clamped, so -3 is stored as 0.
            field = value.coerceAtLeast(0)
            // If no entry has the code message, the value is stored and no row is refreshed.
            val position = data.indexOfFirst { it.code == "message" }.takeIf { it >= 0 }
                ?: return
            notifyItemChanged(position)
        }
}
