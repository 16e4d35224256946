/*
 * Renders a live-stream item onto the shared list-item binding, choosing an ended card or an
 * ongoing live layout from liveIsEnd. render returns true after drawing the ended card, so the
 * caller skips its general logic. It returns false for an ongoing stream, so general logic still
 * runs afterwards. Only the ended path sends anything back, a follow action, through the caller's
 * callback.
 */
package com.aldafen.ssm.module.ugsc.view.video.renderer

import coil.load
import coil.transform.BlurTransformation
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.loadImg
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.module.ugsc.databinding.LayoutRecyclerViewItemBinding
import com.aldafen.ssm.module.ugsc.feed.state.VideoItemAction

class LiveItemRenderer : ItemRenderer {
    override fun render(
        binding: LayoutRecyclerViewItemBinding,
        videoInfo: VideoDetailsBean,
        absoluteAdapterPosition: Int,
        callback: (slated: Int, videoInfo: VideoDetailsBean, videoItemAction: VideoItemAction) -> Unit
    ): Boolean {
        // Both branches set endLiveStatusLayout's visibility explicitly, so a value left on this
        // binding by an earlier render is always overwritten.
        if (videoInfo.liveIsEnd) {
            renderLiveEnded(binding, videoInfo, absoluteAdapterPosition, callback)
            return true // 拦截后续渲染
        } else {
            // 直播进行中时，隐藏结束状态布局
            binding.endLiveStatusLayout.gone()
            renderLiveOngoing(binding, videoInfo)
            return false // 继续执行通用逻辑
        }
    }

    private fun renderLiveEnded(
        binding: LayoutRecyclerViewItemBinding,
        videoInfo: VideoDetailsBean,
        position: Int,
        callback: (slated: Int, videoInfo: VideoDetailsBean, videoItemAction: VideoItemAction) -> Unit
    ) {
        val name = videoInfo.creator?.nickname
        val bg = videoInfo.creator?.avatar

        LogUtils.d("AUIVideoHolder onBind: 直播已结束，name=$name, bg=$bg")

        // 优先使用备注名
        binding.tvAnchorName.text = UserRemarkManager.getDisplayName(videoInfo.creator?.userId, videoInfo.creator?.nickname)

        binding.ivAnchorAvatar.loadAvatar(videoInfo.creator?.avatar)

        // The background reuses the creator's avatar, blurred with Coil's BlurTransformation at
        // radius 25 and sampling 5.
        binding.ivBg.load(videoInfo.creator?.avatar) {
            transformations(BlurTransformation(binding.root.context, 25f, 5f))
        }

        if (!videoInfo.hasFollowed()) {
            binding.btnFollow.visible()
            // The listener captures the position passed to this render, so ToggleFollow reports
            // that bound position.
            binding.btnFollow.singleClickListener {
                callback.invoke(position, videoInfo, VideoItemAction.ToggleFollow)
            }
        } else {
            binding.btnFollow.gone()
        }

        binding.endLiveStatusLayout.visible()
    }

    private fun renderLiveOngoing(
        binding: LayoutRecyclerViewItemBinding,
        videoInfo: VideoDetailsBean,
    ) {
        // Every ongoing render hides the regular video controls and info views before showing
        // layoutLiveGroup.
        binding.ivPlay.gone()
        binding.llDanmu.gone()
        binding.leftAction.llLeftAction.gone()
        binding.tvLocation.gone()
        binding.layoutNewIdea.gone()

        // 隐藏原有非直播相关的普通视频 UI
        binding.llSeek.gone()
        binding.seekbar.gone()
        binding.leftAction.clAvatar.gone()
        binding.tvAuthor.gone()
        binding.clBottom.gone()
        binding.tvFlagAi.gone()

        // 显示新的直播 UI
        binding.layoutLiveGroup.visible()

        // 设置直播文案
        binding.tvLiveEntryTxt.text = StringUtils.getString(
            if (videoInfo.onlyShowPhotoIf) {
                R.string.txt_live_ing_entry_commonweal
            } else {
                R.string.txt_live_ing_entry
            }
        )

        binding.tvLiveTitle.text = videoInfo.title
        // 优先使用备注名
        binding.tvAuthorLive.text = "@" + UserRemarkManager.getDisplayName(videoInfo.creator?.userId, videoInfo.creator?.nickname)

        // When onlyShowPhotoIf is set, the photo fills ivCoverBg as a blurred copy and ivCover
        // shows it plain. Otherwise ivCoverBg is made invisible, keeping its layout space, and
        // ivCover loads through loadImg.
        if (videoInfo.onlyShowPhotoIf) {
            binding.ivCoverBg.load(videoInfo.livePhotoUrl) {
                transformations(BlurTransformation(binding.root.context, 25f, 5f))
            }
            binding.ivCoverBg.visible()
            binding.ivCover.load(videoInfo.livePhotoUrl)
        } else {
            binding.ivCoverBg.invisible()
            binding.ivCover.loadImg(videoInfo.livePhotoUrl)
        }
        binding.ivCover.visible()
    }
}
