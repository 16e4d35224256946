/*
 * Groups income or expense entries under one type name; either field may be null.
 */
package com.aldafen.ssm.common.bean

import java.util.ArrayList

data class IncomeExpendBean constructor(
    val typeName: String?,
    val details: ArrayList<IncomeExpend>?
)
