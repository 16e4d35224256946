/*
 * Reloads the current address list into the shared holder and shows it in any open dialog, leaving
 * the selected location unchanged.
 */
package com.aldafen.ssm.module.goods.activity

import com.aldafen.ssm.common.bean.AddressRequest
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime
import kotlin.jvm.internal.Ref

private suspend fun GoodsDetailsActivity.refreshAddressList(
    addressList: Ref.ObjectRef<List<AddressRequest>>,
    currentDialog: Ref.ObjectRef<BottomDialogGoodsLogisticsTime?>
) {
    addressList.element = mViewModel.getCurrentAddressList()
    currentDialog.element?.updateAddressList(addressList.element)
}
