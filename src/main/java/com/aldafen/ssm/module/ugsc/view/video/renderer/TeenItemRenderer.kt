/*
 * Switches a video list item's binding between two display modes. render runs either the
 * clear-screen or the normal branch, then always applies renderShared, which hides the live group,
 * new-idea, location and comment views in both modes. Each branch also sets llSeek's bottom margin
 * from fromType.
 */
package com.aldafen.ssm.module.ugsc.view.video.renderer

import androidx.constraintlayout.widget.ConstraintLayout
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding

class TeenItemRenderer(
    private val fromType: Int
) {

    fun render(binding: LayoutRecyclerViewItemBinding, isClearScreen: Boolean) {
        if (isClearScreen) {
            renderClearScreen(binding)
        } else {
            renderUnclearScreen(binding)
        }
        renderShared(binding)
    }

    private fun renderClearScreen(binding: LayoutRecyclerViewItemBinding) {
        binding.leftAction.clAvatar.gone()
        binding.leftAction.llLeftAction.gone()
        binding.llDanmu.gone()
        binding.clBottom.gone()
        // Clear mode shows the seek row at full alpha. Normal mode makes it invisible and sets
        // alpha to 0, so it still keeps its space in the layout.
        binding.llSeek.visible()
        binding.seekbar.alpha = 1f
        (binding.llSeek.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            if (fromType == 2) {
                // fromType 2 gets 30dp in both modes. Any other value gets 27dp here and 13dp in
                // normal mode.
                dp2px(binding.llSeek.context, 30f)
            } else {
                dp2px(binding.root.context, 27f)
            }
        // The margin was changed on the existing params object. Reassigning that object through
        // setLayoutParams requests a new layout so the margin takes effect.
        binding.llSeek.layoutParams = binding.llSeek.layoutParams
    }

    private fun renderUnclearScreen(binding: LayoutRecyclerViewItemBinding) {
        binding.leftAction.clAvatar.visible()
        binding.leftAction.llLeftAction.visible()
        binding.llSeek.invisible()
        binding.seekbar.alpha = 0f
        binding.clBottom.visible()
        (binding.llSeek.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            if (fromType == 2) {
                dp2px(binding.llSeek.context, 30f)
            } else {
                dp2px(binding.root.context, 13f)
            }
        binding.llSeek.layoutParams = binding.llSeek.layoutParams
    }

    private fun renderShared(binding: LayoutRecyclerViewItemBinding) {
        binding.layoutLiveGroup.gone()
        binding.layoutNewIdea.gone()
        binding.tvLocation.gone()
        binding.leftAction.imgComment.gone()
        binding.leftAction.tvCommentNumber.gone()
    }
}
