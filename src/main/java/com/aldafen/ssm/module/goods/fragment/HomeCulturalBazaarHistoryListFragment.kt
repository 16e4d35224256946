/*
 * Shows a paged two-column grid of cultural bazaar history items and opens goods details when one
 * is tapped. Pull-to-refresh, load-more, the first request and RxBus search events all call
 * loadData, which asks GoodsViewModel for the page in mPageIndex, filtered by mSearchContent.
 * Results arrive later through the culturalBazaarHistory observer. That observer reads the same
 * mPageIndex to decide whether to replace or append the list, and only then advances it. So the
 * page counter is shared state that must not change between a request and its reply.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.HistorySearchActionEvent
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.ktx.loadImgByCenterCrop
import com.aldafen.ssm.base.rv.RVBindingAdapter
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.view.GridSpacingItemDecoration
import com.aldafen.ssm.common.databinding.CommonListEmptyBinding
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.utils.formatPrice
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.databinding.GoodsCulturalBazaarHistoryListFragmentBinding
import com.aldafen.ssm.module.goods.databinding.GoodsItemCulturalBazaarHistoryBinding
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryDelReq
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryInfo
import com.aldafen.ssm.module.goods.net.bean.CulturalBazaarHistoryReq
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeCulturalBazaarHistoryListFragment :
    Hilt_HomeCulturalBazaarHistoryListFragment<GoodsCulturalBazaarHistoryListFragmentBinding, GoodsViewModel>() {

    override val mViewModel: GoodsViewModel by viewModels()

    private lateinit var mAdapter: RVBindingAdapter<CulturalBazaarHistoryInfo, GoodsItemCulturalBazaarHistoryBinding>
    /**
     * Page number of the next request. It is reset to 1 on refresh and raised only after a
     * non-empty page arrives. For example, a refresh asks for page 1, a non-empty reply makes it
     * 2, and the next load-more asks for page 2.
     */
    private var mPageIndex = 1
    /**
     * Search filter sent with every request. It stays null until a search event sets it, and it is
     * kept across later refreshes and load-mores.
     */
    private var mSearchContent: String? = null
    /**
     * Lazy, so the empty view is inflated once and the same root is reused for every empty or null
     * result.
     */
    private val mEmptyViewBinding by lazy {
        CommonListEmptyBinding.inflate(layoutInflater).apply {
            tvDataEmpty.text = getString(R.string.goods_not_have_goods_view_record)
        }
    }

    override fun createVB(): GoodsCulturalBazaarHistoryListFragmentBinding =
        GoodsCulturalBazaarHistoryListFragmentBinding.inflate(layoutInflater)

    override fun GoodsCulturalBazaarHistoryListFragmentBinding.initView() {
        with(recycler) {
            itemAnimator = null
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpacingItemDecoration(12.dp, 5.dp, 12.dp))
            // The third lambda argument is the item position, which is handed to the details
            // route.
            mAdapter = RVBindingAdapter(GoodsItemCulturalBazaarHistoryBinding::class.java) { holder, item, i ->
                holder.binding.apply {
                    tvTitle.text = item.name
                    tvDesc.text = item.firstSkuName

                    SpanUtils.with(tvPrice)
                        .append("¥").setBold().setFontSize(11, true)
                        .appendSpace(3)
                        .append(item.firstSkuPrice.formatPrice()).setBold().setFontSize(15, true)
                        .create()

                    ivCover.loadImgByCenterCrop(item.mainPic.url, 12.dp)

                    // These click guards are local to each bind call, so every rebind of a holder
                    // starts a fresh debounce window.
                    var hasClick = false
                    var lastClickTime = 0L
                    root.setOnClickListener {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // 800ms 内的重复点击忽略
                        if (!hasClick || elapsedRealtime - lastClickTime >= 800L) {
                            hasClick = true
                            lastClickTime = elapsedRealtime
                            // Sends the tapped position, the whole current adapter list serialized
                            // to JSON, and the view model's toString to the details screen.
                            RouterHelper.toGoodsDetails(i, GsonUtils.get().toJson(mAdapter.data), mViewModel.toString())
                        }
                    }
                }
            }
            adapter = mAdapter
        }

        refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setEnableAutoLoadMore(true)

            setOnRefreshListener {
                loadData(true)
            }
            setOnLoadMoreListener {
                loadData()
            }
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        loadData(true)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.culturalBazaarHistory.observe(this) {
            if (it != null) {
                // mPageIndex still holds the page that was requested here, because it is
                // incremented only further down. A value of 1 therefore means this reply answers a
                // refresh.
                if (mPageIndex == 1) {
                    mBinding?.refreshLayout?.finishRefresh()
                    mAdapter.setList((it))
                } else {
                    mBinding?.refreshLayout?.finishLoadMore()
                    mAdapter.addData((it))
                }
                // An empty page leaves mPageIndex unchanged and turns off further load-more until
                // the next refresh.
                if (it.isNotEmpty()) {
                    mPageIndex++
                } else {
                    mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                    mAdapter.setEmptyView(mEmptyViewBinding.root)
                }
            } else {
                // A null result ends the pending refresh or load-more and clears the list, while
                // leaving load-more available.
                if (mPageIndex == 1) {
                    mBinding?.refreshLayout?.finishRefresh()
                } else {
                    mBinding?.refreshLayout?.finishLoadMore()
                }
                mAdapter.setList(null)
                mAdapter.setEmptyView(mEmptyViewBinding.root)
            }
        }

        // 监听历史记录的清空与搜索事件
        compositeDisposable.add(
            RxBus.toFlowableUI(HistorySearchActionEvent::class.java).subscribe {
                if (it.action == HistorySearchActionEvent.ACTION_HISTORY_CULTURAL) {
                    when (it.type) {
                        HistorySearchActionEvent.TYPE_DELETE -> {
                            // Only the page counter is reset here. The list is not reloaded in
                            // this fragment after the delete request is sent.
                            mPageIndex = 1
                            mViewModel.delCulturalBazaarHistory(CulturalBazaarHistoryDelReq())
                        }

                        HistorySearchActionEvent.TYPE_SEARCH -> {
                            mSearchContent = it.key
                            // A new search restarts from page 1 with the new key.
                            loadData(true)
                        }
                    }
                }
            }
        )
    }


    /**
     * With the default false, load-more requests the current mPageIndex without changing it.
     */
    private fun loadData(isRefresh: Boolean = false) {
        if (isRefresh) mPageIndex = 1

        mViewModel.getCulturalBazaarHistoryList(
            CulturalBazaarHistoryReq(
                searchContent = mSearchContent, pageNum = mPageIndex
            )
        )
    }

}
