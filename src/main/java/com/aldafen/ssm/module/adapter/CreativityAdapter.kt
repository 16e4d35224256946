/*
 * Binds a list of CreativityBean items to a RecyclerView with two row layouts, a title row and an
 * image-and-description row. The type each item reports picks the layout registered in init, and
 * convert fills that layout's views.
 */
package com.aldafen.ssm.module.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.aldafen.ssm.common.ui.comment.CreativityBean
import com.aldafen.ssm.module.ugsc.R

class CreativityAdapter :
    BaseMultiItemQuickAdapter<CreativityBean, BaseViewHolder>() {

    companion object {
        const val CREATIVITY_TXT_TITLE = 0 //标题
        const val CREATIVITY_TXT_PIC_TYPE = 1 // 图片文本类型
    }

    init {
        addItemType(CREATIVITY_TXT_TITLE, R.layout.layout_creativity_title_item)
        addItemType(CREATIVITY_TXT_PIC_TYPE, R.layout.layout_creativity_pic_desc_item)
    }

    override fun convert(holder: BaseViewHolder, item: CreativityBean) {
        // Item types other than the two constants bind nothing.
        when (holder.itemViewType) {
            CREATIVITY_TXT_TITLE -> {
                holder.setText(R.id.tv_title, item.title)
            }

            CREATIVITY_TXT_PIC_TYPE -> {
                val ivCover = holder.getView<SimpleDraweeView>(R.id.iv_cover)
                ivCover.setImageURI(item.image?.url)
                holder.setText(R.id.tv_desc, item.amount.toString() + " " + item.comment)
                holder.setVisible(R.id.iv_bg, item.isSelect)
                //是否是购买
                holder.setVisible(R.id.tv_buy_label, item.buyIf)
                // The buy and free labels are shown one at a time; when the free label shows,
                // freeIf picks its text between free and paid.
                holder.setVisible(R.id.tv_free_label, !item.buyIf)
                holder.setText(R.id.tv_free_label, if (item.freeIf) "免费" else "付费")
            }
        }
    }


}
