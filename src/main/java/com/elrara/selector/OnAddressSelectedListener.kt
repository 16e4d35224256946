package com.elrara.selector

import com.aldafen.ssm.common.bean.AddressItem

/**
 * Called once a region is chosen: province, city and county, null for the levels not reached.
 */
fun interface OnAddressSelectedListener {
    fun onAddressSelected(province: AddressItem?, city: AddressItem?, county: AddressItem?)
}
