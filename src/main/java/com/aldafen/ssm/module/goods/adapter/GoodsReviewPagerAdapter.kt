/*
 * Hosts one page per GoodsReviewPageState, each page a vertical list driven by that state's own
 * adapter, with load-more routed to the state and an empty label. Bound holders are tracked by
 * position so refreshPage can update a visible page's empty label without a rebind. Recycled
 * holders leave that map, so refreshPage never touches a view that was handed back.
 */
package com.aldafen.ssm.module.goods.adapter

import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldafen.ssm.base.rv.ViewBindingHolder
import com.aldafen.ssm.common.ui.widget.CommentLoadMoreView
import com.aldafen.ssm.module.goods.databinding.GoodsItemGoodsReviewPageBinding
import com.aldafen.ssm.module.goods.dialog.GoodsReviewPageState

/**
 * 功能描述：商品评价分页Adapter
 */
class GoodsReviewPagerAdapter(
    private val pageStates: List<GoodsReviewPageState>,
) : RecyclerView.Adapter<ViewBindingHolder<GoodsItemGoodsReviewPageBinding>>() {
    
    /**
     * Maps a position to its currently bound holder; a position with no entry is off screen and
     * refreshPage ignores it.
     */
    private val boundHolders = mutableMapOf<Int, ViewBindingHolder<GoodsItemGoodsReviewPageBinding>>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder<GoodsItemGoodsReviewPageBinding> {
        return ViewBindingHolder.create(GoodsItemGoodsReviewPageBinding::class.java, parent)
    }
    
    override fun getItemCount(): Int {
        return pageStates.size
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<GoodsItemGoodsReviewPageBinding>, 
        position: Int
    ) {
        val pageState = pageStates[position]
        boundHolders[position] = holder
        holder.binding.rvReview.apply {
            setHasFixedSize(false)
            // The layout manager is created once per holder and kept across rebinds.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context)
            }
            // Setting an adapter makes RecyclerView drop its item views, so it is only done when
            // this holder is switching to another page.
            if (adapter != pageState.adapter) {
                adapter = pageState.adapter
            }
        }
        pageState.adapter.loadMoreModule.loadMoreView = CommentLoadMoreView("暂无更多评价")
        // Re-registered on every bind, so load-more always calls the page state that was bound
        // last.
        pageState.adapter.loadMoreModule.setOnLoadMoreListener {
            pageState.loadMore()
        }
        updateEmptyView(holder, pageState)
    }

    override fun onViewRecycled(holder: ViewBindingHolder<GoodsItemGoodsReviewPageBinding>) {
        // Removes every entry pointing at this holder, whatever position it was stored under.
        boundHolders.entries.removeAll { it.value == holder }
        super.onViewRecycled(holder)
    }
    
    fun refreshPage(position: Int) {
        val holder = boundHolders[position] ?: return
        val pageState = pageStates.getOrNull(position) ?: return
        updateEmptyView(holder, pageState)
    }

    private fun updateEmptyView(
        holder: ViewBindingHolder<GoodsItemGoodsReviewPageBinding>,
        pageState: GoodsReviewPageState
    ) {
        // 只有在加载完成后且列表为空时才显示空状态
        holder.binding.tvEmpty.visibility = if (pageState.hasLoaded && 
            pageState.adapter.data.isEmpty() && 
            pageState.isLoading == false) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
