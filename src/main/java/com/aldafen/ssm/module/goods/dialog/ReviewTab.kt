/*
 * Pairs a review tab's displayed title with its integer type.
 */
package com.aldafen.ssm.module.goods.dialog

internal data class ReviewTab(
    val title: String,
    val type: Int
)
