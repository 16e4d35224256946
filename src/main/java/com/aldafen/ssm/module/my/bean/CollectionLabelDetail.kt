/*
 * Models one collection list entry; localType tags it as ordinary, private works or the
 * add-collection entry, with factories for the last two.
 */
package com.aldafen.ssm.module.my.bean

data class CollectionLabelDetail(
    val collectionId: Long = 0,
    val name: String?,
    var isSelected: Boolean = false,
    val localType: Int = LOCAL_TYPE_NORMAL
) {
    val isPrivateWorks: Boolean get() = localType == LOCAL_TYPE_PRIVATE
    val isAddCollection: Boolean get() = localType == LOCAL_TYPE_ADD_COLLECTION

    companion object {
        const val LOCAL_TYPE_NORMAL = 0
        const val LOCAL_TYPE_PRIVATE = 1
        const val LOCAL_TYPE_ADD_COLLECTION = 2

        /**
         * Private-works entries keep the default collectionId of 0, so localType, not the id,
         * tells them apart.
         */
        fun privateWorks(name: String, selected: Boolean) =
            CollectionLabelDetail(name = name, isSelected = selected, localType = LOCAL_TYPE_PRIVATE)

        fun addCollection(name: String) =
            CollectionLabelDetail(name = name, localType = LOCAL_TYPE_ADD_COLLECTION)
    }
}
