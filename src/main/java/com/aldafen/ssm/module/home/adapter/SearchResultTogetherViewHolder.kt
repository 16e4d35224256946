/*
 * Binds one invite-style VideoDetailsBean into a search result card with cover, creator avatar and
 * name, join status, title, location, date and cost. The adapter passes in two lambdas so that the
 * holder can read, on each bind, whether extra bottom space is wanted and how many items there
 * are. bind always ends with updateMargins, which uses those lambdas to set the bottom margin.
 */
package com.aldafen.ssm.module.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.databinding.CommonTogetherQslsItemNewChildTabBinding
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R

/**
 * isNotifyLast and dataSize are called fresh on every bind, so later changes to the adapter's data
 * are picked up without recreating the holder.
 */
class SearchResultTogetherViewHolder(
    private val binding: CommonTogetherQslsItemNewChildTabBinding,
    private val isNotifyLast: () -> Boolean,
    private val dataSize: () -> Int
) : BaseViewHolder(binding.root) {

    fun bind(item: VideoDetailsBean) {
        item.apply {
            val surl = inviteCoverUrl()
            // The loaded URL is kept in the view's tag, so a rebound view with the same cover
            // skips a second Glide request.
            if (binding.imgCover.tag != surl) {
                Glide.with(binding.root.context)
                    .asBitmap()
                    .load(surl)
                    .into(binding.imgCover)

                binding.imgCover.tag = surl
            }
            if (binding.imgAvatar.tag != creator?.avatar) {
                Glide.with(binding.root.context).load(creator?.avatar).circleCrop()
                    .into(binding.imgAvatar)
                binding.imgAvatar.tag = creator?.avatar
            }
            binding.imgAvatar.singleClickListener {
                aRouterJumpUserHome(item.creator?.userId, item.postId)
            }
            binding.tvNickname.text = UserRemarkManager.getDisplayName(
                item.creator?.userId?.toLong(), item.creator?.nickname
            )
            // Both branches set a colour because views are reused, and a previous item's colour
            // would otherwise stay.
            if (item.creator?.isSelf == true) {
                binding.tvNickname.setTextColor(
                    ThemeKtx.getThemeColor(
                        binding.root.context,
                        R.attr.skin_text_theme_main
                    )
                )
            } else {
                binding.tvNickname.setTextColor(
                    ThemeKtx.getThemeColor(
                        binding.root.context,
                        R.attr.skin_text_tertiary
                    )
                )
            }

            // Tapping the nickname fires the avatar's click listener, so both lead to the same
            // user-home jump.
            binding.tvNickname.singleClickListener { binding.imgAvatar.callOnClick() }
            binding.imgFull.gone()
            binding.tvPersonJoin.gone()

            if (item.inviteIsFull()) {
                binding.tvPersonJoin.text = "满员"
                binding.tvPersonJoin.visible()
                binding.tvPersonJoin.textSize = 10f
            } else {
                binding.tvPersonJoin.visible()
                binding.tvPersonJoin.text =
                    "${inviteInfo?.joinedMembers.toString()}人已加入"
                binding.tvPersonJoin.textSize = 10f
            }

            // This check runs after the join-status branch, so on a failed-review item its text,
            // 12sp size and 0.6 alpha replace what was set above. The else branch restores full
            // alpha on reused views.
            if (item.isAuditFail()){
                binding.tvPersonJoin.visible()
                binding.tvPersonJoin.text = "审核不通过"
                binding.tvPersonJoin.textSize = 12f
                binding.tvPersonJoin.alpha = 0.6f
            }else{
                binding.tvPersonJoin.alpha = 1.0f
            }

            binding.tvTitle.text =
                if (item.title.isNullOrEmpty()) "" else item.title
            binding.tvLocation.text = item.inviteLocation()
            binding.tvDate.text = item.inviteInfo?.showInviteDayStr
            binding.tvCost.text = item.inviteInfo?.payMode
            updateMargins()
        }
    }

    /**
     * 安全设置item的底部边距
     */
    private fun updateMargins() {
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        // The 44dp margin goes only on the final item, and only when isNotifyLast is true. For
        // example, with dataSize 10 only position 9 gets it, and every other position is reset to
        // 0.
        if (isNotifyLast() && dataSize() == absoluteAdapterPosition + 1) {
            params.bottomMargin = getDp(44)
        } else {
            params.bottomMargin = 0
        }
        itemView.layoutParams = params
    }
}
