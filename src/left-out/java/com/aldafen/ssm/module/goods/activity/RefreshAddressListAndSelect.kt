/*
 * Reloads the address list, makes the given address the current location, and then hands the fresh
 * list to any open dialog.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Refreshes address list and selects the given address.
 */
private suspend fun GoodsDetailsActivity.refreshAddressListAndSelect(
    addressList: Ref.ObjectRef<List<AddressRequest>>,
    targetAddress: AddressRequest,
    currentDialog: Ref.ObjectRef<BottomDialogGoodsLogisticsTime?>,
    goodsId: Int,
    requestTimeEstimateJob: Ref.ObjectRef<Job?>,
    requestTimeEstimate: String
) {
    addressList.element = mViewModel.getCurrentAddressList()
    // Looks first for a matching id (only when the target's id is non-null), then for an entry
    // where hasSameContent holds, and uses the passed-in target as it is if neither is found.
    val refreshedTargetAddress =
        addressList.element.firstOrNull { it.id == targetAddress.id && targetAddress.id != null }
            ?: addressList.element.firstOrNull { hasSameContent(it, targetAddress) }
            ?: targetAddress
    fillCurrentLocation(
        goodsId = goodsId,
        currentDialog = currentDialog,
        requestTimeEstimateJob = requestTimeEstimateJob,
        requestTimeEstimate = requestTimeEstimate,
        address = refreshedTargetAddress
    )
    currentDialog.element?.updateAddressList(addressList.element)
}
