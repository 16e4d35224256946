/*
 * Wraps a single integer id as a parameter object.
 */
package com.aldafen.ssm.common.bean

data class LinkParam(val id: Int)
