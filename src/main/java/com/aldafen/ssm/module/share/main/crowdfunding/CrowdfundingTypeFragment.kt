/*
 * Shows a horizontal bar of type filters above a vertical, paged list of crowdfunding items, with
 * pull-to-refresh and load-more. Types arrive through typesLiveData, and a "全部" entry with id -1
 * is put in front of them to stand for no type filter. Picking a type, pulling down, becoming
 * current or changing the search text all go through initList, which resets pageNum to 1 and
 * requests the list. Load-more raises pageNum first, and the list observer uses pageNum to choose
 * between replacing and appending.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.bean.ShareZBJTypeBean
import com.aldafen.ssm.module.share.databinding.CrowdfundingTypeFragmentBinding
import com.aldafen.ssm.module.share.main.crowdfunding.adapter.CrowdfundingTypeAdapter
import com.aldafen.ssm.module.share.main.crowdfunding.adapter.CrowdfundingTypeTextAdapter
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrowdfundingTypeFragment : Hilt_CrowdfundingTypeFragment<CrowdfundingTypeFragmentBinding, CrowdfundingViewModel>() {
    override val mViewModel: CrowdfundingViewModel by viewModels()
    /**
     * Stays null while "全部" is selected, so the list request carries no type filter.
     */
    var type: Int? = null
    /**
     * Read from the "newOrHot" argument in initView; it stays null only if the fragment has no
     * arguments.
     */
    var newOrHot: Int? = null
    private var searchContent: String? = null
    val typeTextAdapter = CrowdfundingTypeTextAdapter(arrayListOf())
    private lateinit var emptyLayout: View
    val typeAdapter = CrowdfundingTypeAdapter(arrayListOf())

    override fun createVB(): CrowdfundingTypeFragmentBinding {
        return CrowdfundingTypeFragmentBinding.inflate(layoutInflater)
    }

    override fun CrowdfundingTypeFragmentBinding.initView() {
        newOrHot = arguments?.getInt("newOrHot")
        mBinding?.typeRecyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // Starts on -1, the id of the "全部" entry, so that entry shows as selected before any
        // click.
        typeTextAdapter.selectId = -1
        mBinding?.typeRecyclerView?.adapter = typeTextAdapter
        mBinding?.typeRecyclerView?.itemAnimator = null
        typeTextAdapter.setOnItemClickListener { adapter, _, position ->
            val id = typeTextAdapter.data[position].id
            // The "全部" id of -1 becomes a null filter, and any other id is sent as the type.
            type = if (id == -1) null else id
            typeTextAdapter.selectId = id
            adapter.notifyDataSetChanged()
            initList()
        }
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Inflated against the list's parent without being attached, then used as the adapter's
        // empty view when the first page is empty.
        emptyLayout = layoutInflater.inflate(R.layout.item_share_empty_layout,
            mBinding?.recyclerView,
            false)
        mBinding?.recyclerView?.adapter = typeAdapter
        initRefresh()
        // Only the types are requested here; the list itself is fetched through initList, for
        // example from onCurrent.
        mViewModel.getTypes()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.typesLiveData.observe(this) {
            val newData = it?.toMutableList()
            // If the view model posts null, newData stays null and no "全部" entry is added.
            newData?.add(0, ShareZBJTypeBean(null, "全部", -1))
            typeTextAdapter.setList(newData)
        }
        mViewModel.crowdfundingBeanRespLiveData.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
            // pageNum is 1 only after initList, so a refresh replaces the list while load-more
            // results are appended.
            if (mViewModel.pageNum == 1) {  //第一页
                mBinding?.recyclerView?.scrollToPosition(0)
                if (it.isNullOrEmpty()) {//空数据
                    typeAdapter.setList(arrayListOf())
                    // Load-more stays off after an empty first page until initList turns it back
                    // on.
                    mBinding?.myWorkRefreshLayout?.setEnableLoadMore(false)
                    typeAdapter.setEmptyView(emptyLayout)
                } else {//正常加载
                    typeAdapter.setList(it)
                }
            } else {//分页
                if (!it.isNullOrEmpty()) {
                    typeAdapter.addData(it)
                }
            }
            // 不足一页或没有数据时，没有更多数据
            if ((it?.size ?: 0) < mViewModel.pageSize || it.isNullOrEmpty()) {
                if (typeAdapter.data.size > 0) {
                    mBinding?.myWorkRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // On an error the indicators stop, and the list and pageNum are left as they are.
        mViewModel.ZBJPublishError.observe(this) {
            mBinding?.myWorkRefreshLayout?.finishRefresh()
            mBinding?.myWorkRefreshLayout?.finishLoadMore()
        }
    }

    private fun initRefresh() {
        // 开启刷新
        mBinding?.myWorkRefreshLayout?.setEnableRefresh(true)
        // 开启加载更多
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        // 下拉刷新
        mBinding?.myWorkRefreshLayout?.setOnRefreshListener {
            initList()
        }
        // 上拉加载更多
        mBinding?.myWorkRefreshLayout?.setOnLoadMoreListener {
            // Raised before the request so the observer sees a page above 1 and appends.
            mViewModel.pageNum++
            mViewModel.getListByCondition(type, newOrHot, searchContent)
        }
    }

    private fun initList() {
        // Clears an earlier no-more-data state so load-more works again for the new query.
        mBinding?.myWorkRefreshLayout?.resetNoMoreData()
        mBinding?.myWorkRefreshLayout?.setEnableLoadMore(true)
        mViewModel.pageNum = 1
        mViewModel.getListByCondition(type, newOrHot, searchContent)
    }

    private fun initData() {
        initList()
    }

    override fun onCurrent() {
        super.onCurrent()
        initData()
    }

    /**
     * The text is always stored, but it reloads at once only while this fragment is current;
     * otherwise it is used on the next onCurrent.
     */
    fun setSearchContent(searchContent: String?) {
        this.searchContent = searchContent
        if(this.isCurrent()) {
            onCurrent()
        }
    }

    companion object {
        fun newInstance(newOrHot: Int) =
            CrowdfundingTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt("newOrHot", newOrHot)
                }
            }
    }
}
