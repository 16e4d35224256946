/*
 * Label entry with a type code, name and mutable selection flag.
 */
package com.aldafen.ssm.common.bean

data class LabelSelectItem(
    val type: Int,
    val labelName: String,
    var isSelect: Boolean = false,
) {
    companion object {
        const val LABEL_SYSTEM = 1
        const val LABEL_CUSTOM = 2
    }
}
