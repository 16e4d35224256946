/*
 * Binds each demand item of a user into a list row showing the cover image, a bolded title, the
 * creation time, a coloured status label and a set of action buttons. Button visibility is settled
 * in three ordered passes: all buttons are hidden, then shareInfoStatus picks which to show, then
 * a denied or doubtful audit status overrides that choice. Every button tap reports the row
 * position, the item and a DemandType through the single callBack, so the delete, edit, pay, close
 * and invoice work is left to whoever sets it. The whole button area shows only when the adapter's
 * userId is the logged-in user.
 */
package com.aldafen.ssm.module.share.main.my.adapter

import android.graphics.Typeface
import android.text.Spanned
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
import com.aldafen.ssm.base.ktx.visible
import android.text.SpannableString
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoAuditStatus
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoStatus
import com.aldafen.ssm.module.share.main.zbj.bean.ShareFeedBean

class MyDemandAdapter(
    val userId: Int,
    items: MutableList<ShareFeedBean>,
) : BaseQuickAdapter<ShareFeedBean, BaseViewHolder>(
    R.layout.my_demand_item,
    items
) {

    /**
     * Set by the host to handle button taps; while it is null, taps do nothing. The Int is the
     * holder's absoluteAdapterPosition read at tap time, so it follows the row even after items
     * above it are inserted or removed.
     */
    var callBack: ((code: Int, shareBean: ShareFeedBean, type: DemandType) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ShareFeedBean) {

        val imageCover = holder.getView<AppCompatImageView>(R.id.imageCover)
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tvTitle)
        val tvStatus = holder.getView<AppCompatTextView>(R.id.tvStatus)
        val tvTime = holder.getView<AppCompatTextView>(R.id.tvTime)
        val tvDelete = holder.getView<AppCompatTextView>(R.id.tvDelete)
        val tvEdit = holder.getView<AppCompatTextView>(R.id.tvEdit)
        val tvClose = holder.getView<AppCompatTextView>(R.id.tvClose)
        val tvApply = holder.getView<AppCompatTextView>(R.id.tvApply)
        val tvInvoice = holder.getView<AppCompatTextView>(R.id.tvInvoice)
        // Uses the first image's url when images is non-empty, otherwise the video cover url; both
        // can end up null and are still handed to Glide.
        val image = if (item.images.isNullOrEmpty().not()) item.images?.firstOrNull()?.url
        else item.videoInfo?.image?.url

        // Rows are recycled, so every button is hidden first; without this, buttons shown for a
        // previous item would stay visible on this one.
        tvInvoice.gone()
        tvApply.gone()
        tvEdit.gone()
        tvDelete.gone()
        tvClose.gone()


        // An invoiceStatus of 1 or 2 gets the view-invoice label. Any other value, including null,
        // gets the issue-invoice label.
        tvInvoice.text = when (item.invoiceStatus) {
            1, 2 -> {
                "查看发票"
            }

            else -> "开发票"
        }
        tvEdit.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item, DemandType.EDIT)
        }


        Glide.with(context).load(image).transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(8.dp)
            )
        ).into(imageCover)

        // The first three characters, the label and its colon, are made bold.
        tvTitle.text = "诉求: ${item.shareInfoTitle}".increaseText(3)

        tvTime.text = item.createTime ?: ""
        tvStatus.text = item.shareInfoStatusDesc ?: ""

        // Matches on the status description text, not the code: finished and closed items get the
        // tertiary colour, and every other item gets the main theme colour.
        if (item.shareInfoStatusDesc != ShareInfoStatus.FINISHED.des && item.shareInfoStatusDesc != ShareInfoStatus.CLOSED.des) {
            tvStatus.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_theme_main))
        } else {
            tvStatus.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_tertiary))
        }

        tvDelete.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item, DemandType.DELETE)
        }
        tvApply.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item, DemandType.APPLY)
        }
        tvClose.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item, DemandType.CLOSE)
        }

        tvInvoice.singleClickListener {
            callBack?.invoke(holder.absoluteAdapterPosition, item, DemandType.INVOICE)
        }

        // For example, a WAIT_PAY item shows delete and pay, and a FINISHED item that is public
        // benefit (flag 1) shows only delete. Unknown codes fall back to delete only.
        when (item.shareInfoStatus) {
            ShareInfoStatus.DRAFT.code -> {
                tvDelete.visible()
                tvEdit.visible()
            }

            ShareInfoStatus.WAIT_PAY.code -> {
                tvDelete.visible()
                tvApply.visible()
            }

            ShareInfoStatus.PUBLISED.code -> {
                tvClose.visible()
            }

            ShareInfoStatus.SELECTING.code -> {
                tvClose.visible()
            }

            ShareInfoStatus.FINISHED.code -> {
                tvDelete.visible()
                if (item.shareInfoIsPublicBenefit != 1){
                    tvInvoice.visible()
                }
            }

            else -> {
                tvDelete.visible()
            }
        }

        // Must run after the status switch because it overrides it: for example, a WAIT_PAY item
        // with a denied audit loses the pay button and keeps only delete.
        when (item.shareInfoAuditStatus) {
            ShareInfoAuditStatus.AUDIT_DENY.code, ShareInfoAuditStatus.AUDIT_DOUBT.code -> {
                tvInvoice.gone()
                tvApply.gone()
                tvDelete.visible()
                tvClose.gone()
            }
        }

        if (userId == SpManager.userId()) {
            holder.setVisible(R.id.ll_operate_buttons, true)
        } else {
            holder.setVisible(R.id.ll_operate_buttons, false)
        }
    }

    /**
     * Within this adapter only the constant itself is passed to callBack; code and des are not
     * read here.
     */
    enum class DemandType(val code: Int, val des: String) {
        DELETE(0, "删除"), EDIT(1, "编辑"), APPLY(2, "支付"), CLOSE(3, "关闭"), INVOICE(4, "开发票/查看发票")
    }

    /**
     * end must not exceed the string length, or setSpan throws; the title prefix always supplies
     * more than three characters.
     */
    private fun String.increaseText(end: Int): SpannableString {
        val spannableString = SpannableString(this)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannableString
    }


}
