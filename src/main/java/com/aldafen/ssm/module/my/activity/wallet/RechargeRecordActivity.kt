/*
 * Shows a paged list of recharge records, fetched through MyViewModel.rechargeDetail with mMinId
 * as the paging cursor. The first load and load-more both request from mMinId, while
 * pull-to-refresh restarts from 0. Tapping a row's status area opens one of two dialogs, chosen by
 * the record's status. Applying for a refund reloads the list from 0.
 */
package com.aldafen.ssm.module.my.activity.wallet

import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.adapter.MyRechargeRecordListAdapter
import com.aldafen.ssm.module.my.databinding.MyRecordRechargeActivityBinding
import com.aldafen.ssm.module.my.di.bean.ApplyRefundRequest
import com.aldafen.ssm.module.my.di.bean.RechargeRecordInfo
import com.aldafen.ssm.module.my.dialog.RechargeRecordRefundDialog
import com.aldafen.ssm.module.my.dialog.RefundRechargeDialog
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * @className: RechargeRecordActivity
 * @description: 充值记录页面
 **/
@AndroidEntryPoint
class RechargeRecordActivity : Hilt_RechargeRecordActivity<MyRecordRechargeActivityBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()

    lateinit var adapter: MyRechargeRecordListAdapter

    override fun createVB() = MyRecordRechargeActivityBinding.inflate(layoutInflater)

    /**
     * Paging cursor holding the id of the last loaded record. A value of 0 asks for the first
     * page, so the first load starts from the top.
     */
    var mMinId: Long = 0

    override fun MyRecordRechargeActivityBinding.initView() {
        mBinding.mySettingTitleBar.leftView.setOnClickListener {
            finish()
        }
        adapter = MyRechargeRecordListAdapter()
        mBinding.rvRecord.adapter = adapter
        adapter.addChildClickViewIds(R.id.ll_recharge_status)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val dataItem = adapter.data[position] as RechargeRecordInfo
            // SUCCESS records open a dialog to apply for a refund, and REFUND_SUCCESS records open
            // a dialog showing the refund amounts. Any other status does nothing.
            if (dataItem.status == "SUCCESS") {
                RefundRechargeDialog(this@RechargeRecordActivity) { reason ->
                    mViewModel.applyRefund(ApplyRefundRequest(dataItem.id, reason)) {
                        // Once applyRefund calls back, the list reloads from the first page so it
                        // shows current data.
                        getData(0)
                    }
                }.apply {
                    show()
                    setAmount(dataItem.amount)
                }
            } else if (dataItem.status == "REFUND_SUCCESS") {
                RechargeRecordRefundDialog(this@RechargeRecordActivity).apply {
                    show()
                    setAmount(
                        dataItem.refundAmount,
                        dataItem.refundCoinDeduction,
                    )
                }
            }

        }

        mBinding.refreshLayout.setOnRefreshListener {
            getData(0)
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            getData(mMinId)
        }
    }

    override fun initRequestData() {
        getData(mMinId)
    }

    fun getData(minId: Long) {
        mViewModel.rechargeDetail(minId) {
            val rechargeDetailList = it.rechargeDetailList
            // A minId of 0 replaces the whole list, and any other value appends to it.
            if (minId == 0L) {
                if (!rechargeDetailList.isNullOrEmpty()) {
                    adapter.removeEmptyView()
                    adapter.setNewInstance(it.rechargeDetailList)
                } else {
                    // An empty first page clears the old rows and shows the empty placeholder
                    // layout instead.
                    adapter.data.clear()
                    val emptyLayout = LayoutInflater.from(this).inflate(R.layout.list_no_data_view,null,false)
                    emptyLayout.findViewById<TextView>(R.id.desc).text = "暂无数据"
                    adapter.setEmptyView(emptyLayout)
                }
                // Both indicators are stopped because a first-page load can come from a refresh or
                // from the initial request.
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            } else {
                if (!rechargeDetailList.isNullOrEmpty()) {
                    adapter.addData(it.rechargeDetailList)
                    mBinding.refreshLayout.finishLoadMore()
                } else {
                    // An empty later page marks the end of the list, and mMinId is left unchanged.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            if (!rechargeDetailList.isNullOrEmpty()) {
                // For example, if the last record's id is 120, the next load-more requests minId
                // 120.
                mMinId = rechargeDetailList.last().id.toLong()
            }
            adapter.refundSwitch = it.refundSwitch
            // Redraws every row after refundSwitch is updated, on both first and later pages.
            adapter.notifyDataSetChanged()
        }
    }
}
