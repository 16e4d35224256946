/*
 * Holds the address record that the v1 save-address endpoint returns, with audit fields, owner id
 * and the location split into parts.
 */
package com.elrara.dialog.bean

/**
 * areaCode defaults to -1 when a constructor call omits it, and every other field must be
 * supplied.
 */
data class AddAddressResponse(
        val createTime: String,
        val updateTime: String,
        val version: Int,
        val logicDelete: Boolean,
        val createBy: String,
        val updateBy: String,
        val id: Long,
        val userId: Long,
        val addressName: String,
        val province: String,
        val city: String,
        val district: String,
        val address: String,
        val mobile: String,
        val defaultIf: Int,
        val areaCode: Int = -1,
)
