/*
 * Shows each User only as a circle-cropped avatar loaded by Glide.
 */
package com.aldafen.ssm.module.ugsc.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.bean.User
import com.aldafen.ssm.module.ugsc.R

class SelectUserTopAdapter : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_select_top_user) {
    override fun convert(holder: BaseViewHolder, item: User) {
        Glide.with(context).load(item.avatar).circleCrop().into(holder.getView<ImageView>(R.id.img_avatar))
    }
}
