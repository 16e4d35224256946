package com.aldafen.ssm.module.share.main.Interact

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.InteractMyFragmentBinding
import com.aldafen.ssm.module.share.main.Interact.adapter.InteractMyWorkAdapter
import com.aldafen.ssm.module.share.main.Interact.vm.InteractViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InteractMyWorkFragment : Hilt_InteractMyWorkFragment<InteractMyFragmentBinding, InteractViewModel>() {
    override val mViewModel: InteractViewModel by viewModels()
    override fun createVB(): InteractMyFragmentBinding {
        return InteractMyFragmentBinding.inflate(layoutInflater)
    }

    private lateinit var mMyDemandBinding: InteractMyFragmentBinding
    private var adapter = InteractMyWorkAdapter(mutableListOf())
    private lateinit var emptyLayout: View
    private var type: String? = null

    override fun InteractMyFragmentBinding.initView() {
        // Caches the binding, which must already be set when initView runs, so later setup uses it
        // without null checks.
        mMyDemandBinding = mBinding!!
        mMyDemandBinding.recycler.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        mMyDemandBinding.recycler.adapter = adapter
        // Passing the recycler as parent with attach set to false gives the empty view the right
        // layout params while leaving the adapter to attach it.
        emptyLayout = layoutInflater.inflate(
            R.layout.item_share_empty_layout, mBinding?.recycler, false
        )
        // Decides what initData and load-more request: "1" asks for liked works, and any other
        // value, including a missing argument, asks for collected ones.
        type = arguments?.getString("view_type")
        initRefresh()
    }

    private fun initData() {
        // A new first-page load clears any earlier no-more-data state and turns paging back on.
        mBinding?.myWorkRefreshLayout?.resetNoMoreData()
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        // Resetting to 1 before the request tells the observer to replace the list instead of
        // appending to it.
        mViewModel.pageNum = 1
        mViewModel.getMyBehaviorInfoList(
            ShareTargetType.SHARE_A_WORK.code,
            if (type == "1") {ShareTodoType.LIKE.code}else {ShareTodoType.COLLECT.code}
        )
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.interactLiveData.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
            // A first-page result replaces the list and scrolls to the top, and an empty one shows
            // the empty view with load-more turned off.
            if (mViewModel.pageNum == 1) {
                mBinding?.recycler?.smoothScrollToPosition(0)
                if (it != null && it.isNotEmpty()) {
                    adapter.setList(it)
                } else {
                    adapter.setList(mutableListOf())
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                    adapter.setEmptyView(emptyLayout)
                }
            } else {
                if (it != null && it.isNotEmpty()) {
                    adapter.addData(it)
                }
            }
            // Fewer items than a full page means the end was reached. If pageSize were 10 and 7
            // items came back, the footer shows no more data.
            if (it?.size ?: 0 < mViewModel.pageSize || it.isNullOrEmpty()) {
                // This is skipped when the list is empty, so the empty view has no no-more-data
                // footer under it.
                if (adapter.data.size > 0) {
                    mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }

        }
        // Errors only stop the refresh and load-more spinners and leave the list as it was.
        mViewModel.myShareError.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
        }
    }

    private fun initRefresh() {
        //刷新
        mBinding?.myWorkRefreshLayout?.setOnRefreshListener { initData() }
        //加载
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        mBinding?.myWorkRefreshLayout?.setOnLoadMoreListener {
            // The page number goes up before the request, so the observer's pageNum check sees a
            // later page and appends the result.
            mViewModel.pageNum++
            mViewModel.getMyBehaviorInfoList(
                ShareTargetType.SHARE_A_WORK.code,
                if (type == "1") {ShareTodoType.LIKE.code}else {ShareTodoType.COLLECT.code}
            )
        }
    }

    override fun onCurrent() {
        super.onCurrent()
        Log.e("tag", "InteractMyWorkFragment==onCurrent")
        // Each time the fragment becomes current it reloads from page 1.
        initData()
    }
}
