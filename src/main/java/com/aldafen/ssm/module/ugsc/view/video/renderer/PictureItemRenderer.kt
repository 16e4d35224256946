/*
 * Binds one picture-text item's overlay views from a VideoDetailsBean. Clear-screen mode hides the
 * item's info views and moves the seek row; otherwise the caller's onShowScreen callback runs.
 * After that, render sets the AI flag, stores the seekbar in the item view's tag once, and updates
 * the location and audit-failure views. render's order matters: in clear-screen mode,
 * renderAddress only hides the location view and relies on renderClearScreen having hidden it
 * already.
 */
package com.aldafen.ssm.module.ugsc.view.video.renderer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldafen.ssm.base.ktx.dp2px
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.databinding.ItemPictureTextPlayerBinding

/**
 * fromType only picks the seek-row margin, and a layout position of -1 blocks the tag assignment.
 */
class PictureItemRenderer(
    private val fromType: Int,
    private val itemView: View,
    private val getLayoutPosition: () -> Int,
    private val onShowScreen: () -> Unit
) {
    fun render(
        binding: ItemPictureTextPlayerBinding,
        videoInfo: VideoDetailsBean,
        isClearScreen: Boolean
    ) {
        if (isClearScreen) {
            renderClearScreen(binding)
        } else {
            onShowScreen()
        }

        binding.tvFlagAi.visibility = if (videoInfo.isAiGenerated) View.VISIBLE else View.GONE

        // 当 itemView 的 tag 为 null 且 position 有效时，关联 seekbar
        if (itemView.tag == null && getLayoutPosition() != -1) {
            // The tag is set only while it is null, so later renders keep the first seekbar
            // stored.
            itemView.setTag(binding.seekbar)
        }

        renderAddress(binding, videoInfo, isClearScreen)
        renderAuditFailure(binding, videoInfo)
    }

    private fun renderClearScreen(binding: ItemPictureTextPlayerBinding) {
        binding.leftAction.clAvatar.gone()
        binding.leftAction.llLeftAction.gone()
        binding.tvLocation.gone()
        binding.clBottom.gone()
        binding.layoutNewIdea.gone()
        // invisible rather than gone keeps the seek row's space in the layout.
        binding.llSeek.invisible()
        
        val layoutParams = binding.llSeek.layoutParams as ConstraintLayout.LayoutParams
        // fromType 2 gives a 30dp bottom margin and any other value gives 27dp.
        val bottomMargin = if (fromType == 2) {
            binding.llSeek.context.dp2px(30f)
        } else {
            binding.root.context.dp2px(27f)
        }
        layoutParams.bottomMargin = bottomMargin
        binding.llSeek.layoutParams = layoutParams
    }

    private fun renderAddress(binding: ItemPictureTextPlayerBinding, videoInfo: VideoDetailsBean, isClearScreen: Boolean) {
        // A null location, a null addr or an empty addr all hide the view.
        if (videoInfo.location?.addr.isNullOrEmpty()) {
            binding.tvLocation.gone()
        } else if (!isClearScreen) {
            binding.tvLocation.visible()
        }
    }

    private fun renderAuditFailure(binding: ItemPictureTextPlayerBinding, videoInfo: VideoDetailsBean) {
        // Both flags must be exactly true, so a null auditFailIf or creator counts as false.
        if (videoInfo.auditFailIf == true && videoInfo.creator?.isSelf == true) {
            binding.rlFail.visible()
            binding.tvFailRule.setOnSingleClickListener {
                aRouterJump(
                    "/module_home/BrowserActivity",
                    "url",
                    "https://common.app-host.example/agreement/auditRule.html"
                )
            }
        } else {
            binding.rlFail.gone()
        }
    }
}
