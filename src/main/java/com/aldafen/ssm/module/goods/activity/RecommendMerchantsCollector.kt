/*
 * Flattens recommended-store results into GoodsDetailSimpleData items and submits them to the
 * detail pager's adapter. When the adapter was empty before this submit, it also moves the pager
 * to mGoodsPosition.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.base.mvvm.ListUiState
import com.aldafen.ssm.common.bean.GoodsDetailSimpleData
import com.aldafen.ssm.common.bean.RecommendMerchantsItemBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 接收推荐店铺结果并把商品列表同步给详情轮播。
 */
internal class RecommendMerchantsCollector(
    private val activity: GoodsDetailsActivity
) : FlowCollector<ListUiState<RecommendMerchantsItemBean>> {

    override suspend fun emit(value: ListUiState<RecommendMerchantsItemBean>) {
        // 先按顺序展开所有推荐店铺里的商品，每个商品记录其所属店铺的下标。
        val list = value.list.flatMapIndexed { index, dataItem ->
            dataItem.goodsList.map {
                // Example: store A with two goods and store B with one give three items with store
                // indexes 0, 0 and 1.
                GoodsDetailSimpleData(it.goodsId, it.activityDto?.activityId, index)
            }
        }

        // 提交前记录列表是否为空，用于判断是否为首次填充。
        val isEmpty = activity.mGoodsDetailItemAdapter.itemCount == 0

        activity.mGoodsDetailItemAdapter.submitList(list)
        if (isEmpty) {
            // The jump is posted to the pager instead of being run at once, and position 0 is
            // skipped since the pager already starts there.
            activity.mBinding.vp2.post {
                if (activity.mGoodsPosition != 0) {
                    // 只有列表首次填充时才跳到指定位置，刷新列表时不重置用户的滑动位置。
                    activity.mBinding.vp2.setCurrentItem(activity.mGoodsPosition, false)
                }
            }
        }
    }
}
