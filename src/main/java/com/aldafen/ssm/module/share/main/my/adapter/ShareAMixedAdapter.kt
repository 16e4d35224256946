/*
 * Binds each ShareAMixedUIModel into a list row, styling it as a requirement when type is 0 and as
 * a creative otherwise. Creatives of type 1 also show their source title, and tapping that area
 * opens the source through RouterHelper. When isShowOperate is set, each row shows action buttons
 * chosen by the item's status and then its audit status. Button taps go through callBack with the
 * row position, the item and a DemandType, so the owner must assign callBack to handle them.
 */
package com.aldafen.ssm.module.share.main.my.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import android.text.SpannableString
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.ShareItemUserHomeShareAMixedBinding
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoAuditStatus
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoStatus
import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedUIModel

/**
 * isShowOperate is fixed for the adapter's lifetime; when false, every row hides its whole button
 * bar.
 */
class ShareAMixedAdapter(data: MutableList<ShareAMixedUIModel>, val isShowOperate: Boolean = false) :
    BaseQuickAdapter<ShareAMixedUIModel, BaseViewHolder>(
        R.layout.share_item_user_home_share_a_mixed, data
    ) {

    override fun convert(holder: BaseViewHolder, item: ShareAMixedUIModel) {
        // The binding is rebuilt from the recycled itemView on every bind, so every view property
        // set below must be set again for each item.
        val binding = ShareItemUserHomeShareAMixedBinding.bind(holder.itemView)

        val context = binding.root.context
        // Only type 0 gets the requirement tint; any other type value, not just 1, gets the
        // creative tint.
        if (item.type == 0) {
            binding.root.backgroundTintList = ColorStateList.valueOf(
                ThemeKtx.getThemeColor(
                    context,
                    R.attr.skin_bg_profile_requirement,
                )
            )
        } else {
            binding.root.backgroundTintList = ColorStateList.valueOf(
                ThemeKtx.getThemeColor(
                    context,
                    R.attr.skin_bg_profile_creative,
                )
            )
        }

        // The divider and source-title block show for every non-zero type.
        if (item.type == 0) {
            binding.lineView.gone()
            binding.zbjLayout.gone()
        } else {
            binding.lineView.visible()
            binding.zbjLayout.visible()
        }

        val prefix = if (item.type == 0) "诉求: " else "创意: "
        // until = 3 bolds the first three characters of the four-character prefix, for example
        // "诉求:", leaving the space and title plain. The prefix always makes the string long enough
        // for the span.
        binding.tvTitle.text = increaseText("${prefix}${item.title}", until = 3)
        binding.tvStatus.text = item.statusDesc ?: ""
        binding.tvTime.text = item.time ?: ""

        // CenterCrop runs before RoundedCorners, so the 8dp corners are cut from the
        // already-cropped image.
        Glide.with(context)
            .load(item.imageUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(8.getDp())))
            .into(binding.ivImage)

        // A null like count is shown as "0".
        binding.tvLikes.text = item.likes?.toString() ?: "0"

        if (item.type == 1) {
            // A null or empty source title hides tvZbj and shows the deleted-source message in
            // place of the quoted title.
            binding.tvZbjText.text = if (item.sourceTitle.isNullOrEmpty()) {
                binding.tvZbj.gone()
                "创意的需求已被删除"
            } else {
                binding.tvZbj.visible()
                increaseText2("创意来源于：“${item.sourceTitle}”", since = 5) //需求名称，统一取A的内容
            }
            // Taps only navigate when a source title exists, and they pass sourceId, not the
            // title.
            binding.zbjLayout.singleClickListener {
                if (!item.sourceTitle.isNullOrEmpty()) {
                    RouterHelper.toShareA(item.sourceId)
                }
            }
        }

        // Listeners are replaced on every bind. The position is read when the click happens, so it
        // reflects moves made after binding.
        if (isShowOperate) {
            binding.tvDelete.singleClickListener {
                callBack?.invoke(holder.absoluteAdapterPosition, item, MyDemandAdapter.DemandType.DELETE)
            }

            binding.tvApply.singleClickListener {
                callBack?.invoke(holder.absoluteAdapterPosition, item, MyDemandAdapter.DemandType.APPLY)
            }

            binding.tvClose.singleClickListener {
                callBack?.invoke(holder.absoluteAdapterPosition, item, MyDemandAdapter.DemandType.CLOSE)
            }

            binding.tvInvoice.singleClickListener {
                callBack?.invoke(holder.absoluteAdapterPosition, item, MyDemandAdapter.DemandType.INVOICE)
            }

            binding.tvEdit.setOnClickListener {//修改
                callBack?.invoke(holder.absoluteAdapterPosition, item, MyDemandAdapter.DemandType.EDIT)
            }


            // All buttons are hidden first because a recycled row keeps the previous item's
            // visibility; the branches below only turn buttons back on.
            binding.tvInvoice.gone()
            binding.tvApply.gone()
            binding.tvEdit.gone()
            binding.tvDelete.gone()
            binding.tvClose.gone()


            // Creatives get only Delete, whatever their status.
            if (item.type == 1) {//创意
                //删除；
                binding.tvDelete.visible()
            } else {
                // For example, WAIT_PAY shows Delete and Apply, while PUBLISED and SELECTING show
                // only Close.
                when (item.status) {
                    ShareInfoStatus.DRAFT.code -> {
                        binding.tvDelete.visible()
                        binding.tvEdit.visible()//修改
                    }

                    ShareInfoStatus.WAIT_PAY.code -> {
                        binding.tvDelete.visible()
                        binding.tvApply.visible()//申请发布
                    }

                    ShareInfoStatus.PUBLISED.code -> {
                        binding.tvClose.visible()//关闭
                    }

                    ShareInfoStatus.SELECTING.code -> {
                        binding.tvClose.visible()//关闭
                    }

                    ShareInfoStatus.FINISHED.code -> {// 删除；
                        binding.tvDelete.visible()
                        // A null flag also shows Invoice; only exactly 1 hides it.
                        if (item.shareInfoIsPublicBenefit != 1) {
                            binding.tvInvoice.visible()
                        }
                    }

                    else -> {
                        binding.tvDelete.visible()
                    }
                }

                // This runs after the status check and overrides it. For example, a WAIT_PAY item
                // with AUDIT_DENY ends with only Delete, while a DRAFT item keeps Edit.
                when (item.shareInfoAuditStatus) {
                    ShareInfoAuditStatus.AUDIT_DENY.code, ShareInfoAuditStatus.AUDIT_DOUBT.code -> {
                        binding.tvInvoice.gone()
                        binding.tvApply.gone()
                        binding.tvDelete.visible()
                        binding.tvClose.gone()
                    }
                }
            }
        } else {
            //不显示
            binding.llOperateButtons.gone()
        }
    }

    /**
     * Bolds characters 0 up to, but not including, until; setSpan throws if until exceeds the
     * string length.
     */
    private fun increaseText(string: String, until: Int): SpannableString {
        val spannableString = SpannableString(string)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, until, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun increaseText2(string: String, since: Int): SpannableString {
        return SpannableString(string)
    }

    /**
     * While this is null, taps on the action buttons do nothing.
     */
    var callBack: ((position: Int, item: ShareAMixedUIModel, type: MyDemandAdapter.DemandType) -> Unit)? = null
}
