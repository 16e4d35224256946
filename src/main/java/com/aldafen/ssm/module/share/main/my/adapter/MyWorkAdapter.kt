/*
 * Binds each work row: a cover loaded with Glide (first image, otherwise video cover) with centre
 * crop and 8dp rounded corners, a title with a bold prefix, time and status text, and a source
 * line. The source line either colours the nickname and opens the source share on tap, or shows a
 * deleted notice. Deletion is not done here; the delete button reports the row through callBack.
 */
package com.aldafen.ssm.module.share.main.my.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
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
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJShareInfoWorkBean

class MyWorkAdapter(items: MutableList<ZBJShareInfoWorkBean>) :
    BaseQuickAdapter<ZBJShareInfoWorkBean, BaseViewHolder>(R.layout.my_work_item, items) {

    /**
     * Set by the owner; while it is null, delete taps do nothing. It receives the adapter
     * position, the item and the action type.
     */
    var callBack: ((Int, ZBJShareInfoWorkBean, MyDemandAdapter.DemandType) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ZBJShareInfoWorkBean) {
        val imageCover = holder.getView<AppCompatImageView>(R.id.imageCover)
        val tvTitle = holder.getView<AppCompatTextView>(R.id.tvTitle)
        val tvStatus = holder.getView<AppCompatTextView>(R.id.tvStatus)
        val tvTime = holder.getView<AppCompatTextView>(R.id.tvTime)
        val delete = holder.getView<AppCompatTextView>(R.id.tvDelete)

        val zbjLayout = holder.getView<RelativeLayout>(R.id.zbjLayout)
        val zbjTv = holder.getView<AppCompatTextView>(R.id.tvZbj)
        // Rows are recycled, so the source view hidden in the no-nickname branch must be shown
        // again before each bind.
        zbjTv.visible()

        val zbjText = holder.getView<AppCompatTextView>(R.id.tvZbjText)

        // Only the source line is highlighted; the deleted notice stays plain text
        val zbjShareA: CharSequence =
            if (item.sourceUserNickname.isNullOrEmpty().not()) {
                "创意来源于“${item.sourceUserNickname}”".increaseText2(5)
            } else {
                zbjTv.gone()
                "创意的需求已被删除"
            }
        zbjText.text = zbjShareA
        zbjLayout.singleClickListener {
            // The listener is attached on every row, so the nickname is checked again at tap time
            // and rows with no source ignore the tap.
            if (item.sourceUserNickname.isNullOrEmpty().not()) {
                RouterHelper.toShareA(item.shareInfoId)
            }
        }

        // Cover: first image if any, otherwise the video cover
        val imgList = item.images
        val videoCover = item.videoInfo
        val imgUrl = when {
            imgList.isNullOrEmpty().not() -> imgList?.firstOrNull()?.url
            videoCover != null -> videoCover.image?.url
            else -> null
        }

        Glide.with(context).load(imgUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(8.getDp())))
            .into(imageCover)

        // End 3 covers 创, 意 and the colon, so only the label is bold; the space and content stay
        // plain.
        tvTitle.text = "创意: ${item.shareInfoWorkContent}".increaseText(3)
        tvTime.text = item.createTime ?: ""
        tvStatus.text = item.shareInfoWorkStatusDesc

        delete.singleClickListener {
            // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being
            // removed when tapped.
            callBack?.invoke(holder.absoluteAdapterPosition, item, MyDemandAdapter.DemandType.DELETE)
        }
    }

    private fun String.increaseText(end: Int) = SpannableString(this).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The colour is resolved from the theme attribute on each call, so rows bound after a theme
     * change use the new colour.
     */
    private fun String.increaseText2(start: Int) = SpannableString(this).apply {
        setSpan(
            ForegroundColorSpan(
                ThemeKtx.getThemeColor(
                    context,
                    R.attr.skin_text_theme_main,
                )
            ), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
