/*
 * Receives a location result that may be null and forwards it to
 * GoodsDetailsActivity.fillCurrentLocation for the logistics time dialog. A missing result ends
 * the flow, with a toast only when showEmptyToast is set, so background lookups can fail without a
 * message.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.manage.MapManager
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * 把当前定位结果回填到配送时效弹窗的动作。
 */
internal class CurrentLocationCallback(
    private val activity: GoodsDetailsActivity,
    private val showEmptyToast: Boolean,
    private val goodsId: Int,
    private val currentDialog: Ref.ObjectRef<BottomDialogGoodsLogisticsTime>,
    private val timeEstimateJob: Ref.ObjectRef<Job?>,
    private val deliveryTimeTxt: String
) : ((MapManager.CurrentLocationInfo?) -> Unit) {

    override fun invoke(locationInfo: MapManager.CurrentLocationInfo?) {
        // The callback can arrive after the screen has started closing, so it stops before
        // touching the dialog.
        if (activity.isFinishing || activity.isDestroyed) return

        if (locationInfo == null) {
            if (showEmptyToast) {
                toastBlack(activity.getString(R.string.goods_logistics_time_location_empty))
            }
            return
        }

        // The shown address falls back to the area text when the address string is blank, while
        // the address used for the estimate is always the area text.
        GoodsDetailsActivity.fillCurrentLocation(
            activity,
            goodsId,
            currentDialog,
            timeEstimateJob,
            deliveryTimeTxt,
            userMapAddress = locationInfo.address.ifBlank { locationInfo.buildAreaText() },
            address = locationInfo.buildAreaText()
        )
    }
}
