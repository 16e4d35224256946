/*
 * Drives the quick-action edit list, where selected-title, unselected-title, content and split
 * rows share one data list and each type binds its own layout. Edit mode decides title labels, the
 * visibility of each row's status icon and whether the message unread badge appears. toggle() and
 * move() change the list in place and redraw only the rows they touch.
 * QuickActionTouchHelperCallback calls move() during drags.
 */
package com.aldafen.ssm.module.my.activity

import androidx.appcompat.widget.AppCompatImageView
import com.aldafen.ssm.common.ui.UnReadNumView
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.QuickAction
import com.aldafen.ssm.module.my.quickaction.QuickActionIconBinder
import com.aldafen.ssm.module.my.quickaction.QuickActionNavigator
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Collections

/** 快捷操作编辑页列表：标题、已选/未选操作与分隔项。 */
class QuickActionAdapter(list: MutableList<QuickAction>) :
    BaseMultiItemQuickAdapter<QuickAction, BaseViewHolder>(list) {

    /**
     * Can be read publicly but changes only through setEditMode, which redraws every row.
     */
    var isEditMode = false
        private set
    /**
     * Never negative, because setMessageUnreadNum clamps it; it shows only on the message row
     * outside edit mode.
     */
    private var messageUnreadNum = 0

    init {
        addItemType(QuickAction.TYPE_TITLE_SELECTED, R.layout.my_item_quick_action_edit_title)
        addItemType(QuickAction.TYPE_TITLE_UNSELECTED, R.layout.my_item_quick_action_edit_title)
        addItemType(QuickAction.TYPE_CONTENT, R.layout.my_item_quick_action_edit_content)
        addItemType(QuickAction.TYPE_SPLIT, R.layout.my_item_quick_action_edit_split)
        // Taps on the manage label reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tvManage)
    }

    override fun convert(holder: BaseViewHolder, item: QuickAction) {
        when (item.type) {
            QuickAction.TYPE_TITLE_SELECTED -> {
                holder.setText(R.id.tvTitle, "我的常用")
                // Only the selected-title row shows the manage label, and its text follows edit
                // mode; the tips line shows only while editing.
                holder.setGone(R.id.tvManage, false).setText(R.id.tvManage, if (isEditMode) "完成" else "管理")
                holder.setGone(R.id.tvTips, !isEditMode)
            }
            QuickAction.TYPE_TITLE_UNSELECTED -> {
                holder.setText(R.id.tvTitle, "全部功能")
                holder.setGone(R.id.tvManage, true).setGone(R.id.tvTips, true)
            }
            QuickAction.TYPE_CONTENT -> {
                holder.setText(R.id.tvName, item.name)
                QuickActionIconBinder.bind(holder.getView<AppCompatImageView>(R.id.ivIcon), QuickActionNavigator.iconRes(item.code))
                holder.getView<AppCompatImageView>(R.id.ivStatus).isSelected = item.selected
                // The status icon is hidden outside edit mode and for mustSelect items, which
                // toggle() also refuses to flip.
                holder.setGone(R.id.ivStatus, !isEditMode || item.mustSelect)
                // Example: with an unread count of 5, the message row shows 5 normally and 0 in
                // edit mode; all other rows always get 0.
                holder.getView<UnReadNumView>(R.id.tvUnread)
                    .setUnReadNum(if (!isEditMode && item.code == QuickAction.CODE_MESSAGE) messageUnreadNum else 0)
            }
        }
    }

    fun setEditMode(enable: Boolean) {
        isEditMode = enable
        // A full refresh, since title and content rows all depend on the mode.
        notifyDataSetChanged()
    }

    fun setMessageUnreadNum(num: Int) {
        messageUnreadNum = num.coerceAtLeast(0)
        // indexOfFirst returns -1 when there is no message row, so nothing is redrawn, but the
        // count is kept for later binds.
        val position = data.indexOfFirst { it.code == QuickAction.CODE_MESSAGE }
        if (position >= 0) notifyItemChanged(position)
    }

    fun toggle(position: Int) {
        // An out-of-range position is ignored.
        val item = data.getOrNull(position) ?: return
        // Title, split and mandatory rows cannot be toggled.
        if (!item.isContent || item.mustSelect) return
        item.selected = !item.selected
        notifyItemChanged(position)
    }

    /** 仅在内容项之间移动。 */
    fun move(from: Int, to: Int): Boolean {
        // Both ends must be content rows, so a drag onto a title or split row returns false and
        // the list is unchanged.
        if (data.getOrNull(from)?.isContent != true || data.getOrNull(to)?.isContent != true) return false
        // Swaps entries in the adapter's own list, so each item's selected flag travels with it.
        Collections.swap(data, from, to)
        notifyItemMoved(from, to)
        return true
    }
}
