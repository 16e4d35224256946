/*
 * Applies a VideoDetailsBean to a video list item's binding. render first hides the cover and live
 * views. It then either hands normal-mode display to the onShowScreen callback or lays out clear
 * mode itself. Next it stores the seekbar as the itemView tag, and finally applies the location,
 * audit-failure and AI-flag state from the bean. fromType only changes the seek row's bottom
 * margin.
 */
package com.aldafen.ssm.module.ugsc.view.video.renderer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding

class VideoItemRenderer(
    private val fromType: Int,
    private val itemView: View,
    private val getLayoutPosition: () -> Int,
    private val onShowScreen: () -> Unit
) {

    fun render(binding: LayoutRecyclerViewItemBinding, videoInfo: VideoDetailsBean, isClearScreen: Boolean) {
        binding.ivCoverBg.invisible()
        binding.endLiveStatusLayout.gone()
        binding.layoutLiveGroup.gone()
        if (!isClearScreen) {
            // In normal mode this class sets no visibility of its own for avatar, actions or seek
            // row, so the callback must do it.
            onShowScreen.invoke()
        } else {
            renderClearScreen(binding)
        }
        // The tag is set only once: the item must have no tag yet and be bound to an adapter
        // position. Later renders keep the first seekbar stored.
        if (itemView.tag == null && getLayoutPosition() != RecyclerView.NO_POSITION) {
            itemView.tag = binding.seekbar
        }
        renderAddress(binding, videoInfo)
        renderAuditFailure(binding, videoInfo)
        // Shown only when the bean flags the video as AI-generated; otherwise it takes no layout
        // space.
        binding.tvFlagAi.visibility = if (videoInfo.isAiGenerated) View.VISIBLE else View.GONE
    }

    private fun renderClearScreen(binding: LayoutRecyclerViewItemBinding) {
        binding.leftAction.clAvatar.gone()
        binding.leftAction.llLeftAction.gone()
        binding.tvLocation.gone()
        binding.imgDanmu.gone()
        binding.clBottom.gone()
        binding.layoutNewIdea.gone()
        binding.llSeek.visible()
        binding.seekbar.alpha = 1f
        (binding.llSeek.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            if (fromType == 2) {
                dp2px(binding.llSeek.context, 30f)
            } else {
                dp2px(binding.root.context, 27f)
            }
        binding.llSeek.layoutParams = binding.llSeek.layoutParams
    }

    private fun renderAddress(binding: LayoutRecyclerViewItemBinding, videoInfo: VideoDetailsBean) {
        val address = videoInfo.location?.addr
        // Hides the location only when location or addr is null or empty. A non-empty address
        // leaves the current visibility unchanged.
        if (address.isNullOrEmpty()) {
            binding.tvLocation.gone()
        }
    }

    private fun renderAuditFailure(binding: LayoutRecyclerViewItemBinding, videoInfo: VideoDetailsBean) {
        // Both flags must be exactly true, so a null auditFailIf or a null creator hides the
        // failure banner.
        if (videoInfo.auditFailIf == true && videoInfo.creator?.isSelf == true) {
            binding.rlFail.visible()
            binding.tvFailRule.setOnSingleClickListener {
                // Tapping the rule text routes to the browser screen with the audit-rule page as
                // its url extra.
                aRouterJump(
                    "/module_home/BrowserActivity",
                    "url",
                    "https://h5.example/agreement/auditRule.html"
                )
            }
        } else {
            binding.rlFail.gone()
        }
    }
}
