/*
 * Shows and reorders a flat list of category rows whose type picks one of four layouts:
 * selected-section title, content chip, split, and unselected-section title. convert fills the
 * titles and chips, and statusIconChange styles a chip from editMode, isSelected and isMustSelect.
 * A partial refresh with the payload "editMode" restyles only content rows. move reorders the
 * backing list in place, recomputes the moved item's selection from the row it lands on, and
 * notifies the affected range so the position badges update.
 */
package com.aldafen.ssm.module.goods.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.net.bean.UserCategoryItemBean
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ItemTraditionalCultureTabEditAdapter(private val mDataList: MutableList<UserCategoryItemBean>) :
    BaseMultiItemQuickAdapter<UserCategoryItemBean, BaseViewHolder>(
        mDataList
    ) {

    /**
     * When false, a selected chip shows its position badge. When true, every chip shows an add or
     * remove icon with themed colours.
     */
    var editMode: Boolean = false

    init {
        addItemType(0, R.layout.goods_item_tab_edit_title)
        addItemType(1, R.layout.goods_item_tab_edit_content)
        addItemType(2, R.layout.goods_item_tab_edit_split)
        addItemType(3, R.layout.goods_item_tab_edit_title2)
    }

    /**
     * The view type comes from the bean's type field, while convert switches on itemType. The two
     * must agree, or a holder inflated with one layout is filled as another.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].type
    }

    /**
     * Split rows (type 2) have no branch here and are bound with no data.
     */
    override fun convert(holder: BaseViewHolder, item: UserCategoryItemBean) {
        when (item.itemType) {
            0 -> {
                holder.setText(
                    R.id.tvSubTitle,
                    StringUtils.getString(R.string.goods_sub_title_selected)
                )
                holder.setText(R.id.tvSubTitleTips, item.name)
            }

            3 -> {
                holder.setText(
                    R.id.tvSubTitle,
                    StringUtils.getString(R.string.goods_sub_title_unselect)
                )
                holder.setText(R.id.tvSubTitleTips, item.name)
            }

            1 -> {
                holder.setText(R.id.tvContent, item.name)
                statusIconChange(item, holder)
            }
        }
    }

    fun statusIconChange(item: UserCategoryItemBean, holder: BaseViewHolder) {
        val tvIndex = holder.getView<TextView>(R.id.tvIndex)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        if (!editMode) {
            tvContent.alpha = 1f
            if (item.isSelected) {
                tvIndex.visible()
                // The badge shows the adapter position, not a rank within the section. For
                // example, with the title row at position 0, the first chip under it shows 1.
                tvIndex.text = holder.bindingAdapterPosition.toString()
                tvIndex.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.goods_bg_goods_type_edit_sort
                )
            } else {
                tvIndex.gone()
            }
        } else {
            tvIndex.visible()
            // Edit mode clears the badge text so that only the icon drawable shows.
            tvIndex.text = ""
            if (item.isMustSelect) {
                tvContent.alpha = 0.5f
            } else {
                tvContent.alpha = 1f
            }
            // Selected must-select chips get 0 instead of the remove-icon attribute, unselected
            // chips get the add icon, and other selected chips get the remove icon.
            val indexIconAttr = if (item.isSelected) {
                if (item.isMustSelect) {
                    0
                } else {
                    R.attr.skin_icon_goods_type_edit_remove_enable
                }
            } else {
                R.attr.skin_icon_goods_type_edit_add_enable
            }
            tvIndex.background = ThemeKtx.getThemeDrawable(context, indexIconAttr)
            tvContent.backgroundTintList = ThemeKtx.getThemeColorStateList(
                context,
                if (item.isSelected) {
                    R.attr.skin_bg_button_temp
                } else {
                    R.attr.skin_bg_button_light_temp
                }
            )
            tvContent.setTextColor(
                ThemeKtx.getThemeColor(
                    context,
                    if (item.isSelected) {
                        R.attr.skin_text_button_temp
                    } else {
                        R.attr.skin_text_button_light_clickless_temp
                    }
                )
            )
        }
    }

    /**
     * With no payload, binding falls back to the full convert. Otherwise only the first payload is
     * checked, and only "editMode" on a content row restyles it, leaving its text untouched.
     */
    override fun convert(holder: BaseViewHolder, item: UserCategoryItemBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            val payload = payloads[0]
            if (payload == "editMode" && item.itemType == 1) {
                statusIconChange(item, holder)
            }
        }
    }

    fun move(fromPosition: Int, toPosition: Int) {
        // Both positions must be valid indices, and any out-of-range request is ignored without
        // notifying.
        if (fromPosition < 0 || fromPosition >= mDataList.size) return
        if (toPosition < 0 || toPosition >= mDataList.size) return
        val toIndex = toPosition.coerceIn(0, mDataList.size)
        val mustIndex = mDataList.lastIndex

        // The target row is read before removal, so its selection state is that of the row being
        // displaced.
        val toItemBean = mDataList[toPosition]
        val fromItemBean = mDataList.removeAt(fromPosition)
        // The moved item stays selected only if it lands on a selected row that is neither the
        // last row nor an unselected-section title. Dropping onto the last position therefore
        // always unselects it.
        fromItemBean.isSelected = toItemBean.isSelected && toPosition != mustIndex && toItemBean.itemType != 3
        mDataList.add(toPosition, fromItemBean)

        notifyItemMoved(fromPosition, toPosition)
        // An adjacent swap refreshes just the two rows. A longer move refreshes every row between
        // the ends inclusive: from 2 to 6 refreshes positions 2 to 6 (count 5), so the position
        // badges stay current.
        if (abs(toPosition - fromPosition) == 1) {
            notifyItemChanged(fromPosition)
            notifyItemChanged(toPosition)
        } else {
            notifyItemRangeChanged(
                min(fromPosition, toIndex),
                max(fromPosition, toIndex) - min(fromPosition, toIndex) + 1
            )
        }
    }
}
