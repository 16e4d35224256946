/*
 * Immutable record of an integer icon, a name and a type string.
 */
package com.aldafen.ssm.common.bean

data class ShareBean(val shareIcon:Int,val shareName:String,val type:String)
