/*
 * Binds one group-invite search result into a card. bind() clears the root padding, then fills the
 * cover, avatar, nickname, member status, title, location, date and cost from a VideoDetailsBean,
 * and finally sets the cover's top margin. The isUserFollowListEmpty callback is read on every
 * bind, so the first card's spacing follows whatever that callback reports at bind time.
 */
package com.aldafen.ssm.module.home.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.databinding.CommonTogetherQslsItemNewBinding
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R

/**
 * 约伴组团ViewHolder
 */
class SearchAllTogetherViewHolder(
    private val binding: CommonTogetherQslsItemNewBinding,
    private val isUserFollowListEmpty: () -> Boolean
) : BaseViewHolder(binding.root) {

    fun bind(item: VideoDetailsBean) {
        binding.root.setPadding(0, 0, 0, 0)
        bindContent(item)
        updateTopMargin()
    }

    private fun bindContent(item: VideoDetailsBean) {
        //设置背景封面
        Glide.with(binding.root.context)
            .asBitmap()
            .load(item.inviteCoverUrl())
            .into(binding.imgCover)
        //设置头像
        Glide.with(binding.root.context)
            .load(item.creator?.avatar)
            .circleCrop()
            .into(binding.imgAvatar)
        // Tapping the avatar opens the creator's home page. If creator is null, both ids reach
        // aRouterJumpUserHome as null.
        binding.imgAvatar.singleClickListener {
            aRouterJumpUserHome(item.creator?.userId, item.postId)
        }
        binding.tvNickname.text= UserRemarkManager.getDisplayName(item.creator?.userId?.toLong(),item.creator?.nickname)
        // Only a creator with isSelf true gets the main theme color. A null creator or a false
        // isSelf falls to the tertiary color.
        if (item.creator?.isSelf==true){
            binding.tvNickname.setTextColor(ThemeKtx.getThemeColor(binding.root.context,R.attr.skin_text_theme_main))
        }else{
            binding.tvNickname.setTextColor(ThemeKtx.getThemeColor(binding.root.context,R.attr.skin_text_tertiary))
        }
        // Tapping the nickname reuses the avatar's listener, so both lead to the same page.
        binding.tvNickname.singleClickListener { binding.imgAvatar.callOnClick() }
        // Views are reset first because the holder is recycled. tvPersonJoin ends up visible in
        // both branches below.
        binding.imgFull.gone()
        binding.tvPersonJoin.gone()
        if (item.inviteIsFull()) {
            binding.tvPersonJoin.text = "满员"
            binding.tvPersonJoin.visible()
            binding.tvPersonJoin.textSize = 10F
        } else {
            binding.tvPersonJoin.visible()
            binding.tvPersonJoin.text = "${item.inviteInfo?.joinedMembers}人已加入"
            binding.tvPersonJoin.textSize = 10F
        }

        // An audit failure overrides the full or joined text set above and dims it. The else
        // branch restores alpha, so a recycled holder that showed a failed item does not stay
        // dimmed.
        if (item.isAuditFail()) {
            binding.tvPersonJoin.visible()
            binding.tvPersonJoin.text = "审核不通过"
            binding.tvPersonJoin.textSize = 12F
            binding.tvPersonJoin.alpha = 0.6F
        } else {
            binding.tvPersonJoin.alpha = 1F
        }
        // A null or empty title shows as blank.
        binding.tvTitle.text = if (item.title.isNullOrEmpty()) {
            ""
        } else {
            "${item.title}"
        }

        binding.tvLocation.text = item.inviteLocation()

        binding.tvDate.text = item.inviteInfo?.showInviteDayStr
        binding.tvCost.text = item.inviteInfo?.payMode
    }

    /**
     * For the first card, when the callback reports an empty list, the divider is hidden and the
     * top margin is 15dp. Otherwise the divider shows and the margin is 20dp. For example,
     * position 0 with a non-empty list gives a visible line and 20dp.
     */
    private fun updateTopMargin() {
        val layoutParams = binding.imgCover.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.let {
            val be0 = isUserFollowListEmpty() && absoluteAdapterPosition == 0
            if (be0) {
                binding.vLine.gone()
            } else {
                binding.vLine.visible()
            }
            it.topMargin = if (be0) getDp(15) else getDp(20)
            // Assigning layoutParams again makes the view request a layout, so the new margin
            // takes effect.
            binding.imgCover.layoutParams = it
        }
    }
}
