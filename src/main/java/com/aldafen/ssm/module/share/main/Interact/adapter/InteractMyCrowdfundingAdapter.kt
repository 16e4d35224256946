/*
 * Binds each InteractBean into a crowdfunding list row. It picks a cover image, loads it through
 * Glide with center-crop and rounded corners, fills the title, time and status text, and wires
 * five action buttons. Every button leads into the single callBack, which receives the row's
 * current position, the bound item and a CrowdfundOnClickType that tells the host which action was
 * tapped. The host must assign callBack before taps happen; while it is null, clicks are ignored.
 */
package com.aldafen.ssm.module.share.main.Interact.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.Interact.bead.InteractBean
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundInfoStatus

class InteractMyCrowdfundingAdapter(items: MutableList<InteractBean>) :
    BaseQuickAdapter<InteractBean, BaseViewHolder>(R.layout.my_crowdfunding_item, items) {

    /**
     * Set by the host screen; while it is null, taps do nothing. The position comes from
     * absoluteAdapterPosition at tap time, so it can be RecyclerView.NO_POSITION if the row has
     * been detached.
     */
    var callBack: ((position: Int, bean: InteractBean, type: CrowdfundOnClickType) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: InteractBean) {
        val imageCover = holder.getView<AppCompatImageView>(R.id.imageCover)
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tvTitle)
        val tvStatus = holder.getView<AppCompatTextView>(R.id.tvStatus)
        val tvTime = holder.getView<AppCompatTextView>(R.id.tvTime)
        val tvDelete = holder.getView<AppCompatTextView>(R.id.tvDelete)
        val tvApply = holder.getView<AppCompatTextView>(R.id.tvApply)
        val tvApply2 = holder.getView<AppCompatTextView>(R.id.tvApply2)
        val tvClose = holder.getView<AppCompatTextView>(R.id.tvClose)
        val tvEdit = holder.getView<AppCompatTextView>(R.id.tvEdit)

        tvApply.text = "申请一期资金"
        tvApply2.text = "申请二期资金"


        // Images win over video: a non-empty image list uses its first url, otherwise the video
        // thumbnail is used, and coverUrl stays null when neither exists.
        var coverUrl: String? = null
        if (!item.images.isNullOrEmpty()) {
            coverUrl = item.images?.firstOrNull()?.url
        } else {
            coverUrl = item.videoInfo?.image?.url
        }
        if (item.status == CrowdfundInfoStatus.DRAFT.code) {
            tvEdit.visible()
        } else {
            tvEdit.gone()
        }

        Glide.with(context)
            .load(coverUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(8.dp)
                )
            )
            .into(imageCover)
        // Bolds the first 5 characters, which are the four-character label and its colon, and
        // leaves the title plain.
        tvTitle.text = increaseText("项目名称: ${item.title}", 5)
        tvTime.text = item.createTime ?: ""

        tvStatus.text = item.statusDesc ?: ""


        // Listeners are set on every bind because recycled holders receive new items; each lambda
        // captures the item bound this time.
        tvDelete.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundOnClickType.DELETE)
        }

        tvEdit.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundOnClickType.EDIT)
        }

        tvClose.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundOnClickType.CLOSE)
        }

        tvApply.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundOnClickType.APPLY1)
        }

        tvApply2.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item, CrowdfundOnClickType.APPLY2)
        }


        tvEdit.gone()
        tvDelete.gone()
        tvClose.gone()
        tvApply.gone()
        tvApply2.gone()
    }
}
