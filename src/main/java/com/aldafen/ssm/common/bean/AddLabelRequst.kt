/*
 * Immutable pair of an integer type and a label name, compared by value.
 */
package com.aldafen.ssm.common.bean

data class AddLabelRequst (
    val type:Int,
    val labelName:String
)
