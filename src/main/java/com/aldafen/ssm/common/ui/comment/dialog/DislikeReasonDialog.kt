/*
 * Shows a full-width dialog at the bottom of the screen where the user picks one of three dislike
 * reasons and may type an optional note. On confirm, it passes the chosen reason and the trimmed
 * note to the constructor callback. The current choice lives in the dialog's reason field. The
 * inner adapter reads that field while binding to decide which row is highlighted. A row tap
 * updates the field and refreshes only the old and new rows.
 */
package com.aldafen.ssm.common.ui.comment.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.UniversalItemDecoration
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.databinding.CommonDialogDislikeReasonBinding
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx

class DislikeReasonDialog(context: Context, val callback: (DislikeReason, String) -> Unit) : BaseDialog(context) {
    private lateinit var binding: CommonDialogDislikeReasonBinding

    /**
     * Adapter position of the highlighted row, or -1 before initView runs; used to clear the
     * previous row when another is picked.
     */
    private var lastPos = -1
    private var reason: DislikeReason? = null
    private var mAdapter: ReasonAdapter? = null

    override fun create(savedInstanceState: Bundle?) {
        binding = CommonDialogDislikeReasonBinding.inflate(layoutInflater).apply {
            setContentView(root)

            setCanceledOnTouchOutside(true)
            setCancelable(true)

            mWidthScale = 1f
            mDimAmount = 0.5f
            gravity = Gravity.BOTTOM
        }
    }

    override fun initView() {
        binding.ivClose.setOnSingleClickListener {
            dismiss()
        }

        // Shows the counter as "len/100" and tints only the digits of len, so 12 characters gives
        // "12/100" coloured from 0 to 2. Clearing the text dims the confirm button again even
        // while a reason is selected. The alpha is only visual; the confirm click checks reason
        // alone.
        binding.edtReason.doAfterTextChanged {
            val len = binding.edtReason.text?.length ?: 0
            val str = "$len/100"
            val span = SpannableString(str)
            val color = ThemeKtx.getThemeColor(context, R.attr.skin_text_common_edit)
            span.setSpan(ForegroundColorSpan(color), 0, len.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvLength.text = span
            binding.mySelectConfirm.alpha = if (len > 0) 1f else 0.33f
        }
        binding.mySelectConfirm.alpha = 0.33f

        // Receives taps only for rows that are not already selected. The old row is refreshed only
        // if its index is still within the data and differs from the new one. Both refreshes carry
        // a payload, so only the selected state is rebound.
        mAdapter = ReasonAdapter { reason, position ->
            this.reason = reason
            if (lastPos > -1 && lastPos < (mAdapter?.data?.size ?: 0) && lastPos != position) {
                mAdapter?.notifyItemChanged(lastPos, "update")
            }
            mAdapter?.notifyItemChanged(position, "update")
            lastPos = position
            binding.mySelectConfirm.isSelected = true
            binding.mySelectConfirm.alpha = 1f
        }
        // Dismisses first, then reports; nothing is reported while reason is null.
        binding.mySelectConfirm.setOnSingleClickListener {
            dismiss()
            reason?.let {
                callback(it, binding.edtReason.text.toString().trim())
            }
        }

        binding.rvList.adapter = mAdapter

        val list = mutableListOf<DislikeReason>().apply {
            add(DislikeReason("不喜欢此类型", true, 0))
            add(DislikeReason("内容质量较差", false, 1))
            add(DislikeReason("不喜欢此博主", false, -1))
        }

        // The first entry starts selected, so confirming without any tap reports type 0.
        reason = list.first()
        lastPos = 0

        mAdapter?.setNewInstance(list)

        // The guard stops the spacing from stacking if initView runs again. Each row gets 5dp
        // above and below, so neighbours sit 10dp apart.
        if (binding.rvList.itemDecorationCount == 0) {
            binding.rvList.addItemDecoration(object : UniversalItemDecoration() {
                override fun getItemOffsets(position: Int): Decoration? {
                    return ColorDecoration().apply {
                        top = 5.dp
                        bottom = 5.dp
                    }
                }
            })
        }

    }

    /**
     * Rows are highlighted by matching their type against the outer dialog's reason, not by the
     * item's selected flag.
     */
    inner class ReasonAdapter(val callback: (DislikeReason, Int) -> Unit) : BaseQuickAdapter<DislikeReason, BaseViewHolder>(R.layout.common_item_report) {

        override fun convert(holder: BaseViewHolder, item: DislikeReason) {
            holder.getView<AppCompatTextView>(R.id.item_tv).run {
                text = item.desc
                isSelected = item.type == reason?.type
                setOnClickListener {
                    if (item.type == reason?.type) return@setOnClickListener
                    callback(item, holder.bindingAdapterPosition)
                }
            }
        }

        /**
         * A non-null first payload only toggles the highlight and keeps the text and click
         * listener already bound. An empty payload list falls back to a full bind.
         */
        override fun convert(holder: BaseViewHolder, item: DislikeReason, payloads: List<Any>) {
            val p = payloads.getOrNull(0)
            if (p != null) {
                val tv = holder.getView<AppCompatTextView>(R.id.item_tv)
                tv.isSelected = item.type == reason?.type
            } else {
                super.convert(holder, item, payloads)
            }
        }
    }

    data class DislikeReason(val desc: String, var selected: Boolean, val type: Int)

}
