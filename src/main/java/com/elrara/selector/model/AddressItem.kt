/*
 * Tree node for address selection; children holds nested items and defaults to an empty list.
 */
package com.elrara.selector.model

data class AddressItem(
    val id: Int,
    val name: String,
    val hasChild: Boolean = false,
    val children: MutableList<AddressItem> = ArrayList()
) {
    companion object {
        @JvmStatic
        fun getTestItem(id: Int, name: String) = AddressItem(id, name)
    }
}
