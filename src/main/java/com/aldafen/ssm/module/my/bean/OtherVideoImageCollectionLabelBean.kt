/*
 * Groups collection or label entries by type; isCollection is true only when type is 0.
 */
package com.aldafen.ssm.module.my.bean

data class OtherVideoImageCollectionLabelBean(
    val type: Int,
    val details: List<CollectionLabelDetail>?
) {
    val isCollection: Boolean get() = type == TYPE_COLLECTION

    companion object {
        const val TYPE_COLLECTION = 0
        const val TYPE_LABEL = 1
    }
}
