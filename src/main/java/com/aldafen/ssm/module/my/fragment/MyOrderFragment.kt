/*
 * Shows a paged list of the user's orders, filtered by a status taken from the fragment arguments.
 * initView sets up the adapter and the refresh layout. Pull-to-refresh resets the page to 1 and
 * load-more moves to the next page; both go through loadData, as does the first request. Its
 * callback replaces the rows on page 1 and appends them on later pages. Tapping an item opens that
 * order's post detail.
 */
package com.aldafen.ssm.module.my.fragment

import android.annotation.SuppressLint
import androidx.fragment.app.viewModels
import com.aldafen.ssm.common.bean.OrderInfo
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.ui.BaseFragment
import com.aldafen.ssm.module.my.adapter.MyOrderListAdapter
import com.aldafen.ssm.module.my.databinding.FragmentMyOrderBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * description: 订单效果作品
 */
@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class MyOrderFragment: Hilt_MyOrderFragment<FragmentMyOrderBinding, MyViewModel>(){
    override val mViewModel: MyViewModel by viewModels()
    private lateinit var adapter: MyOrderListAdapter
    /**
     * Status filter sent with every request; initView sets it from the "TYPE" argument, falling
     * back to "-1" when absent.
     */
    private var status: String = ""
    /**
     * Holds every row loaded so far, so each later page can be shown as the whole list.
     */
    private var list: ArrayList<OrderInfo> = arrayListOf()
    /**
     * Page to request next; loadData treats page 1 as a fresh load.
     */
    private var pageNum : Int = 1

    override fun createVB(): FragmentMyOrderBinding {
        return FragmentMyOrderBinding.inflate(layoutInflater)
    }

    override fun FragmentMyOrderBinding.initView() {
        status = arguments?.getString("TYPE", "-1") ?: "-1"
        adapter  = MyOrderListAdapter()
        rv.adapter = adapter

        mBinding?.homeRefreshLayout?.setOnRefreshListener {
            pageNum = 1
            loadData()
        }

        mBinding?.homeRefreshLayout?.setOnLoadMoreListener {
            pageNum++
            loadData()
            it.finishLoadMore(1000)
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            val orderInfo = adapter.data[position] as OrderInfo
            toVideoDetail(orderInfo.postId)
        }
    }

    override fun initRequestData() {
        loadData()
    }

    private fun loadData() {
        mViewModel.myOrder(pageNum, status){
            // Page 1 replaces all rows and adds the empty view when none came back; for example,
            // page 2 appends its rows after page 1's.
            if (pageNum == 1){
                mBinding?.homeRefreshLayout?.finishRefresh()
                list.clear()
                list.addAll(it.content)
                adapter.setNewInstance(it.content)
                if (it.content.isNullOrEmpty()) {
                    addEmptyView(adapter)
                }
            } else {
                list.addAll(it.content)
                adapter.setNewInstance(list)
                adapter.notifyDataSetChanged()
                mBinding?.homeRefreshLayout?.finishLoadMore()
            }
            // When the response reports no next page, the layout is marked as having no more data,
            // so load-more stops asking for pages.
            if (!it.hasNext) {
                mBinding?.homeRefreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun toVideoDetail(postId: Int) {
        RouterHelper.toVideoStylePostDetailByCommon(postId, SpManager.userId())
    }
}
