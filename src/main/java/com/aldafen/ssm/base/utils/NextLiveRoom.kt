/*
 * Holds one integer position in an immutable data class with value equality.
 */
package com.aldafen.ssm.base.utils

data class NextLiveRoom(val pos: Int)
