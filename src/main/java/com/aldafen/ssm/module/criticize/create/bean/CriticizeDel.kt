/*
 * Holds the id sent as the body of both criticismDelete and delComment.
 */
package com.aldafen.ssm.module.criticize.create.bean

data class CriticizeDel(
    val id: Int,
)
