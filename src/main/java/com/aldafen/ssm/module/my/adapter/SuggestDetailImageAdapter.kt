/*
 * Loads each suggestion detail picture from its url into the item image view with Glide, for the
 * nested strip that SuggestDetailAdapter builds for each entry.
 */
package com.aldafen.ssm.module.my.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.ImageX
import com.aldafen.ssm.module.my.R

class SuggestDetailImageAdapter : BaseQuickAdapter<ImageX, BaseViewHolder>(R.layout.item_suggest_detail_pic) {
    override fun convert(holder: BaseViewHolder, item: ImageX) {
        Glide.with(context).load(item.url).into(holder.getView<ImageView>(R.id.iv_local))
    }
}
