/*
 * Binds crowdfunding feed entries into list rows: a cover image, a title with a bold label, time
 * and status text, and a set of action buttons chosen from the project status and the fund-pool
 * status. Each button passes its click to the nullable callBack with the holder's current
 * position, the item and a CrowdfundOnClickType, so the host screen decides what each action does.
 * Visibility and labels are reset on every bind because rows are recycled. A final check against
 * the logged-in user hides the whole operation area on other users' lists.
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
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundApply
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundInfoStatus
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean

/**
 * userId is the owner of the displayed list and is compared with SpManager.userId() at the end of
 * each bind.
 */
class MyCrowdfundingAdapter(
    val userId: Int,
    items: MutableList<CrowdfundingFeedBean>
) : BaseQuickAdapter<CrowdfundingFeedBean, BaseViewHolder>(R.layout.my_crowdfunding_item, items) {
    /**
     * The host sets this; while it is null, button clicks do nothing.
     */
    var callBack: ((position: Int, item: CrowdfundingFeedBean, type: CrowdfundOnClickType) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: CrowdfundingFeedBean) {
        var pictureUrl: String? = null
        val imageCover = holder.getView<AppCompatImageView>(R.id.imageCover)
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tvTitle)
        val tvStatus = holder.getView<AppCompatTextView>(R.id.tvStatus)
        val tvTime = holder.getView<AppCompatTextView>(R.id.tvTime)
        val tvDelete = holder.getView<AppCompatTextView>(R.id.tvDelete)
        val tvApply = holder.getView<AppCompatTextView>(R.id.tvApply)
        val tvApply2 = holder.getView<AppCompatTextView>(R.id.tvApply2)
        val tvClose = holder.getView<AppCompatTextView>(R.id.tvClose)
        val tvEdit = holder.getView<AppCompatTextView>(R.id.tvEdit)
        // Both labels are reset here because the START_UP branch rewrites them, and a recycled
        // holder would otherwise keep a previous item's label.
        tvApply.text = "申请一期资金"
        tvApply2.text = "申请二期资金"

        // The cover is the first image's url, or the video cover when the image list is null or
        // empty. If neither exists, pictureUrl stays null and is still passed to Glide.
        if (item.images.isNullOrEmpty()) {
            item.videoInfo?.image?.url?.let { pictureUrl = it }
        } else {
            item.images?.firstOrNull()?.url?.let {
                pictureUrl = it
            }
        }

        if (item.status == CrowdfundInfoStatus.DRAFT.code) {
            tvEdit.visible()
        } else {
            tvEdit.gone()
        }
        Glide.with(context).load(pictureUrl).transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(8.dp)
            )
        ).into(imageCover)
        // The bold span covers indices 0 to 5, which is the four-character label plus its colon.
        // The fixed prefix keeps the string longer than 5.
        tvTitle.text = increaseText("项目名称: ${item.title}", 5)
        tvTime.text = item.createTime ?: ""
        tvStatus.text = item.statusDesc ?: ""
        tvDelete.singleClickListener {
            // The position is read when the click happens, not at bind time, so it follows later
            // inserts or removals. It can be NO_POSITION (-1) once the holder is unbound.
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
        // These three buttons start hidden so each branch only reveals what applies.
        tvEdit.gone()
        tvDelete.gone()
        tvClose.gone()
        when (item.status) {
            CrowdfundInfoStatus.DRAFT.code -> {
                tvEdit.visible()
                // Only the draft's author is offered delete.
                if (item.userInfo?.userId == SpManager.userId()) {
                    tvDelete.visible()
                }
                tvApply.gone()
                tvApply2.gone()
                tvClose.gone()
            }

            CrowdfundInfoStatus.UNDERWAY.code -> {
                tvEdit.gone()
                tvDelete.gone()
                tvApply.gone()
                tvApply2.gone()
                if (item.userInfo?.userId == SpManager.userId()) {
                    tvClose.visible()
                }
            }

            CrowdfundInfoStatus.START_UP.code -> {
                tvEdit.gone()
                tvDelete.gone()
                tvClose.gone()

                // After rewards finish, only the first-phase button shows. When the first
                // withdrawal has finished, that single button shows the second-phase view label
                // but still reports APPLY1. Both buttons show only in the second-withdrawal
                // states.
                if (item.poolStatus == CrowdfundApply.REWARD_FINISH.code) {
                    tvApply.visible()
                    tvApply2.gone()
                } else if (item.poolStatus == CrowdfundApply.WITHDRAW_FIRST_PROCESS.code) {
                    tvApply.visible()
                    tvApply2.gone()
                    tvApply.text = "查看一期申请"
                } else if (item.poolStatus == CrowdfundApply.WITHDRAW_FIRST_FINISH.code) {
                    tvApply.visible()
                    tvApply2.gone()
                    tvApply.text = "查看二期申请"
                } else if (item.poolStatus == CrowdfundApply.WITHDRAW_SECOND_PROCESS.code //二期
                    || item.poolStatus == CrowdfundApply.WITHDRAW_SECOND_FINISH.code
                ) {
                    tvApply.visible()
                    tvApply2.visible()
                    tvApply.text = "查看一期申请"
                    tvApply2.text = "查看二期申请"
                } else { //其他状态不显示
                    tvApply.gone()
                    tvApply2.gone()
                }

                // A failed withdraw application overrides both labels after the pool-status
                // choice, even on hidden buttons.
                if (item.applyStatus == CrowdfundingFeedBean.WithdrawApplyEnum.FAILURE.code) {
                    tvApply.text = "申请资金失败"
                    tvApply2.text = "申请资金失败"
                }
            }

            CrowdfundInfoStatus.FAILURE.code, CrowdfundInfoStatus.GIVE_UP.code, CrowdfundInfoStatus.FINISH.code -> {
                tvEdit.gone()
                if (item.userInfo?.userId == SpManager.userId()) {
                    tvDelete.visible()
                }
                tvClose.gone()
                tvApply.gone()
                tvApply2.gone()
            }

            else -> {
                tvEdit.gone()
                tvDelete.gone()
                tvClose.gone()
                tvApply.gone()
                tvApply2.gone()
            }
        }
        // This compares the list owner, not the item author, so another user's list hides the
        // operate area even where the per-item checks revealed buttons.
        val opsVisibility: Boolean = userId == SpManager.userId()
        holder.setVisible(R.id.ll_operate_buttons, opsVisibility)
    }

    //将文本前 length 个字符设为粗体
    private fun increaseText(string: String, length: Int): SpannableString {
        // setSpan throws if length exceeds the string length. The only caller passes 5 with a
        // longer string.
        val spannableString = SpannableString(string)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * These are the click kinds passed to callBack. APPLY1 and APPLY2 cover both applying and
     * viewing, matching the relabelled buttons.
     */
    enum class CrowdfundOnClickType(val code: Int, val des: String) {
        DELETE(0, "删除"),
        EDIT(1, "编辑"),
        CLOSE(2, "关闭"),
        APPLY1(3, "第一期资金申请/查看"),
        APPLY2(4, "第二期资金申请/查看")
    }
}
