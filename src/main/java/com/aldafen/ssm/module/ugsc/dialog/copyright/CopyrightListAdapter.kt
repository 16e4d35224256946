package com.aldafen.ssm.module.ugsc.dialog.copyright

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.loadAvatar
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.manage.UserRemarkManager
import com.aldafen.ssm.common.ui.comment.dialog.DialogCopyright
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.DialogVideoCopyrightItemBinding
import com.aldafen.ssm.module.ugsc.net.bean.video.CopyrightHistoryItemBean

/**
 * 版权链列表适配器
 */
class CopyrightListAdapter(
    private val videoInfo: VideoDetailsBean,
    private val title: String) :
    BaseQuickAdapter<CopyrightHistoryItemBean, BaseViewHolder>(R.layout.dialog_video_copyright_item),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CopyrightHistoryItemBean) {
        val binding = DialogVideoCopyrightItemBinding.bind(holder.itemView)
        // The first row hides its upper connector, so the timeline starts at the first node.
        if (holder.absoluteAdapterPosition == 0) {
            binding.vLine0.invisible()
        } else {
            binding.vLine0.visible()
        }
        binding.tvTimeYear.text = item.year()
        binding.tvTimeDay.text = item.monthDay()

        binding.tvAuthor.text = "笔名：${item.authorName}"
        binding.tvName.text = UserRemarkManager.getDisplayName(item.userId.toLong(), item.creator?.nickname, )
        binding.ivAvatar.loadAvatar(item.creator?.avatar)
        // The original wording needs both this flag and position 0. For example, row 2 on the
        // original tab still reads "改编后发布时间" and "发布再创意作品".
        val isOriginal = title == DialogCopyright.tabList[0]
        val timeTitle = if (holder.absoluteAdapterPosition == 0 && isOriginal) "发布时间" else "改编后发布时间"
        binding.tvPublishTime.text = "$timeTitle：${item.time()}"
        val workTitle = if (holder.absoluteAdapterPosition == 0 && isOriginal) "发布原创作品" else "发布再创意作品"
        binding.tvDesc.text = workTitle

        // Rows whose author is the current video's creator show no cover or play icon.
        if (item.userId == videoInfo.creator?.userId) {
            binding.ivPreview.gone()
            binding.ivPlay.gone()
        } else {
            binding.ivPreview.loadImgByCenterCrop(item.coverImage?.url)
            binding.ivPreview.visible()
            binding.ivPlay.visible()
        }
        binding.ivPreview.setOnSingleClickListener {
            if (item.userId != videoInfo.creator?.userId) {
                // Opens the post detail, passing the logged-in user's id and the entry's type.
                RouterHelper.toVideoStylePostDetailByCommon(item.postId, SpManager.userId(), item.type)
            }
        }
        binding.ivAvatar.setOnSingleClickListener {
            aRouterJumpUserHome(item.userId)
        }
        // 原创作品
        if (title == DialogCopyright.tabList[0]) {
            // The order of checks sets the priority. Row 0 is always "原作". If the viewer is also
            // the current creator, "我的" wins over "当前".
            if (holder.absoluteAdapterPosition == 0) {
                binding.tvAuthorMark.text = "原作"
            } else if (item.userId == SpManager.userId()) {
                binding.tvAuthorMark.text = "我的"
            } else if (item.userId == videoInfo.creator?.userId) {
                binding.tvAuthorMark.text = "当前"
            } else {
                binding.tvAuthorMark.text = "再创意"
            }
        } else {
            binding.tvAuthorMark.text = "再创意"
        }
        // The author colours and background are reapplied on every bind.
        binding.tvAuthor.setTextColor(color(R.color.color_A6876235))
        binding.tvPublishTime.setTextColor(color(R.color.color_A6876235))
        binding.clAuthor.setBackgroundResource(R.drawable.common_bg_point_area)

        // 判断是否是同年同月同日
        if (item.isSameYearMonthDay()) {
            // For a same-day entry, only a dot marks the node: the date texts are hidden, and both
            // connectors are shown with their alternate images.
            binding.vLine1.visible()
            binding.vDot.visible()
            binding.vLine0.setImageResource(R.mipmap.ugsc_img_dialog_copyright_line0)
            binding.vLine1.setImageResource(R.mipmap.ugsc_img_dialog_copyright_line2)
            binding.tvTimeDay.invisible()
            binding.tvTimeYear.invisible()
            binding.vDot.setBackgroundResource(R.drawable.ugsc_shape_dialog_copyright_dot_brown)
        } else {
            binding.vLine0.setImageResource(R.mipmap.ugsc_img_dialog_copyright_line3)
            binding.vLine1.setImageResource(R.mipmap.ugsc_img_dialog_copyright_line1)
            binding.vDot.invisible()
            // 第一个&只有一条数据
            if (holder.absoluteAdapterPosition == 0 && data.size == 1) {
                binding.vLine1.invisible()
            } else {
                binding.vLine1.visible()
            }
            binding.tvTimeDay.visible()
            binding.tvTimeYear.visible()
            binding.tvTimeDay.setTextColor(color(R.color.color_37261B))
            binding.tvTimeYear.setTextColor(color(R.color.color_CC876235))
        }
        // A deleted entry shows the delete mark and hides the preview even when the creator check
        // showed it. It also dims the text to one third opacity. The else branch restores full
        // opacity for recycled rows.
        if (item.logicDelete) {
            binding.imgDelMark.visible()
            binding.ivPreview.gone()
            binding.ivPlay.gone()
            binding.tvName.alpha = 0.33f
            binding.tvAuthor.alpha = 0.33f
            binding.tvDesc.alpha = 0.33f
            binding.tvPublishTime.alpha = 0.33f
        } else {
            binding.imgDelMark.gone()
            binding.tvName.alpha = 1f
            binding.tvAuthor.alpha = 1f
            binding.tvDesc.alpha = 1f
            binding.tvPublishTime.alpha = 1f
        }
    }
}
