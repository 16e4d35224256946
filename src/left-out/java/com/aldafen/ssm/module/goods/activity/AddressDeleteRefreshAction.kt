/*
 * Runs after a successful address delete and forwards every captured value to
 * GoodsDetailsActivity.refreshAddressListAfterDelete. It has no logic of its own;
 * wasCurrentAddress is the flag computed before the delete, so the refresh can tell whether the
 * removed address was the one in use.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * 删除地址成功后刷新地址列表和配送时效弹窗的动作。
 */
internal class AddressDeleteRefreshAction(
    private val wasCurrentAddress: Boolean,
    private val activity: GoodsDetailsActivity,
    private val addressList: Ref.ObjectRef<List<AddressRequest>>,
    private val currentDialog: Ref.ObjectRef<BottomDialogGoodsLogisticsTime>,
    private val goodsId: Int,
    private val timeEstimateJob: Ref.ObjectRef<Job?>,
    private val deliveryTimeTxt: String
) : () -> Unit {

    override fun invoke() {
        // Named arguments keep this call independent of the refresh method's parameter order.
        GoodsDetailsActivity.refreshAddressListAfterDelete(
            activity = activity,
            addressList = addressList,
            currentDialog = currentDialog,
            goodsId = goodsId,
            timeEstimateJob = timeEstimateJob,
            deliveryTimeTxt = deliveryTimeTxt,
            wasCurrentAddress = wasCurrentAddress
        )
    }
}
