/*
 * Binds each InteractBean to a my_work_item row: a source line colored after its prefix, a cover
 * image, a title with a bold prefix, the creation time, the status text and a hidden delete
 * control. Tapping the source line routes to the source by sourceId, but only while a nickname is
 * present.
 */
package com.aldafen.ssm.module.share.main.Interact.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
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
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.main.Interact.bead.InteractBean
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandAdapter
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

class InteractMyWorkAdapter(items: MutableList<InteractBean>) :
    BaseQuickAdapter<InteractBean, BaseViewHolder>(R.layout.my_work_item, items) {

    var callBack: ((position: Int, data: ZBJShareInfoWorkBean, type: MyDemandAdapter.DemandType) -> Unit)? =
        null

    override fun convert(holder: BaseViewHolder, item: InteractBean) {
        val imageCover = holder.getView<AppCompatImageView>(R.id.imageCover)
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tvTitle)
        val tvStatus = holder.getView<AppCompatTextView>(R.id.tvStatus)
        val tvTime = holder.getView<AppCompatTextView>(R.id.tvTime)
        val tvDelete = holder.getView<AppCompatTextView>(R.id.tvDelete)
        val tvZbj = holder.getView<AppCompatTextView>(R.id.tvZbj)
        val tvZbjText = holder.getView<AppCompatTextView>(R.id.tvZbjText)

        // Rows are recycled, so both branches set tvZbj visibility explicitly. Otherwise a view
        // hidden for an earlier item would stay hidden. With a nickname the text is styled by
        // increaseText2; without one a plain message is shown.
        val zbjText = if (!item.sourceUserNickname.isNullOrEmpty()) {
            tvZbj.visibility = View.VISIBLE
            // The prefix before the opening quote is five characters, so start 5 colors from the
            // opening quote through the closing one, including the nickname.
            increaseText2("创意来源于“${item.sourceUserNickname}”", 5)
        } else {
            tvZbj.gone()
            "创意的需求已被删除"
        }
        tvZbjText.text = zbjText

        // The listener is set again on every bind, so the lambda captures the current item.
        // Navigation is skipped when the nickname is empty.
        tvZbj.singleClickListener {
            if (!item.sourceUserNickname.isNullOrEmpty()) {
                RouterHelper.toShareA(item.sourceId)
            }
        }

        // Cover: first image if present, otherwise the video thumbnail
        val icon = if (!item.images.isNullOrEmpty()) {
            // The images list is non-empty here, so firstOrNull returns its first entry, though
            // that entry's url may still be null.
            item.images?.firstOrNull()?.url
        } else {
            item.videoInfo?.image?.url
        }
        Glide.with(context)
            .load(icon)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(8.dp)))
            .into(imageCover)

        val titleText = "创意: ${item.title}"
        // With end 3, "创意:" (two characters plus the colon) is bold, while the space and the title
        // stay regular.
        tvTitle.text = increaseText(titleText, 3)

        // A null createTime becomes an empty string, so a recycled row does not keep the previous
        // item's time.
        tvTime.text = item.createTime ?: ""

        tvStatus.text = item.statusDesc

        // The delete control is hidden on every row.
        tvDelete.gone()
    }

    /**
     * Bolds the characters in [0, end). If end exceeds the string length, setSpan throws.
     */
    private fun increaseText(string: String, end: Int): SpannableString {
        val content = SpannableString(string)
        content.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return content
    }


    /**
     * Colors from start to the end of the string with color_876235. If start is past the string
     * length, setSpan throws.
     */
    private fun increaseText2(string: String, start: Int): SpannableString {
        val content = SpannableString(string)
        content.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.color_876235)
            ), start, string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return content
    }

}
