/*
 * Recursive tree node in which each item may hold child items of the same type and defaults to
 * having none.
 */
package com.aldafen.ssm.common.bean

import kotlin.jvm.JvmStatic

data class AddressItem(
    val id: Int,
    val name: String,
    val hasChild: Boolean = false,
    val children: List<AddressItem> = ArrayList()
) {
    companion object {
        @JvmStatic
        fun getTestItem(id: Int, name: String): AddressItem {
            return AddressItem(id, name)
        }
    }
}
