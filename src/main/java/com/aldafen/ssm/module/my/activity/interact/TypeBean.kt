/*
 * Label text paired with a mutable selection flag, false by default.
 */
package com.aldafen.ssm.module.my.activity.interact

data class TypeBean(
    val txt: String,
    var isSelect: Boolean = false
)
