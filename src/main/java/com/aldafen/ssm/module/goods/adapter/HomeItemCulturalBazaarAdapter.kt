/*
 * Shows recommended merchant rows, each carrying a goods list, in a RecyclerView whose diffing
 * keys rows by merchantsId. Each view holder reports taps through a callback that handleItemAction
 * routes. A goods tap becomes an index into the goods of every row flattened in order and goes to
 * itemClick. A story tap forwards its position to brandStory. A follow tap calls mViewModel from
 * its coroutine scope, then updates the bean and the holder.
 */
package com.aldafen.ssm.module.goods.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.aldafen.ssm.common.bean.GoodsAuctionDataReq
import com.aldafen.ssm.common.bean.GoodsItemBean
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import com.aldafen.ssm.common.databinding.CommonItemGoodsRecomendBinding
import com.aldafen.ssm.common.ui.adapter.ItemAction
import com.aldafen.ssm.common.ui.adapter.viewholder.MerchantGoodsViewHolder
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel
import com.vy.visvacn.sensors.analytics.SensorsAnalyticsAPI
import kotlinx.coroutines.launch

class HomeItemCulturalBazaarAdapter(
    private val itemClick: (Int) -> Unit,
    private val brandStory: (Int) -> Unit
) : ListAdapter<RecommendMerchantsItemBean, MerchantGoodsViewHolder>(ProductDiffCallback) {

    /**
     * Must be set before follow taps do anything; while it is null, followMerchant returns at once
     * and the tap is dropped.
     */
    var mViewModel: TraditionalCultureRecommendViewModel? = null

    fun findGoodsPosition(goodsId: Int, activityId: Int?): Int {
        // Finds the first row whose goods match both ids; a null activityId matches goods with no
        // activityDto. If no row matches, item is null and indexOf returns -1.
        val item = currentList.firstOrNull { bean ->
            bean.goodsList.any {
                it.goodsId == goodsId && it.activityDto?.activityId == activityId
            }
        }
        return currentList.indexOf(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantGoodsViewHolder {
        val binding = CommonItemGoodsRecomendBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // lateinit lets the click lambda capture the holder before it exists; the lambda runs only
        // on a later tap, after the assignment.
        lateinit var viewHolder: MerchantGoodsViewHolder
        viewHolder = MerchantGoodsViewHolder(binding.root) {
            handleItemAction(it, viewHolder)
        }
        return viewHolder
    }

    // 绑定数据到UI（只做数据展示）
    override fun onBindViewHolder(holder: MerchantGoodsViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    // 当ViewHolder被回收时，清理隐藏任务
    override fun onViewRecycled(holder: MerchantGoodsViewHolder) {
        super.onViewRecycled(holder)
        holder.clearHideJob()
    }

    // 统一处理事件分发
    private fun handleItemAction(action: ItemAction, holder: MerchantGoodsViewHolder) {
        when (action) {
            is ItemAction.Goods.onGoodsClick -> gotoGoodsDetail(action.goodsBean)
            is ItemAction.Goods.onFollow -> followMerchant(action.position, holder)
            is ItemAction.Goods.onStory -> brandStory(action.position)
        }
    }

    private fun gotoGoodsDetail(currentItem: GoodsItemBean) {
        // Flattens row order, then goods order; with rows of 2 and 3 goods, the second goods of
        // the second row gets index 3.
        val goodsAuctionReqs = currentList.flatMap { item ->
            item.goodsList.map { goods -> GoodsAuctionDataReq(goods.goodsId, goods.activityDto?.activityId) }
        }
        SensorsAnalyticsAPI.getInstance().track("PRODUCT_DETAIL_ENTER", currentItem.goodsId)
        // 找到正确的下标
        val index = goodsAuctionReqs.indexOfFirst {
            it.goodsId == currentItem.goodsId && it.activityId == currentItem.activityDto?.activityId
        }
        // An item missing from the flattened list falls back to index 0.
        itemClick.invoke(if (index != -1) index else 0)
    }

    /**
     * 处理关注/取关商家的具体业务逻辑。
     */
    private fun followMerchant(position: Int, holder: MerchantGoodsViewHolder) {
        val vm = mViewModel ?: return
        // The position comes from the holder's action, so getOrNull drops the tap if the list has
        // since shrunk.
        val item = currentList.getOrNull(position) ?: return

        vm.viewModelScope.launch {
            val merchantId = item.merchantsId
            // The choice between follow and unfollow uses hasCare as it stands when the coroutine
            // starts.
            if (!item.hasCare) {
                vm.followMerchants(merchantId).collect { success ->
                    if (success) {
                        // The bean is changed in place, so no list diff runs and the holder must
                        // be updated directly.
                        item.hasCare = true
                        // The holder may have been recycled for another merchant before the result
                        // arrives; an unbound position gives null, so only a holder still showing
                        // this merchant is updated.
                        if (currentList.getOrNull(holder.bindingAdapterPosition)?.merchantsId == merchantId) {
                            holder.updateRequestFollowResult(true)
                        }
                    }
                }
            } else {
                vm.cancelFollowMerchants(merchantId).collect { success ->
                    if (success) {
                        item.hasCare = false
                        if (currentList.getOrNull(holder.bindingAdapterPosition)?.merchantsId == merchantId) {
                            holder.updateRequestFollowResult(false)
                        }
                    }
                }
            }
        }
    }

    object ProductDiffCallback : DiffUtil.ItemCallback<RecommendMerchantsItemBean>() {
        override fun areItemsTheSame(oldItem: RecommendMerchantsItemBean, newItem: RecommendMerchantsItemBean): Boolean {
            // Rows count as the same item when their merchant ids are equal, even if their goods
            // differ.
            return oldItem.merchantsId == newItem.merchantsId
        }

        override fun areContentsTheSame(oldItem: RecommendMerchantsItemBean, newItem: RecommendMerchantsItemBean): Boolean {
            // Content changes are detected with the bean's equals.
            return oldItem == newItem
        }
    }
}
