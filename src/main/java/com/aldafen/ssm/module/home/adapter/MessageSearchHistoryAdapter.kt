/*
 * Binds one search history row by loading the item's avatar with Glide and setting its name. The
 * avatar is center-cropped and rounded with a radius taken from the dp_24 dimension. The row has
 * no highlighting or click handling of its own.
 */
package com.aldafen.ssm.module.home.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.module.home.R
import com.aldafen.ssm.module.home.net.bean.MessageSearchHistoryBean

class MessageSearchHistoryAdapter : BaseQuickAdapter<MessageSearchHistoryBean, BaseViewHolder>(R.layout.home_message_search_history_item) {

    override fun convert(holder: BaseViewHolder, item: MessageSearchHistoryBean) {
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        val name = holder.getView<TextView>(R.id.tv_name)
        // getDimension returns pixels as a float and toInt truncates it, so the corner radius is a
        // whole pixel count.
        Glide.with(context).load(item.avatar)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimension(R.dimen.dp_24).toInt())))
                .into(avatar)
        name.text = item.name
    }
}
