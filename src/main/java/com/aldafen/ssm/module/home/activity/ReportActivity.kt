/*
 * Lets the user report a target by choosing one or more reasons from a list that HomeViewModel
 * loads. The target id and report type come from the intent. The adapter's callback keeps the
 * confirm button's selected state and opacity in step with whether any reason is selected.
 * Confirming joins the selected descriptions into one string and passes it, the id and the type to
 * reportTypes, whose callback shows a success toast and closes the screen.
 */
package com.aldafen.ssm.module.home.activity

import androidx.activity.viewModels

import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.setOnSingleClickListener
import com.aldafen.ssm.base.utils.UniversalItemDecoration
import com.aldafen.ssm.common.bean.ReportResponse
import com.aldafen.ssm.common.constant.ReportTypeEnum
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.adapter.ReportAdapter
import com.aldafen.ssm.module.home.databinding.HomeActivityReportBinding
import com.aldafen.ssm.module.home.vm.HomeViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity<HomeActivityReportBinding, HomeViewModel>() {
    private var mAdapter: ReportAdapter? = null
    override val mViewModel: HomeViewModel by viewModels()
    private var reportId = ""
    var reportType = 1
    override fun createVB() = HomeActivityReportBinding.inflate(layoutInflater)
    override fun HomeActivityReportBinding.initView() {
        // Missing extras default to an empty id and report type 1.
        reportId = intent.getStringExtra("JUMP_TO_POST_ID") ?: ""
        reportType = intent.getIntExtra("report_type", 1)
        mBinding.titlebar.leftView.setOnSingleClickListener { finish() }
        mBinding.mySelectConfirm.alpha = .33f
        // Selection callback: with no item selected, the confirm button is unselected and dimmed
        // to 33% alpha; otherwise it is selected and fully opaque.
        mAdapter = ReportAdapter {
            mAdapter?.data?.filter { it.selected }.run {
                if (this.isNullOrEmpty()) {
                    mBinding.mySelectConfirm.isSelected = false
                    mBinding.mySelectConfirm.alpha = .33f
                } else {
                    mBinding.mySelectConfirm.isSelected = this.size > 0
                    mBinding.mySelectConfirm.alpha = 1f
                }
            }
        }
        mBinding.mySelectConfirm.setOnSingleClickListener {
            val mlist = mAdapter?.data?.filter { it.selected }
            // Tapping confirm with nothing selected does nothing.
            if (mlist.isNullOrEmpty()) return@setOnSingleClickListener
            val reportTypeList = StringBuffer()
            // Descriptions are joined with a trailing comma, so spam and abuse give "spam,abuse,".
            mlist?.forEach { re ->
                reportTypeList.append(re.desc + ",")
            }
            // Without a target id, nothing is sent; the success toast is shown directly
            if (reportId.isEmpty()) {
                toastBlack("举报成功，平台已受理")
                finish()
                return@setOnSingleClickListener
            }
            mViewModel.reportTypes(
                reportTypeList.toString(), reportId, reportType = reportType
            ) {
                // Comment reports use toastBlack, and every other type uses the base toast helper,
                // with the same text.
                if (reportType == ReportTypeEnum.COMMENT.type) {
                    toastBlack("举报成功，平台已受理")
                } else {
                    com.aldafen.ssm.base.utils.toast("举报成功，平台已受理")
                }
                finish()
            }
        }
        mBinding.rvList.adapter = mAdapter
        // Each loaded type is wrapped as an unselected ReportResponse, and the list replaces the
        // adapter's data.
        mViewModel.getReportType {
            val mlist = mutableListOf<ReportResponse>()
            it.forEach { report ->
                mlist.add(ReportResponse(report, false))
            }
            mAdapter?.setNewInstance(mlist)
        }

        // The count check keeps a repeated initView from stacking a second 8dp-inset decoration.
        if (mBinding.rvList.itemDecorationCount == 0) {
            mBinding.rvList.addItemDecoration(object : UniversalItemDecoration() {
                override fun getItemOffsets(position: Int): Decoration {
                    return ColorDecoration().apply {
                        top = 8.dp
                        right = 8.dp
                        left = 8.dp
                        bottom = 8.dp
                    }
                }
            })
        }
    }


}
