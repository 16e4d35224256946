/*
 * Holds mutable flags and counts; postId and size default to 0, and buyIf to false.
 */
package com.aldafen.ssm.common.bean

data class CultureCreate(var freeIf: Boolean, var consumeWallet: Int, var postId: Int = 0, var size: Int = 0, var buyIf: Boolean = false)
