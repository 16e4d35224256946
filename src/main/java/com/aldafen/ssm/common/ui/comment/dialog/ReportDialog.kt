/*
 * Shows a bottom dialog that lists report reasons from the view model and submits the one the user
 * picks. The adapter's click callback stores the picked reason in desk. lastPos is then used to
 * redraw the old and new rows with a payload, so only their selected state changes. The confirm
 * button looks active only while desk is non-empty. With an empty reportId it just shows the
 * success toast and closes; otherwise it sends the reason through reportTypes and closes when that
 * call calls back.
 */
package com.aldafen.ssm.common.ui.comment.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.UniversalItemDecoration
import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.R
import com.aldafen.ssm.common.bean.ReportResponse
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.databinding.CommonDialogReportBinding
import com.aldafen.ssm.common.ui.BaseDialog
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.viewmodel.CommonViewModel

/**
 * 举报
 */
class ReportDialog(
    context: Context,
    private val reportId: String = "",
    val reportType: Int = 1,
    private val viewModel: CommonViewModel? = null,
    val callback: (Int, Int) -> Unit
) : BaseDialog(context) {
    private lateinit var binding: CommonDialogReportBinding

    //自定义适配器
    private var mAdapter: ReportAdapter? = null
    /**
     * Text of the chosen reason. Rows compare their desc to it to decide selection, so rows with
     * equal text are selected together.
     */
    private var desk: String? = null
    /**
     * Position of the last clicked row; -1 until the first click.
     */
    private var lastPos = -1

    override fun create(savedInstanceState: Bundle?) {
        binding = CommonDialogReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Full width, half dim, pinned to the bottom of the screen.
        mWidthScale = 1f
        mDimAmount = 0.5f
        gravity = Gravity.BOTTOM
    }

    override fun initView() {
        binding.ivClose.setOnSingleClickListener { dismiss() }
        binding.mySelectConfirm.alpha = 0.33f
        mAdapter = ReportAdapter { msg, position ->
            desk = msg
            // Redraw the old row only if it is in range and differs from the clicked row; a second
            // click on the same row is redrawn by the next line alone.
            lastPos.takeIf { it > -1 && it < (mAdapter?.data?.size ?: 0) && lastPos != position }?.let {
                mAdapter?.notifyItemChanged(it, "update")
            }
            mAdapter?.notifyItemChanged(position, "update")
            lastPos = position
            // Clicking the selected row again sends "", so the button goes back to unselected at
            // 0.33 alpha.
            desk.takeIf { !it.isNullOrEmpty() }?.let {
                binding.mySelectConfirm.isSelected = true
                binding.mySelectConfirm.alpha = 1f
            } ?: run {
                binding.mySelectConfirm.isSelected = false
                binding.mySelectConfirm.alpha = 0.33f
            }
        }
        binding.mySelectConfirm.setOnSingleClickListener {
            // An empty reportId skips the request and reports success at once.
            reportId.takeIf { ids->
                ids.isEmpty()
            }?.run {
                toastBlack("举报成功，平台已受理")
                dismiss()
                return@setOnSingleClickListener
            }
            // With no reason chosen (desk null, or "" after deselecting) the click does nothing.
            desk?.takeIf { it.isNotEmpty() }?.run {
                viewModel?.reportTypes(this, reportId, reportType) {
                    // Comment reports use the black toast; all other types use the plain toast.
                    if (reportType == ReportTypeEnum.COMMENT.type) {
                        toastBlack("举报成功，平台已受理")
                    } else {
                        toast("举报成功，平台已受理")
                    }
                    dismiss()
                }
            }
        }
        binding.rvList.adapter = mAdapter
        // Each reason is wrapped as unselected; the rows read selection from desk, not from this
        // flag.
        viewModel?.getReportType { itList ->
            val list = ArrayList<ReportResponse>()
            itList.forEach {
                list.add(ReportResponse(it, false))
            }
            mAdapter?.setNewInstance(list)
        }

        // Adds the 5dp top and bottom spacing once, even if initView runs again.
        if (binding.rvList.itemDecorationCount == 0) {
            binding.rvList.addItemDecoration(object : UniversalItemDecoration() {
                override fun getItemOffsets(position: Int): Decoration {
                    return ColorDecoration().apply {
                        top = getDp(5)
                        bottom = getDp(5)
                    }
                }
            })
        }
    }

    inner class ReportAdapter(val callback: (String, Int) -> Unit) :
        BaseQuickAdapter<ReportResponse, BaseViewHolder>(R.layout.common_item_report) {
        override fun convert(holder: BaseViewHolder, item: ReportResponse) {
            holder.getView<AppCompatTextView>(R.id.item_tv).run {
                text = item.desc
                isSelected = item.desc == desk
                setOnClickListener {
                    // Clicking the selected item again clears the selection
                    callback(if (item.desc == desk) "" else item.desc, holder.bindingAdapterPosition)
                }
            }

        }

        override fun convert(
            holder: BaseViewHolder,
            item: ReportResponse,
            payloads: List<Any>
        ) {
            // Any non-null first payload only refreshes isSelected and keeps the click listener
            // set by the full bind.
            val payload = payloads.getOrNull(0)
            if (payload != null)
                holder.getView<AppCompatTextView>(R.id.item_tv).isSelected = item.desc == desk
            else super.convert(holder, item, payloads)
        }

        private fun selectPos(position: Int) {

        }
    }
}
