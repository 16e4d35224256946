/*
 * Binds each TypeBean to a text label, styling it as selected or unselected from its isSelect flag
 * and spacing every item but the first with a 5dp start margin.
 */
package com.aldafen.ssm.module.my.activity.interact

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.module.my.R

class InteractTypeAdapter : BaseQuickAdapter<TypeBean, BaseViewHolder>(R.layout.my_interact_type_item) {
    /**
     * Caches 5dp converted to pixels; 0 means not yet computed, so it is filled on the first bind,
     * when a context is available.
     */
    private var dp5 = 0

    override fun convert(holder: BaseViewHolder, item: TypeBean) {
        val tvType = holder.getView<TextView>(R.id.tv_type)
        tvType.text = item.txt
        if (dp5 == 0) dp5 = dp2px(
            context,
            5f
        )
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The first position sits flush at the start while every later item gets the 5dp gap.
        layoutParams.marginStart = if (holder.absoluteAdapterPosition == 0) 0 else dp5
        holder.itemView.layoutParams = layoutParams
        // Background and text color are reset before the selection check because holders are
        // recycled, so an unselected item could otherwise keep the selected look from a previous
        // bind.
        tvType.background = null
        tvType.setTextColor(color(R.color.color_E6876235))
        if (item.isSelect) {
            tvType.setBackgroundResource(R.drawable.shape_solid_37261b_15)
            tvType.setTextColor(color(R.color.color_E9D4BC))

        }
    }

}
