/*
 * Shows the user's works in a paged list with pull-to-refresh, confirmed deletion and a search
 * filter. initView sets up the adapter and the delete dialog, then calls initRefresh. initRefresh
 * makes a refresh reload from page 1 through initData and makes load-more request the next page.
 * initObserve turns each result from the view model into a full replacement on page 1 or an append
 * on later pages, and it stops the refresh and load animations. A new filter is applied at once
 * when the fragment is current; otherwise it waits until onCurrent.
 */
package com.aldafen.ssm.module.share.main.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.aldafen.ssm.base.ktx.color
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.databinding.CommonDialogConfirmBinding
import com.aldafen.ssm.common.databinding.CommonListEmptyNewBinding
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.MyDemandFragmentBinding
import com.aldafen.ssm.module.share.main.my.adapter.MyDemandAdapter
import com.aldafen.ssm.module.share.main.my.adapter.MyWorkAdapter
import com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyWorkFragment : Hilt_MyWorkFragment<MyDemandFragmentBinding, MyShareViewModel>() {

    lateinit var emptyLayout: View
    override val mViewModel: MyShareViewModel by viewModels()
    val adapter = MyWorkAdapter(arrayListOf())

    /**
     * The filter sent with every request. It changes only in onCurrent or setSearchContent.
     */
    private var searchContent: String? = null
    /**
     * The latest filter from setSearchContent, which may not be applied yet. onCurrent compares it
     * with searchContent to decide whether to reload.
     */
    private var readySearchContent: String? = null

    companion object {
        fun newInstance(type: Int): MyWorkFragment {
            val fragment = MyWorkFragment()
            val bundle = Bundle()
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createVB() = MyDemandFragmentBinding.inflate(layoutInflater)

    private lateinit var mMyDemandBinding : MyDemandFragmentBinding
    override fun MyDemandFragmentBinding.initView() {
        mMyDemandBinding = mBinding!!
        mMyDemandBinding.recycler.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mMyDemandBinding.recycler.adapter = adapter

        val emptyBinding = CommonListEmptyNewBinding.inflate(layoutInflater)
        emptyBinding.tvDataEmpty.text = "暂无创意"
        emptyLayout = emptyBinding.root
        // Only DELETE actions are handled and all others are ignored. i is the adapter position of
        // the row that is removed after the delete.
        adapter.callBack = setCallBack@{ i, item, type ->
            when (type) {
                MyDemandAdapter.DemandType.DELETE -> {
                    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.common_dialog_confirm) {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            dialog.setMaskColor(color(R.color.color_4D000000))
                            val binding = CommonDialogConfirmBinding.bind(v)
                            binding.tvAgree.singleClickListener {
                                dialog.dismiss()
                                // A null id is sent as an empty string. The row is removed only
                                // when the view model invokes this callback.
                                mViewModel.deleteShareInfoWork(item.shareInfoWorkId?:""){
                                    adapter.notifyItemRemoved(i)
                                    adapter.data.removeAt(i)
                                    // When the last row is deleted, the empty layout with its
                                    // label is shown.
                                    if (adapter.data.size == 0) {
                                        adapter.setEmptyView(emptyLayout)
                                    }
                                }
                            }
                            binding.tvDisagree.singleClickListener {
                                dialog.dismiss()
                            }
                            binding.tvTitle.text = "确定要删除吗"
                        }
                    })
                }

                else -> {}
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
        }
        initRefresh()
    }

    private fun initData(){
        mBinding?.myWorkRefreshLayout?.resetNoMoreData()
        // Setting pageNum to 1 makes the observer replace the list instead of appending to it.
        mViewModel.pageNum = 1
        mViewModel.getWorksByUserId(searchContent)
    }

    override fun initObserve() {
        // On error both animations are stopped so the layout does not stay in a loading state.
        mViewModel.myShareError.observe(this){
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
        }
        mViewModel.myShareWorkLiveData.observe(this){list ->
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
                // Page 1 replaces the data and scrolls to the top. For example, with a pageSize of
                // 10 and 7 items back, there is no further page, so load-more is marked finished.
                // An empty first page turns off load-more and shows the empty view.
                if (mViewModel.pageNum == 1) {
                    mBinding?.recycler?.smoothScrollToPosition(0)
                    if (!list.isNullOrEmpty()) {
                        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
                        adapter.setList(list)
                        if(list.size < mViewModel.pageSize){
                            mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        adapter.setList(arrayListOf())
                        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                        adapter.setEmptyView(emptyLayout)
                    }
                } else {
                    // Later pages are appended, and an empty later page adds nothing.
                    if (!list.isNullOrEmpty()) {
                        adapter.addData(list)
                    }
                }
                // A short or empty page marks the end, but only when the list has rows. For
                // example, page 3 returning 4 of 10 items shows the no-more-data state.
                if (list?.size?:0 < mViewModel.pageSize || list.isNullOrEmpty()) {
                    if (adapter.data.size>0){
                        mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
        }
    }

    private fun initRefresh() {
        // Nested scroll dispatch is enabled only when the from_type argument is 3.
        val isvideo = arguments?.getInt("from_type") == 3
        mBinding?.myWorkRefreshLayout?.setEnableDispatchNestedEvent(isvideo)
        mBinding?.myWorkRefreshLayout?.setOnRefreshListener {
            initData()
        }
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        mBinding?.myWorkRefreshLayout?.setOnLoadMoreListener {
            // pageNum is raised before the request, so the observer sees a value above 1 and
            // appends.
            mViewModel.pageNum += 1
            mViewModel.getWorksByUserId(searchContent)
        }
    }

    override fun onCurrent() {
        super.onCurrent()
        // If data is already loaded, the list reloads only when the pending filter differs, and
        // the rows are cleared first. If there is no data yet, the list always loads.
        if (mViewModel.myShareWorkLiveData.value != null && !mViewModel.myShareWorkLiveData.value.isNullOrEmpty())
        {
            if (readySearchContent != searchContent){
                adapter.setList(arrayListOf())
                searchContent = readySearchContent
                initData()
            }
        }else{
            searchContent = readySearchContent
            initData()
        }
    }

    fun setSearchContent(content: String?) {
        readySearchContent = content
        // When the fragment is not current, the filter stays in readySearchContent until onCurrent
        // applies it.
        if (isCurrent())
        {
            searchContent = content
            initData()
        }
    }
}
