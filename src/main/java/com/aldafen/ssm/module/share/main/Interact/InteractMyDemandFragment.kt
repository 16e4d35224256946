/*
 * Shows a paged, pull-to-refresh list of mixed share items, loaded as a history list when the
 * "view_type" argument is "history" and as a like or collect list otherwise. initView sets up the
 * RecyclerView, item clicks, the empty view and the refresh and load-more listeners, and onCurrent
 * loads the first page. Every request goes through the view model and every result comes back
 * through mixedLiveData, where pageNum decides whether the list is replaced or extended. RxBus
 * history events can also clear or search the history, starting again from page one.
 */
package com.aldafen.ssm.module.share.main.Interact

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.HistorySearchActionEvent
import com.aldafen.ssm.common.bean.ShareTargetType
import com.aldafen.ssm.common.bean.ShareTodoType
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.databinding.InteractMyFragmentBinding
import com.aldafen.ssm.module.share.main.Interact.vm.InteractViewModel
import com.aldafen.ssm.module.share.main.my.adapter.ShareAMixedAdapter
import com.aldafen.ssm.module.share.main.my.bean.ShareInfoStatus
import com.aldafen.ssm.module.share.main.zbj.bean.ShareAMixedUIModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InteractMyDemandFragment : Hilt_InteractMyDemandFragment<InteractMyFragmentBinding, InteractViewModel>() {
    /**
     * Set from the arguments in initView. "history" selects the history request, "1" selects LIKE,
     * and any other value, null included, selects COLLECT.
     */
    private var type : String? = null
    /**
     * Starts empty and is replaced by the key of each TYPE_SEARCH event. It is sent with every
     * later history request, refresh and load more included, so a search stays in effect while
     * paging.
     */
    private var searchKey: String? = ""
    private val HISTORY_TYPE_DEMAND = 1

    override val mViewModel: InteractViewModel by viewModels()

    override fun createVB(): InteractMyFragmentBinding {
        return InteractMyFragmentBinding.inflate(layoutInflater)
    }

    private lateinit var mMyDemandBinding : InteractMyFragmentBinding

    override fun InteractMyFragmentBinding.initView() {
        mMyDemandBinding = mBinding!!
        mMyDemandBinding.recycler.apply {
            layoutManager = LinearLayoutManager(this@InteractMyDemandFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@InteractMyDemandFragment.adapter
        }
        // Items of type 0 open only when their status is PUBLISED, SELECTING or FINISHED. Items of
        // type 1 open only when sourceTitle is non-empty. Items of any other type never open.
        adapter.setOnItemClickListener { _, view, position ->
            adapter.data.getOrNull(position)?.let {
                if(it.type == 0){
                   if(it.status == ShareInfoStatus.PUBLISED.code || it.status == ShareInfoStatus.SELECTING.code || it.status == ShareInfoStatus.FINISHED.code){
                       RouterHelper.toShareA(adapter.data[position].shareInfoId)
                   }
                } else if(it.type == 1) {
                    if(!it.sourceTitle.isNullOrEmpty()){
                        RouterHelper.toShareA(adapter.data[position].shareInfoId)
                    }
                }

            }
        }
        //空视图
        val mEmptyView = CommonListEmptyBinding.inflate(layoutInflater)
        mEmptyView.tvDataEmpty.text = getString(R.string.share_not_have_share_a_view_record)
        emptyLayout = mEmptyView.root
        // Read here, so initData and the load-more listener see null until initView has run.
        type = arguments?.getString("view_type")
        initRefresh()
    }

    /**
     * Resets the no-more-data state and sets pageNum to 1 before requesting, so the observer
     * replaces the list rather than appending to it.
     */
    private fun initData(){
        mBinding?.myWorkRefreshLayout?.resetNoMoreData()
        mViewModel.pageNum = 1
        if(type == "history"){
            mViewModel.getHistoryShareAMixedList(HISTORY_TYPE_DEMAND ,searchKey)
        } else {
            mViewModel.getMyBehaviorShareAMixedList(ShareTargetType.SHARE_A_MIXED.code,if(type == "1") ShareTodoType.LIKE.code else ShareTodoType.COLLECT.code)
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.mixedLiveData.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
            // pageNum is read when the result arrives, so it holds the page most recently
            // requested, not necessarily the page this result belongs to.
            if (mViewModel.pageNum == 1) {
                mBinding?.recycler?.smoothScrollToPosition(0)
                if (!it.isNullOrEmpty()) {
                    adapter.setList(it)
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
                } else {
                    adapter.setList(ArrayList())
                    // Load more is switched off when the first page comes back empty. A later
                    // non-empty first page turns it back on.
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                    adapter.setEmptyView(emptyLayout)
                }
            } else {
                if (!it.isNullOrEmpty()) {
                    adapter.addData(it)
                }
            }

            // A page shorter than pageSize marks the end. For example, with pageSize 10, a page of
            // 7 items gets the no-more-data footer. The adapter check skips this when the list is
            // empty, so an empty result shows only the empty view.
            if ((it?.size ?: 0) < mViewModel.pageSize || it.isNullOrEmpty()) {
                if (adapter.data.size > 0) {
                    mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        }

        compositeDisposable.add(
            RxBus.toFlowableUI(
                HistorySearchActionEvent::class.java)
                .subscribe {
                    // Only ACTION_HISTORY_DEMAND is handled. TYPE_DELETE clears demand history and
                    // TYPE_SEARCH searches it. Both set pageNum to 1 first, so the observer
                    // replaces the list instead of appending to it.
                    if(it.action == HistorySearchActionEvent.ACTION_HISTORY_DEMAND){
                        if(it.type == HistorySearchActionEvent.TYPE_DELETE){
                            mViewModel.pageNum = 1
                            mViewModel.deleteHistoryProject(HISTORY_TYPE_DEMAND)
                        } else if(it.type == HistorySearchActionEvent.TYPE_SEARCH){
                            mBinding?.myWorkRefreshLayout?.resetNoMoreData()
                            mViewModel.pageNum = 1
                            searchKey = it.key
                            mViewModel.getHistoryShareAMixedList(HISTORY_TYPE_DEMAND ,searchKey)
                        }
                    }

                }
        )
    }

    private lateinit var emptyLayout: View

    private val adapter = ShareAMixedAdapter(arrayListOf())

    private fun initRefresh() {
        mBinding?.myWorkRefreshLayout?.setOnRefreshListener {
            initData()
        }
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        mBinding?.myWorkRefreshLayout?.setOnLoadMoreListener {
            // pageNum is raised before the request, so its result is seen as a page above 1 and
            // appended.
            mViewModel.pageNum += 1
            if(type == "history"){
                mViewModel.getHistoryShareAMixedList(HISTORY_TYPE_DEMAND ,searchKey)
            } else {
                mViewModel.getMyBehaviorShareAMixedList(ShareTargetType.SHARE_A_MIXED.code,if(type == "1") ShareTodoType.LIKE.code else ShareTodoType.COLLECT.code)
            }
        }
    }

    /**
     * Runs each time the fragment becomes current. It reloads page one, which drops any pages
     * loaded before.
     */
    override fun onCurrent() {
        super.onCurrent()
        Log.e("tag","InteractMyDemandFragment==onCurrent")
        initData()
    }

}
