/*
 * Shows a paged list of users, each with a follow button, loading 20 rows per page through
 * MyViewModel.fans with an optional search text. Pull-to-refresh, search events, AttentBeanEvent
 * broadcasts and follow toggles all reset mPageNum to 1 before calling requestFansData, while
 * load-more increments it first. requestFansData replaces the adapter data on page 1 and appends
 * it on later pages. updateUI then chooses between the list and the search-empty container. Follow
 * toggles post an AttentBeanEvent for RxBus subscribers.
 */
package com.aldafen.ssm.module.my.fragment.fans

import androidx.fragment.app.viewModels
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.AttentBeanEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.MyFollowFanSearch
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.common.utils.AttentionStatusUtil
import com.aldafen.ssm.common.utils.aRouterJumpUserHome
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyFollowFanFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FollowFanFragment : Hilt_FollowFanFragment<MyFollowFanFragmentBinding, MyViewModel>() {

    private lateinit var mAdapter: MyFollowAdapter

    /**
     * Null or empty means no filter. It is set only by MyFollowFanSearch events and is passed to
     * every fans request.
     */
    private var searchText :String? = null

    /**
     * 1为关注，否则为粉丝
     */
    private var pageType = ""

    /**
     * One-based page index. Set it before calling requestFansData, because the callback reads it
     * to decide between replacing and appending.
     */
    var mPageNum = 1
    private val pageSize = 20

    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): MyFollowFanFragmentBinding =
        MyFollowFanFragmentBinding.inflate(layoutInflater)

    override fun MyFollowFanFragmentBinding.initView() {

        // Read once here. Besides being stored, it only selects the empty-view text in
        // addEmptyView.
        pageType = arguments?.getString("view_type") ?: ""

        compositeDisposable.add(
            RxBus.toFlowableUI(MyFollowFanSearch::class.java)
                .subscribe { myFollowFanSearch ->
                    if (isCurrent() && myFollowFanSearch.searchType == 2) {
                        searchText = myFollowFanSearch.searchText
                        mPageNum = 1
                        requestFansData()
                    }
                }
        )

        compositeDisposable.add(
            RxBus.toFlowableUI(AttentBeanEvent::class.java)
                .subscribe {
                    mPageNum = 1
                    requestFansData()
                }
        )

        mAdapter = MyFollowAdapter()
        mAdapter.addChildClickViewIds(R.id.tv_follow)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_follow) {
                val data = mAdapter.getItem(position)
                val followStatus = data.followStatus
                val userId = data.userDto.userId
                // When followParameter returns true, the request runs inside the DialogFollow
                // callback with "true". Otherwise it is sent at once with "false". On success,
                // either branch reloads page 1 and broadcasts the status from followChanged.
                if (AttentionStatusUtil.followParameter(followStatus)) {
                    DialogFollow(requireActivity()) {
                        mViewModel.followedUserId(userId, "true") {
                            mPageNum = 1
                            requestFansData()
                            val changeFollow =
                                AttentionStatusUtil.followChanged(followStatus)
                            RxBus.post(AttentBeanEvent(userId, changeFollow.status))
                        }
                    }.show()
                } else {
                    mViewModel.followedUserId(userId, "false") {
                        mPageNum = 1
                        requestFansData()
                        val changeFollow =
                            AttentionStatusUtil.followChanged(followStatus)
                        RxBus.post(AttentBeanEvent(userId, changeFollow.status))
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            val userId = data.userDto.userId
            aRouterJumpUserHome(userId)
        }

        mBinding?.rv?.adapter = mAdapter

        mBinding?.refreshLayout?.setOnRefreshListener {
            mPageNum = 1
            requestFansData()
        }

        mBinding?.refreshLayout?.setOnLoadMoreListener {
            // The page number advances before the request and is not rolled back if that page
            // returns nothing.
            mPageNum++
            requestFansData()
        }

    }

    override fun initRequestData() {
        super.initRequestData()
        requestFansData()
    }


    fun requestFansData() {
        mViewModel.fans(mPageNum, pageSize,searchText) {
            // Both finish calls run on every response, so the refresh or load-more indicator stops
            // even on a null result.
            mBinding?.refreshLayout?.finishRefresh()
            mBinding?.refreshLayout?.finishLoadMore()
            if (mPageNum == 1) {
                if (it?.content.isNullOrEmpty()) {
                    //显示数据为空
                    mAdapter.setNewInstance(null)
                    addEmptyView()
                    updateUI(true)
                } else {
                    //有数据
                    if (it != null) {
                        mAdapter.setNewInstance(it.content)
                        updateUI(false)
                    }
                }
            } else {
                it?.let { info ->
                    mAdapter.addData(info.content)
                }
                updateUI(false)
                // A null response on a later page also ends loading. For example, if page 3
                // returns null, nothing is appended and load-more is marked as having no more
                // data.
                if (it?.hasNext == true) {
                    mBinding?.refreshLayout?.finishLoadMore()
                } else {
                    mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun updateUI(isEmptyFollow: Boolean) {
        // Without search text, the list stays visible and the adapter's empty view covers the
        // empty case. With search text, an empty result swaps in csSearchEmptyContainer.
        if (searchText.isNullOrEmpty()) {
            mBinding?.refreshLayout?.visible()
            mBinding?.csSearchEmptyContainer?.gone()
        } else {
            if (isEmptyFollow) {
                mBinding?.refreshLayout?.gone()
                mBinding?.csSearchEmptyContainer?.visible()
            } else {
                mBinding?.refreshLayout?.visible()
                mBinding?.csSearchEmptyContainer?.gone()
            }
        }
    }

    /**
     * 添加空布局
     */
    private fun addEmptyView() {
        // The empty view is set only when the adapter holds no rows.
        if (mAdapter.data.size > 0) {
            return
        }
        val mEmptyBinding: CommonListEmptyBinding = CommonListEmptyBinding.inflate(layoutInflater)
        mEmptyBinding.tvDataEmpty.text = if (pageType == "1") {//关注
            "还没有关注任何人哦~"
        } else {
            "还没有被粉丝关注哦~"
        }

        mAdapter.setEmptyView(mEmptyBinding.root)
    }
}
