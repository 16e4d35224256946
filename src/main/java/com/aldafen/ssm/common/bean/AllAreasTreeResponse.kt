/*
 * Nullable content id plus a list of AddressItem trees, both defaulting to null.
 */
package com.aldafen.ssm.common.bean

data class AllAreasTreeResponse (
    val contentId: String? = null,
    val cityAreaTreeList: List<AddressItem>?=null
)
