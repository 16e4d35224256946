/*
 * Deletes one saved address when invoked and hands the follow-up refresh to
 * AddressDeleteRefreshAction. The shared Ref holders for the address list, open dialog and
 * estimate job are passed through as references, so the refresh step reads whatever values they
 * hold when the delete succeeds.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * 地址列表中的删除动作。
 */
internal class AddressDeleteAction(
    private val address: AddressRequest,
    private val activity: GoodsDetailsActivity,
    private val addressList: Ref.ObjectRef<List<AddressRequest>>,
    private val currentDialog: Ref.ObjectRef<BottomDialogGoodsLogisticsTime>,
    private val goodsId: Int,
    private val timeEstimateJob: Ref.ObjectRef<Job?>,
    private val deliveryTimeTxt: String
) : () -> Unit {

    override fun invoke() {
        // An address without an id cannot be deleted, so the action silently does nothing.
        val addressId = address.id ?: return
        // 删除前先记录该地址是否为当前配送地址。
        val wasCurrentAddress = GoodsDetailsActivity.isCurrentLogisticsAddress(activity, address)
        // Only a success callback is supplied here; no failure handling is done by this action.
        activity.mViewModel.userAddressDelete(
            addressId = addressId,
            onSuccess = AddressDeleteRefreshAction(
                wasCurrentAddress = wasCurrentAddress,
                activity = activity,
                addressList = addressList,
                currentDialog = currentDialog,
                goodsId = goodsId,
                timeEstimateJob = timeEstimateJob,
                deliveryTimeTxt = deliveryTimeTxt
            )
        )
    }
}
