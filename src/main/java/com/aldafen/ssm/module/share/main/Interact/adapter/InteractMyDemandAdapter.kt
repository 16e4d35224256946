/*
 * Binds each InteractBean into a demand list row in the same way as the crowdfunding adapter: the
 * cover comes from the first image or the video thumbnail, Glide applies center-crop with rounded
 * corners, and the row shows a bold-labelled title, the time and the status text. Five action
 * buttons report taps through one callBack, passing the row's current position, the item and a
 * DemandType. The class's own private increaseText is used instead of the package-level one,
 * because a member function takes precedence over a top-level function with the same signature.
 */
package com.aldafen.ssm.module.share.main.Interact.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan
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
import android.text.SpannableString
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.Interact.bead.InteractBean

class InteractMyDemandAdapter(items: MutableList<InteractBean>) :
    BaseQuickAdapter<InteractBean, BaseViewHolder>(R.layout.my_demand_item, items) {

    /**
     * Assigned by the host; while it is null, taps are dropped. The position argument is read at
     * tap time, so it follows moves but can be NO_POSITION for a detached row.
     */
    var callBack: ((position: Int, bean: InteractBean, type: DemandType) -> Unit)? = null
    /**
     * Lists the action kinds this adapter's callBack reports. The codes belong to this enum and
     * differ from CrowdfundOnClickType, where CLOSE is 2 rather than 3.
     */
    enum class DemandType(val code: Int, val des: String) {
        DELETE(0, "删除"),
        EDIT(1, "编辑"),
        APPLY(2, "支付"),
        CLOSE(3, "关闭"),
        INVOICE(4, "开发票/查看发票")

    }

    override fun convert(holder: BaseViewHolder, item: InteractBean) {
        val imageCover = holder.getView<AppCompatImageView>(R.id.imageCover)
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tvTitle)
        val tvStatus = holder.getView<AppCompatTextView>(R.id.tvStatus)
        val tvTime = holder.getView<AppCompatTextView>(R.id.tvTime)
        val tvDelete = holder.getView<AppCompatTextView>(R.id.tvDelete)
        val tvEdit = holder.getView<AppCompatTextView>(R.id.tvEdit)
        val tvClose = holder.getView<AppCompatTextView>(R.id.tvClose)
        val tvApply = holder.getView<AppCompatTextView>(R.id.tvApply)
        val tvInvoice = holder.getView<AppCompatTextView>(R.id.tvInvoice)

        // coverUrl ends up null when the item has no images and no video thumbnail.
        var coverUrl: String? = null
        if (!item.images.isNullOrEmpty()) {
            coverUrl = item.images?.firstOrNull()?.url
        } else {
            coverUrl = item.videoInfo?.image?.url
        }

        // Each bind registers the listeners again, so recycled views report the item that is
        // currently bound and not an earlier one.
        tvEdit.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item,
                DemandType.EDIT
            )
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
        // The label before the title is two characters plus a colon, so an end of 3 bolds exactly
        // that prefix.
        tvTitle.text = increaseText("诉求: ${item.title}", 3)
        tvTime.text = item.createTime ?: ""

        tvStatus.text = item.statusDesc ?: ""


        tvDelete.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition,
                item,
                DemandType.DELETE
            )
        }
        tvApply.singleClickListener {
            callBack?.invoke(
                holder.absoluteAdapterPosition, item , DemandType.APPLY
            )
        }
        tvClose.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item , DemandType.CLOSE)
        }
        tvInvoice.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item , DemandType.INVOICE)
        }
        tvDelete.gone()
        tvEdit.gone()
        tvApply.gone()
        tvInvoice.gone()
        tvClose.gone()
    }

    /**
     * Behaves the same as the package-level helper; end must stay within the string length or
     * setSpan throws.
     */
    private fun increaseText(string: String, end: Int): SpannableString {
        return SpannableString(string).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
