/*
 * Builds the collector that turns each estimate response into text for both the open dialog and
 * the current detail view.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each received estimate, falling back to the delivery promise text when it is blank.
 */
internal fun GoodsDetailsActivity.timeEstimateCollector(
    currentDialog: Ref.ObjectRef<BottomDialogGoodsLogisticsTime?>,
    deliveryTimeTxt: String,
    goodsId: Int
) = FlowCollector<TimeEstimateResp?> { resp ->
    val estimateText = resp?.deliveryTimeDesc.orEmpty().ifBlank {
        // A null response or a blank deliveryTimeDesc falls back to promise text built from
        // deliveryTimeTxt.
        buildDeliveryPromiseText(deliveryTimeTxt)
    }
    // If the fallback is also blank, nothing is updated and the earlier text stays.
    if (estimateText.isNotBlank()) {
        currentDialog.element?.updateLogisticsTime(estimateText)
        syncCurrentNormalDetailLogisticsTime(goodsId, estimateText)
    }
}
