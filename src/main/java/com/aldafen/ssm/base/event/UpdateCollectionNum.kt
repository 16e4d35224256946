/*
 * Data holder with a single Boolean update flag, compared by value.
 */
package com.aldafen.ssm.base.event

data class UpdateCollectionNum(
    val update: Boolean
)
