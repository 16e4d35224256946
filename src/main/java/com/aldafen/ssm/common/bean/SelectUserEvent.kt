/*
 * Immutable pairing of an integer type with a mutable list of User.
 */
package com.aldafen.ssm.common.bean

data class SelectUserEvent(val type:Int,val selectUserList:ArrayList<User>)
