/*
 * Fetches the delivery time estimate for a goods id and area, and suspends until every emitted
 * result has passed through timeEstimateCollector.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime
import com.aldafen.ssm.module.goods.net.bean.TimeEstimateReq
import kotlin.jvm.internal.Ref

/**
 * Updates the UI with delivery time estimation data.
 */
private suspend fun GoodsDetailsActivity.requestTimeEstimate(
    goodsId: Int,
    area: String,
    currentDialog: Ref.ObjectRef<BottomDialogGoodsLogisticsTime?>,
    requestTimeEstimate: String
) {
    // requestTimeEstimate becomes the fallback text for blank responses.
    mViewModel.getTimeEstimate(TimeEstimateReq(goodsId = goodsId, area = area))
        .collect(timeEstimateCollector(currentDialog, requestTimeEstimate, goodsId))
}
