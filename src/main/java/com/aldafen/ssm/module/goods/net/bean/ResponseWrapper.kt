/*
 * Generic holder carrying a single typed payload in its data field.
 */
package com.aldafen.ssm.module.goods.net.bean

data class ResponseWrapper<T>(
        val data:T
)
