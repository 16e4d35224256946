/*
 * Mutable name and selection flag; changing either alters equals and hashCode.
 */
package com.aldafen.ssm.common.bean

data class AlertItemBean(
    var name:String,
    var isSelect:Boolean
)
