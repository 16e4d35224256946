/*
 * Shows a paged list of followed brand merchants and lets the user follow, unfollow or open each
 * one. Pages come from MyViewModel.merchantsFollowed: page 1 replaces the adapter data and later
 * pages are appended. A search event can reset paging with a new search text. Follow changes go
 * through the view model and are then broadcast as MerchantsAttentionEvent. This fragment also
 * listens for that event, so it updates its own rows the same way other senders do. Rows are not
 * removed on unfollow; only their local status changes.
 */
package com.aldafen.ssm.module.my.fragment.fans

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.MerchantsAttentionEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.bean.MyFollowFanSearch
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.common.ui.dialog.DialogFollow
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.bean.MerchantListBean
import com.aldafen.ssm.module.my.databinding.FollowedMerchantsFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 已关注的品牌
 */
@AndroidEntryPoint
class FollowedMerchantsFragment : Hilt_FollowedMerchantsFragment<FollowedMerchantsFragmentBinding, MyViewModel>() {

    private  lateinit var mAdapter: MyFollowMerchantsAdapter
    /**
     * Null or empty means the list is unfiltered. It also decides in updateUI whether an empty
     * result shows the search-empty container.
     */
    private  var searchText: String?=null //搜索内容

    //分页相关
    private  var pageNum: Int = 1
    /**
     * A page holding exactly this many items means more may follow. A shorter page ends load-more.
     */
    private val pageSize = 20

    override fun createVB(): FollowedMerchantsFragmentBinding {
        return FollowedMerchantsFragmentBinding.inflate(layoutInflater)
    }

    override val mViewModel: MyViewModel by viewModels()

    override fun FollowedMerchantsFragmentBinding.initView() {
        // Only searches for this page (searchType 3, and only while the fragment is current)
        // apply. Resetting to page 1 makes the results replace the list instead of being appended.
        compositeDisposable.add(RxBus.toFlowableUI(MyFollowFanSearch::class.java).subscribe {

            //当前页面
            if (isCurrent() && it.searchType == 3) {
                searchText = it.searchText
                pageNum = 1
                requestFollowData()
            }
        })

        // Keeps rows in step with any follow change that posts this event, including
        // followOrUnfollow below.
        compositeDisposable.add(
            RxBus.toFlowableUI(MerchantsAttentionEvent::class.java).subscribe {
                //更新本地已关注列表状态
                mAdapter.apply {
                    for (i in 0 until itemCount) {
                        val item = getItem(i)
                        // A null followStatusLocal means followed. "unfollow" marks a row as
                        // unfollowed but keeps it in the list, so it can be followed again.
                        val isFollow = item.followStatusLocal == null
                        if (item.merchantsId == it.merchantsId && isFollow != it.isFollow) {
                            item.followStatusLocal = if (it.isFollow) null else "unfollow"
                            // Only rows whose shown state differs from the event are refreshed,
                            // and they get the "follow" payload.
                            notifyItemChanged(i, "follow")
                        }
                    }
                }
            })

        refreshLayout.apply {
            setOnRefreshListener {
                pageNum = 1
                requestFollowData()
            }

            setOnLoadMoreListener {
                // The page number advances before the request. requestFollowData treats any
                // pageNum above 1 as an append.
                pageNum++
                requestFollowData()
            }
        }

        mAdapter = MyFollowMerchantsAdapter()
        rv.adapter = mAdapter
        // Registering tv_follow lets the child-click listener below receive its clicks.
        mAdapter.addChildClickViewIds(R.id.tv_follow)

        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_follow) {
                val item = mAdapter.getItem(position)

                // Unfollowing needs confirmation through DialogFollow. Following happens at once.
                if (item.followStatusLocal == null){
                    //取消关注
                    val dialogFollow = DialogFollow(requireActivity()) {
                        followOrUnfollow(false, item)
                    }
                    dialogFollow.show()
                } else {
                    //关注
                    followOrUnfollow(true, item)
                }
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->

            val item = mAdapter.getItem(position)
            ARouter.getInstance()
                .build("/module_goods/MerchantsHomeActivity")
                .withString("key_merchants_id", item.merchantsId)
                .navigation()
        }
    }

    override fun initRequestData() {
        super.initRequestData()

        // The first load uses page 1 and no search text.
        requestFollowData()
    }

    /**
     *  isFollow = true 关注；isFollow = false 取消关注
     */
    fun followOrUnfollow(isFollow: Boolean, item: MerchantListBean) {
        SensorsAnalyticsAPI.getInstance().track("MERCHANT_FOLLOW_CLICK", item.merchantsId)
        // Each value the followAndCancel flow emits posts the event. The subscriber in initView
        // then updates the matching row.
        lifecycleScope.launch {
            mViewModel.followAndCancel(
                isFollow,
                item.merchantsId
            ).collect {

                RxBus.post(MerchantsAttentionEvent(item.merchantsId, isFollow))
            }
        }
    }

    /**
     * 请求已关注品牌列表数据
     */
    private fun requestFollowData() {
        mViewModel.merchantsFollowed(pageNum, pageSize, searchText) {
            val dataList = it

            // Both calls are made because the request may come from a refresh or from a load-more.
            mBinding?.refreshLayout?.finishRefresh()
            mBinding?.refreshLayout?.finishLoadMore()

            // For page 1, an empty or null result clears the list and shows the empty state.
            if (pageNum == 1) {
                if (dataList.isNullOrEmpty()) {
                    mAdapter.setNewInstance(mutableListOf<MerchantListBean>())
                    //更新UI
                    updateUI(true)
                    addEmptyView()
                } else {
                    mAdapter.setNewInstance(dataList as? MutableList<MerchantListBean>)
                    updateUI(false)
                }
            } else {
                dataList?.let {
                    mAdapter.addData(dataList)
                    // This refreshes the last row from before the append. For example, with 20 old
                    // rows and 20 new ones the size is 40, so index 19 is refreshed.
                    mAdapter.notifyItemChanged(mAdapter.data.size - dataList.size - 1)
                    updateUI(false)
                    // A full page of 20 keeps load-more open. A page of, say, 13 marks the list as
                    // having no more data.
                    if (dataList.size == pageSize) {
                        mBinding?.refreshLayout?.finishLoadMore()
                    } else {
                        mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }

    /**
     * 更新UI
     *  isEmptyFollow 是否空关注
     */
    private fun updateUI(isEmptyFollow: Boolean) {
        //更新UI
        if (searchText.isNullOrEmpty()) {
            // Without a search the list stays visible even when empty, so the adapter's empty view
            // shows.
            mBinding?.refreshLayout?.visible()
            mBinding?.csSearchEmptyContainer?.gone()
        } else {
            if (isEmptyFollow) {
                // A search with no results swaps the list for the search-empty container.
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
        //有数据时不添加空布局
        if (mAdapter.data.size > 0) {
            // Rows already exist, so no empty view is needed.
            return
        }

        val binding = CommonListEmptyBinding.inflate(layoutInflater)
        binding.tvDataEmpty.text = "还没有关注任何品牌店铺哦~"
        val emptyView = binding.root

        mAdapter.setEmptyView(emptyView)
    }
}
