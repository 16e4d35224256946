/*
 * Binds EmployeesBane rows to a name and a head image, with the name taken from
 * UserRemarkManager.getDisplayName using userId and nickname.
 */
package com.aldafen.ssm.module.ugsc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.widget.CustomHeadView
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.net.bean.video.EmployeesBane

class InteractAdapter : BaseQuickAdapter<EmployeesBane,
        BaseViewHolder>(R.layout.item_interact_user) {
    override fun convert(holder: BaseViewHolder, item: EmployeesBane) {
        holder.setText(R.id.tv_name, UserRemarkManager.getDisplayName(item.userId, item.nickname))
        // A null avatar is passed on as an empty string, because setHeadUrl is given a non-null
        // value.
        holder.getView<CustomHeadView>(R.id.iv_head).setHeadUrl(item.avatar?:"")
    }
}
