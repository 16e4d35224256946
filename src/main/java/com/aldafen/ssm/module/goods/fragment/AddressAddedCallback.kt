/*
 * Runs after an address is added: shows a toast, dismisses the address edit dialog, then asks the
 * fragment to refresh the user's address.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.base.utils.toast
import com.aldafen.ssm.common.ui.dialog.CommonAddressEditBottomDialog

internal class AddressAddedCallback(
    private val addressDialog: CommonAddressEditBottomDialog,
    private val fragment: HomeTraditionalCultureOrderFragment
) : () -> Unit {
    override fun invoke() {
        toast("添加成功")
        addressDialog.dismissAllowingStateLoss()
        fragment.updateUserAddress()
    }
}
