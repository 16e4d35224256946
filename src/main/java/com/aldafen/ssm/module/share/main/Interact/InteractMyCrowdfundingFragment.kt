/*
 * Shows a paged list of the user's liked or collected items for one target type, chosen by the
 * "view_type" argument, and opens an item when it is tapped. initView sets up the recycler,
 * adapter, empty view and refresh callbacks, and initData starts a load from page 1. Results
 * arrive through interactLiveData. Its observer uses the view model's shared pageNum to decide
 * whether to replace the list (page 1) or append to it (later pages).
 */
package com.aldafen.ssm.module.share.main.Interact

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.InteractMyFragmentBinding
import com.aldafen.ssm.module.share.main.Interact.adapter.InteractMyCrowdfundingAdapter
import com.aldafen.ssm.module.share.main.Interact.vm.InteractViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 互动-我的众筹（点赞/收藏）列表
 */
@AndroidEntryPoint
class InteractMyCrowdfundingFragment :
    Hilt_InteractMyCrowdfundingFragment<InteractMyFragmentBinding, InteractViewModel>() {
    private lateinit var mMyDemandBinding: InteractMyFragmentBinding
    private lateinit var emptyLayout: View
    private var type: String? = null
    override val mViewModel: InteractViewModel by viewModels()

    /**
     * The adapter starts empty and is created with the fragment. The same instance is reused
     * across every refresh and load-more.
     */
    private var adapter: InteractMyCrowdfundingAdapter =
        InteractMyCrowdfundingAdapter(arrayListOf())

    override fun createVB(): InteractMyFragmentBinding {
        return InteractMyFragmentBinding.inflate(layoutInflater)
    }

    override fun InteractMyFragmentBinding.initView() {
        // This assumes mBinding is already set when initView runs; the !! throws if it is null.
        mMyDemandBinding = mBinding!!
        mMyDemandBinding.recycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = androidx.recyclerview.widget.RecyclerView.VERTICAL
        }
        mMyDemandBinding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val dataBean = adapter.data[position]
            RouterHelper.toShareB(dataBean.targetId)
        }
        // attachToRoot is false, so the layout is only inflated here and is later handed to the
        // adapter as its empty view.
        emptyLayout = layoutInflater.inflate(
            R.layout.item_share_empty_layout,
            mBinding?.recycler,
            false
        )
        // "1" 表示点赞列表，其余为收藏列表
        type = arguments?.getString("view_type")

        initRefresh()
    }

    /**
     * This resets pageNum to 1, which makes the observer replace rather than append. It also
     * re-enables load-more, which an empty first page turns off.
     */
    private fun initData(){
        mBinding?.myWorkRefreshLayout?.resetNoMoreData()
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        mViewModel.pageNum = 1
        mViewModel.getMyBehaviorInfoList(
            ShareTargetType.SHARE_B_APPEAL.code,
            if(type == "1") ShareTodoType.LIKE.code else ShareTodoType.COLLECT.code
        )
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.interactLiveData.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
            if (mViewModel.pageNum == 1) {
                mBinding?.recycler?.smoothScrollToPosition(0)
                if (!it.isNullOrEmpty()) {
                    adapter.setList(it)
                } else {
                    adapter.setList(arrayListOf())
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                    adapter.setEmptyView(emptyLayout)
                }
            } else {
                if (!it.isNullOrEmpty()) {
                    adapter.addData(it)
                }
            }
            // A short page marks the end, for example 7 items with pageSize 10. The no-more-data
            // footer appears only when the list has items, because an empty list shows the empty
            // view instead.
            if (it?.size?:0 < mViewModel.pageSize || it.isNullOrEmpty()) {
                if (adapter.data.size > 0) {
                    mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                }

            }
        }
    }

    private fun initRefresh() {
        mBinding?.myWorkRefreshLayout?.setOnRefreshListener {
            initData()

        }
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        mBinding?.myWorkRefreshLayout?.setOnLoadMoreListener {
            // pageNum is raised before the request so the observer sees a value above 1 and
            // appends the results.
            mViewModel.pageNum++
            mViewModel.getMyBehaviorInfoList(
                ShareTargetType.SHARE_B_APPEAL.code,
                if(type == "1") ShareTodoType.LIKE.code else ShareTodoType.COLLECT.code)
        }
    }

    /**
     * Each call reloads the list from page 1 through initData.
     */
    override fun onCurrent() {
        super.onCurrent()
        Log.e("tag","InteractMyCrowdfundingFragment==onCurrent")
        initData()
    }
}
