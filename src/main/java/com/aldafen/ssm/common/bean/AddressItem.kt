package com.aldafen.ssm.common.bean

import kotlin.jvm.JvmStatic

data class AddressItem(
    val id: Int,
    val name: String,
    val hasChild: Boolean = false,
    val children: List<AddressItem> = ArrayList()
) {
    companion object {
        /**
         * Builds a leaf item: hasChild stays false and children empty.
         */
        @JvmStatic
        fun getTestItem(id: Int, name: String): AddressItem {
            return AddressItem(id, name)
        }
    }
}

/**
 * The id of the deepest level that these names find in the area tree (county, else city, else
 * province), or -1 when not even the province is found, as the area picker gives it.
 */
fun List<AddressItem>?.areaCodeOf(province: String?, city: String?, county: String?): Int {
    val p = this?.find { it.name == province }
    val c = p?.children?.find { it.name == city }
    return c?.children?.find { it.name == county }?.id ?: c?.id ?: p?.id ?: -1
}
