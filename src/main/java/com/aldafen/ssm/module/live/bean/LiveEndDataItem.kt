/*
 * Holds one name and number pair, both kept as strings.
 */
package com.aldafen.ssm.module.live.bean

data class LiveEndDataItem (
    val name:String,
    val number:String,
)
