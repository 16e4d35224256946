/*
 * Binds each CollectionLabelDetail to a row that shows either a prefix icon or a prefix text view,
 * then colours the prefix and the name. The add-collection and private-works flags take
 * precedence, and each shows its own theme drawable. Otherwise the itemType field chooses between
 * a tinted icon and the text prefix. updateItemType only changes that field, so rows already bound
 * keep their look until the adapter binds them again.
 */
package com.aldafen.ssm.module.my.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ImageViewCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.CollectionLabelDetail

class OtherCollectionLabelListAdapter(private var itemType: Int) :
    BaseQuickAdapter<CollectionLabelDetail, BaseViewHolder>(R.layout.my_other_collectin_label_item) {

    fun updateItemType(itemType: Int) {
        this.itemType = itemType
    }

    override fun convert(holder: BaseViewHolder, item: CollectionLabelDetail) {
        // 收藏标签/隐私作品
        val ivPrefix = holder.getView<ImageView>(R.id.iv_collection_prefix)
        val tvPrefix = holder.getView<TextView>(R.id.tv_label_prefix)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        if (item.isAddCollection) {
            ivPrefix.visible()
            tvPrefix.gone()
            ivPrefix.setImageDrawable(
                ThemeKtx.getThemeDrawable(holder.itemView.context, R.attr.skin_icon_profile_add_collection)
            )
            // Clearing the tint matters because rows are recycled: a view that last held the
            // tinted regular icon would otherwise tint this drawable too.
            ImageViewCompat.setImageTintList(ivPrefix, null)
        } else if (item.isPrivateWorks) {
            ivPrefix.visible()
            tvPrefix.gone()
            ivPrefix.setImageDrawable(
                ThemeKtx.getThemeDrawable(holder.itemView.context, R.attr.skin_icon_profile_private_collection)
            )
            ImageViewCompat.setImageTintList(ivPrefix, null)
        } else {
            // Only an itemType of 0 shows the tinted icon; any other value hides the icon and
            // shows the text prefix instead.
            if (itemType == 0) {
                ivPrefix.visible()
                tvPrefix.gone()
                ivPrefix.setImageResource(R.drawable.my_ic_opus_collection)
                ImageViewCompat.setImageTintList(
                    ivPrefix, ThemeKtx.getThemeColorStateList(
                        holder.itemView.context,
                        R.attr.skin_color_profile_post_label_svg
                    )
                )
            } else {
                ivPrefix.gone()
                tvPrefix.visible()
            }
        }
        // The selected colour applies to a selected private-works item or to any item whose
        // localType is 0. For example, a selected ordinary label with localType 1 still gets the
        // normal colour. Both branches set the colour, so a recycled row never keeps an earlier
        // one, and the prefix text is coloured even while it is hidden.
        if ((item.isSelected && item.isPrivateWorks) || item.localType == 0) {
            val color = ThemeKtx.getThemeColor(
                holder.itemView.context, R.attr.skin_text_profile_collection_tag_selected
            )
            tvPrefix.setTextColor(color)
            tvName.setTextColor(color)
        } else {
            val color =
                ThemeKtx.getThemeColor(holder.itemView.context, R.attr.skin_text_profile_collection_tag)
            tvPrefix.setTextColor(color)
            tvName.setTextColor(color)
        }
        tvName.text = item.name

    }

}
