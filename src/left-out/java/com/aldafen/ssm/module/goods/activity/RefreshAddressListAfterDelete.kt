/*
 * Runs after an address is deleted: it reloads the address list into the shared holder and shows
 * it in any open dialog. It picks a replacement location only when the deleted address was the
 * current one. The Ref holders let the caller and these steps share the list, the dialog and the
 * estimate job.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Refreshes address list after deletion and handles location updates if needed.
 */
private suspend fun GoodsDetailsActivity.refreshAddressListAfterDelete(
    addressList: Ref.ObjectRef<List<AddressRequest>>,
    currentDialog: Ref.ObjectRef<BottomDialogGoodsLogisticsTime?>,
    deleteCurrentLocation: Boolean,
    goodsId: Int,
    requestTimeEstimateJob: Ref.ObjectRef<Job?>,
    requestTimeEstimate: String
) {
    addressList.element = mViewModel.getCurrentAddressList()
    currentDialog.element?.updateAddressList(addressList.element)
    // When the current location survives the deletion, the refreshed list is the only change.
    if (!deleteCurrentLocation) {
        return
    }

    // Prefers the entry whose defaultIf equals 1, otherwise the first entry; the result is null
    // only when the list is empty.
    val defaultAddress = addressList.element.firstOrNull { it.defaultIf == 1 }
        ?: addressList.element.firstOrNull()
    if (defaultAddress != null) {
        fillCurrentLocation(
            goodsId = goodsId,
            currentDialog = currentDialog,
            requestTimeEstimateJob = requestTimeEstimateJob,
            requestTimeEstimate = requestTimeEstimate,
            address = defaultAddress
        )
    } else if (hasLocationPermission()) {
        clearCurrentLocation(goodsId, currentDialog)
        // With no saved address left, the location is cleared first and then fetched again through
        // location permission.
        requestCurrentLocation(
            goodsId = goodsId,
            currentDialog = currentDialog,
            requestTimeEstimateJob = requestTimeEstimateJob,
            requestTimeEstimate = requestTimeEstimate,
            shouldRefreshAndSelect = false
        )
    } else {
        clearCurrentLocation(goodsId, currentDialog)
    }
}
