/*
 * Builds an AddressRequest from the common address fields and sends it through the fragment's
 * updateUserAddress overload.
 */
package com.aldafen.ssm.module.goods.fragment

import com.aldafen.ssm.common.address.AddressRequestCommon
import com.aldafen.ssm.common.bean.AddressRequest

private fun HomeTraditionalCultureOrderFragment.submitAddress(common: AddressRequestCommon) {
    // Arguments are positional, so their order must match the AddressRequest constructor.
    val addressRequest =
        AddressRequest(
            common.id,
            common.province,
            common.city,
            common.district,
            common.address,
            common.mobile,
            common.addressName,
            common.defaultIf,
            common.areaCode
        )
    updateUserAddress(addressRequest)
}
