/*
 * Shows a paged list of followed users, switching to the mutual-follow request when pageType is
 * "4". Every reload path goes through request, with mPageNum, pageSize and searchText as shared
 * state, and results land in onList. onList replaces or appends rows and picks one of three views:
 * the list, a search-empty panel, or an empty panel filled with recommended users. RxBus search
 * and follow-change events and DataChannel remark events trigger reloads or redraws.
 */
package com.aldafen.ssm.module.my.fragment.fans

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.MyFollowFanSearch
import com.aldafen.ssm.common.channel.DataChannel
import com.aldafen.ssm.common.channel.UserRemarkEvent
import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyFollowFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/** 关注列表 (view_type "1") 与互相关注列表 (view_type "4") */
@AndroidEntryPoint
class MyFollowFragment : Hilt_MyFollowFragment<MyFollowFragmentBinding, MyViewModel>() {

    /**
     * Filled by the injector during onAttach in Hilt_MyFollowFragment, before initView starts
     * collecting from it.
     */
    @Inject
    lateinit var dataChannel: DataChannel

    /**
     * Created by the default factory that the Hilt base overrides.
     */
    override val mViewModel: MyViewModel by viewModels()
    private val mAdapter = MyFollowAdapter()
    private val emptyAdapter = MyFollowEmptyListAdapter()
    /**
     * Replaced in initView by the "view_type" argument. Any value other than "4" requests the
     * plain follow list.
     */
    private var pageType = "1"
    /**
     * Null or empty means no filter. In onList it also decides which empty panel appears.
     */
    private var searchText: String? = null
    /**
     * 1-based page index. refresh resets it to 1, load-more increments it, and onList replaces
     * rows on page 1 and appends otherwise.
     */
    private var mPageNum = 1
    private val pageSize = 20

    override fun createVB() = MyFollowFragmentBinding.inflate(layoutInflater)

    override fun MyFollowFragmentBinding.initView() {
        pageType = arguments?.getString("view_type") ?: "1"
        // A search applies only if isCurrent() is true and the numeric search type matches this
        // page. For example, searchType 4 reloads only the "4" page.
        compositeDisposable.add(RxBus.toFlowableUI(MyFollowFanSearch::class.java).subscribe {
            if (isCurrent() && it.searchType == pageType.toInt()) {
                searchText = it.searchText
                refresh()
            }
        })
        // Any AttentBeanEvent reloads page 1, whichever user it names.
        compositeDisposable.add(RxBus.toFlowableUI(AttentBeanEvent::class.java).subscribe { refresh() })
        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the view lifecycle scope, so collection stops with the view. Remark changes
            // only redraw rows and do not refetch.
            dataChannel.events.collect { if (it is UserRemarkEvent) mAdapter.notifyDataSetChanged() }
        }
        mAdapter.addChildClickViewIds(R.id.tv_follow)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id != R.id.tv_follow) return@setOnItemChildClickListener
            val data = mAdapter.getItem(position)
            val status = data.followStatus
            val userId = data.userDto.userId
            // When follow is true, a DialogFollow is shown and the request is sent from its
            // callback. Otherwise it is sent at once.
            val follow = AttentionStatusUtil.followParameter(status)
            val send = {
                mViewModel.followedUserId(userId, follow.toString()) {
                    refresh()
                    // On success, page 1 reloads and other listeners get the status computed by
                    // followChanged from the pre-click status.
                    RxBus.post(AttentBeanEvent(userId, AttentionStatusUtil.followChanged(status).status))
                }
            }
            if (follow) DialogFollow(requireActivity()) { send() }.show() else send()
        }
        mAdapter.setOnItemClickListener { _, _, position -> aRouterJumpUserHome(mAdapter.getItem(position).userDto.userId) }
        emptyAdapter.setOnItemClickListener { _, _, position -> aRouterJumpUserHome(emptyAdapter.getItem(position).userDto.userId) }
        rv.adapter = mAdapter
        rcEmptyFollow.adapter = emptyAdapter
        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener {
            // Incremented before the request, so onList appends the result instead of replacing.
            mPageNum++
            request()
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        request()
    }

    private fun refresh() {
        mPageNum = 1
        request()
    }

    private fun request() {
        val callback: (FanListBean) -> Unit = { onList(it) }
        // One callback serves both endpoints. The plain list passes false as its third argument.
        if (pageType == "4") mViewModel.mutuallyFollows(mPageNum, pageSize, searchText, callback)
        else mViewModel.follows(mPageNum, pageSize, false, searchText, callback)
    }

    private fun onList(it: FanListBean?) {
        // A result that arrives after the view is gone is dropped without touching the adapter.
        val b = mBinding ?: return
        b.refreshLayout.finishRefresh()
        // Null content on page 1 passes null to setNewInstance. On a later page it appends
        // nothing.
        if (mPageNum == 1) mAdapter.setNewInstance(it?.content) else it?.content?.let { c -> mAdapter.addData(c) }
        // A hasNext that is null or false ends paging.
        if (it?.hasNext == true) b.refreshLayout.finishLoadMore() else b.refreshLayout.finishLoadMoreWithNoMoreData()
        // Emptiness is judged on all loaded rows, not just this page. An empty page 2 after 20
        // rows keeps the list visible.
        val empty = mAdapter.data.isEmpty()
        val searching = !searchText.isNullOrEmpty()
        if (empty && searching) {
            b.refreshLayout.gone(); b.csEmptyContainer.gone(); b.csSearchEmptyContainer.visible()
        } else if (empty) {
            b.refreshLayout.gone(); b.csSearchEmptyContainer.gone(); b.csEmptyContainer.visible()
            // Recommendations are fetched again each time this non-search empty state is reached.
            mViewModel.recommendFollowList { list -> emptyAdapter.setNewInstance(list?.toMutableList()) }
        } else {
            b.refreshLayout.visible(); b.csEmptyContainer.gone(); b.csSearchEmptyContainer.gone()
        }
    }
}
