/*
 * Holds a list of IncomeInfo entries together with a hasNext flag.
 */
package com.aldafen.ssm.common.bean

data class IncomeInfoRequest(
    val content: ArrayList<IncomeInfo>,
    val hasNext: Boolean,
)
