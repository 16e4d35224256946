/*
 * Shows a paged list of withdrawal application records for one withdraw type, which is read from
 * the intent. initView sets up the adapter and the refresh and load-more listeners. getData reads
 * the adapter and withdrawType, so initView must have run before a response arrives. Each response
 * fills the adapter and stores the last record's id as the cursor for the next page.
 */
package com.aldafen.ssm.module.my.activity.wallet

import androidx.activity.viewModels
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.bean.IncomeExpend
import com.aldafen.ssm.common.bean.WithDrawApplyRecordRequest
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.module.my.adapter.WithDrawRecordListAdapter
import com.aldafen.ssm.module.my.databinding.MyRecordWithdrawActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WithDrawRecordActivity :
    Hilt_WithDrawRecordActivity<MyRecordWithdrawActivityBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()//拿到viewModel
    /**
     * Paging cursor holding the id of the last loaded record; 0 asks for the first page.
     */
    private var mMinId = 0L
    private lateinit var adapter: WithDrawRecordListAdapter

    /**
     * Default used when the intent has no "key_record_withdraw_type" extra.
     */
    private var withdrawType = IncomeExpend.Type.LiveIncome.withdrawType

    override fun createVB(): MyRecordWithdrawActivityBinding {
        return MyRecordWithdrawActivityBinding.inflate(layoutInflater)
    }

    override fun initRequestData() {
        getData(mMinId)
    }

    override fun MyRecordWithdrawActivityBinding.initView() {
        withdrawType = intent.getIntExtra(
            "key_record_withdraw_type",
            IncomeExpend.Type.LiveIncome.withdrawType
        )
        mBinding.mySettingTitleBar.getLeftView().setOnClickListener {
            finish()
        }
        adapter = WithDrawRecordListAdapter()
        mBinding.rvRecord.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener {
            // Refresh passes 0 instead of mMinId, so the list restarts from the first page.
            getData(0)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            getData(mMinId)
        }

    }

    private fun getData(minId: Long) {
        mViewModel.withdrawApplyDetail(
            WithDrawApplyRecordRequest(
                minId = minId,
                pageSize = 20,
                withdrawType = withdrawType
            )
        ) { list ->
            if (minId == 0L) {
                // A minId of 0 replaces the whole list, and both finish calls stop whichever
                // indicator started the request.
                adapter.setNewInstance(list)
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (list.isNullOrEmpty()) {
                    // 添加空view
                    addEmptyView()
                }
            } else {
                mBinding.refreshLayout.finishLoadMore()
                if (list.isNullOrEmpty()) {
                    // An empty later page marks the end, which stops further load-more.
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                adapter.addData(list ?: arrayListOf())
            }
            if (!list.isNullOrEmpty()) {
                // For example, a page with ids 50 down to 31 sets mMinId to 31, which the next
                // load-more sends; an empty page keeps the old cursor.
                mMinId = list.last().id.toLong()
            }
        }
    }


    private fun addEmptyView() {
        if (adapter.data.isNotEmpty()) {
            return
        }
        val emptyViewVb = CommonListEmptyBinding.inflate(layoutInflater)
        emptyViewVb.tvDataEmpty.singleClickListener {
        }
        emptyViewVb.tvDataEmpty.text = "暂无记录"
        adapter.setEmptyView(emptyViewVb.root)
    }
}
