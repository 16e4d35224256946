/*
 * Suspends to fetch the current address list, stores it in the shared addressList holder and
 * pushes it into the open dialog, then picks one source for the delivery estimate. A non-blank
 * destination string comes first, then a cached destination leaves the dialog as it is, then a
 * matched or default saved address, and last the device location when permission is held.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * 拉取最新地址列表，刷新配送时效弹窗并选定用于估算时效的地址。
 */
internal class LogisticsTimeLoader(
    private val addressList: Ref.ObjectRef<List<AddressRequest>>,
    private val activity: GoodsDetailsActivity,
    private val currentDialog: Ref.ObjectRef<BottomDialogGoodsLogisticsTime>,
    private val to: String?,
    private val cachedDestination: GoodsDetailsActivity.LogisticsDestination?,
    private val goodsId: Int,
    private val timeEstimateJob: Ref.ObjectRef<Job?>,
    private val deliveryTimeTxt: String
) {

    suspend fun load() {
        val latestAddressList = activity.mViewModel.getCurrentAddressList()
        addressList.element = latestAddressList
        // A previous destination is matched again first by id, then by content, else kept as is.
        // With no previous destination, the address with defaultIf == 1 is used, or else the first
        // entry. A previous destination without an address gives null.
        val candidateAddress = activity.lastLogisticsDestination?.address
            ?.let { currentAddress ->
                latestAddressList.firstOrNull { it.id == currentAddress.id }
                    ?: latestAddressList.firstOrNull { activity.hasSameContent(it, currentAddress) }
                    ?: currentAddress
            }
            ?: if (activity.lastLogisticsDestination == null) {
                latestAddressList.firstOrNull { it.defaultIf == 1 } ?: latestAddressList.firstOrNull()
            } else null
        // The dialog gets the new list before any branch below fills a location into it.
        currentDialog.element.updateAddressList(latestAddressList)

        when {
            !to.isNullOrBlank() -> GoodsDetailsActivity.fillCurrentLocation(
                activity,
                goodsId,
                currentDialog,
                timeEstimateJob,
                deliveryTimeTxt,
                userMapAddress = to,
                address = to
            )

            // A cached destination is already shown, so nothing is reloaded.
            cachedDestination != null -> Unit
            candidateAddress != null -> GoodsDetailsActivity.fillCurrentLocationWithAddress(
                activity,
                goodsId,
                currentDialog,
                timeEstimateJob,
                deliveryTimeTxt,
                candidateAddress
            )

            // If no branch applies, the dialog is left without a location.
            GoodsDetailsActivity.hasLocationPermission(activity) -> GoodsDetailsActivity.requestCurrentLocation(
                activity,
                goodsId,
                currentDialog,
                timeEstimateJob,
                deliveryTimeTxt,
                checkLocationSwitch = false
            )
        }
    }
}
