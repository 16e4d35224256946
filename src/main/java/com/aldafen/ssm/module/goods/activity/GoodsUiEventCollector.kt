/*
 * Collects GoodsUiEvent values and maps each of the three event types to a screen action on
 * GoodsDetailsActivity: a preview dialog, the logistics time dialog, or the question page.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.module.goods.event.GoodsUiEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 详情页内部跳转事件收集器。
 */
internal class GoodsUiEventCollector(
    private val activity: GoodsDetailsActivity
) : FlowCollector<GoodsUiEvent> {

    override suspend fun emit(value: GoodsUiEvent) {
        when (value) {
            is GoodsUiEvent.OpenDetailFullScreen -> {
                // The preview uses the pager's current page together with the banner position
                // carried by the event.
                activity.showGoodsPreviewDialog(activity.mBinding.vp2.currentItem, value.bannerPos)
            }

            is GoodsUiEvent.OpenLogisticsTime -> {
                // When isToLogin returns true the event is dropped and no dialog opens.
                if (activity.isToLogin()) return

                // 物流入口打开配送时效弹窗，传入当前商品 ID 和配送时效文案。
                activity.showLogisticsTimeDialog(value.goodsId, value.deliveryTimeTxt, null)
            }

            is GoodsUiEvent.OpenQuestion -> {
                GoodsQuestionActivity.start(value.goodsId, merchantsId = value.merchantsId)
            }
        }
    }
}
