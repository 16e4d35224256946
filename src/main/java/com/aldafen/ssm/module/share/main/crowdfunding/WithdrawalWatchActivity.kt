/*
 * Shows one withdrawal application read-only. When the view is set up, it reads the share id and
 * stage from the intent, wires the back button and a horizontal image strip, then requests the
 * apply records from the view model. The callback fills the screen from the last record whose
 * stage matches. View-model errors only close the wait dialog.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.WaitDialog
import com.aldafen.ssm.module.share.databinding.WithdrawalWatchActivityBinding
import com.aldafen.ssm.module.share.main.crowdfunding.bean.WithdrawalType
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandEditImageAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WithdrawalWatchActivity :
    Hilt_WithdrawalWatchActivity<WithdrawalWatchActivityBinding, CrowdfundingViewModel>() {
    var shareInfoId: String? = null
    var applyStage: String? = null
    var shareInfoIsPublicBenefit: Int? = null
    override fun createVB(): WithdrawalWatchActivityBinding =
        WithdrawalWatchActivityBinding.inflate(
            layoutInflater
        )

    override val mViewModel: CrowdfundingViewModel by viewModels()


    val imageAdapter = MyDemandEditImageAdapter(arrayListOf())

    override fun WithdrawalWatchActivityBinding.initView() {
    shareInfoId = intent.getStringExtra("key")
        applyStage = intent.getStringExtra("ket_share_type")
    // Falls back to 0 when the extra is absent.
    shareInfoIsPublicBenefit = intent.getIntExtra("key_share_info_is_public_benefit", 0)
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
        mBinding.addImageRecyclerView.layoutManager =
            LinearLayoutManager(this@WithdrawalWatchActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        mBinding.addImageRecyclerView.adapter = imageAdapter
        // Runs after the adapter is attached, so the callback's setList reaches a bound list.
        initData()
    }

    /**
     * Lookup table from a record's applyStatus code to its display label.
     */
    var tabs = arrayListOf(
        WithdrawalType.CANCEL,
        WithdrawalType.FAILURE,
        WithdrawalType.PROCESS,
        WithdrawalType.SUCCESS,
    )
    private fun initData() {
        // A missing id is sent as an empty string rather than skipping the request.
        mViewModel.getApplyDetaiById(shareInfoId ?: "") {
            if (it != null) {
                val status =
                    it.findLast { it.applyStage == applyStage }
                if (status != null) {
                    val imgs = status.images
                    // Null images become an empty list, so the strip is cleared rather than left
                    // stale.
                    val list = imgs?.toMutableList() ?: arrayListOf()
                    imageAdapter.setList(list)
                    mBinding.tvContent.text = status.applyState ?: ""
                    mBinding.tvCountHint1.text = status.applyState?.length?.toString()
                        ?: "0"
                    mBinding.tvPrice.text = "申请${status.applyAmount}元"
                    // An unknown status code yields null, leaving the label without text.
                    mBinding.tvStatus.text = tabs.firstOrNull { it.code == status.applyStatus }?.des
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.ZBJPublishError.observe(this) {
            WaitDialog.dismiss()
        }
    }
}
