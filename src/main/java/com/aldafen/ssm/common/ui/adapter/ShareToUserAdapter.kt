/*
 * Binds each InteractFollow row of the share dialog's user picker as either a "more" entry or a
 * user with avatar, display name and selection marks. The full bind sets the whole row. The
 * payload bind only toggles the selection mask and check icon, so selection can be refreshed
 * without reloading the avatar or name.
 */
package com.aldafen.ssm.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.InteractFollow
import com.aldafen.ssm.common.databinding.CommonItemShareDialogRecentUserBinding
import com.aldafen.ssm.common.manage.UserRemarkManager

/**
 * 分享弹窗中选择分享至用户的列表
 */
class ShareToUserAdapter :
    BaseQuickAdapter<InteractFollow, BaseViewHolder>(R.layout.common_item_share_dialog_recent_user) {

    override fun convert(holder: BaseViewHolder, item: InteractFollow) {
        val binding = CommonItemShareDialogRecentUserBinding.bind(holder.itemView)
        // userId 为 -222 时表示“更多”入口项
        if (item.userId == -222) {
            binding.tvName.text = context.getString(R.string.common_text_more)
            // The avatar is hidden with invisible here, while the other unused views use gone.
            invisible(binding.ivAvatar)
            gone(binding.ivSelect)
            gone(binding.ivSelectedMask)
            visible(binding.ivMore)
        } else {
            // The display name comes from UserRemarkManager, keyed by the userId widened to Long,
            // with the nickname passed along.
            binding.tvName.text =
                UserRemarkManager.getDisplayName(item.userId.toLong(), item.nickname)
            visible(binding.ivAvatar)
            // Rows are recycled, so each branch sets the visibility of every view it uses; a row
            // reused from the "more" entry would otherwise keep ivMore shown.
            gone(binding.ivMore)
            binding.ivAvatar.loadImgByCenterCrop(item.avatar)
            // isSelect is nullable; null is treated the same as false.
            if (item.isSelect == true) {
                visible(binding.ivSelectedMask)
                visible(binding.ivSelect)
            } else {
                gone(binding.ivSelectedMask)
                gone(binding.ivSelect)
            }
        }

    }

    override fun convert(
        holder: BaseViewHolder,
        item: InteractFollow,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
        } else {
            // A non-empty payload only refreshes the selection views, whatever it contains; name,
            // avatar and "more" state stay as last bound.
            val binding = CommonItemShareDialogRecentUserBinding.bind(holder.itemView)
            if (item.isSelect == true) {
                visible(binding.ivSelectedMask)
                visible(binding.ivSelect)
            } else {
                gone(binding.ivSelectedMask)
                gone(binding.ivSelect)
            }
        }
    }
}
