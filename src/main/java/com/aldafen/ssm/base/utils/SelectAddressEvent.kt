/*
 * Immutable value bundling address-selection fields, whose equality compares every field.
 */
package com.aldafen.ssm.base.utils

data class SelectAddressEvent(
    val key: String,
    val message: String,
    val selectAddress: Boolean,
    val type: Int,
    val selectProvince: String,
    val selectCity: String,
    val poiCityName: String,
    val selectArea: String?,
    val title: String? = null,
)
