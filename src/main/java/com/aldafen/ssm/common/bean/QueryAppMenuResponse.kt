/*
 * Recursive menu tree node whose children list holds nested nodes.
 */
package com.aldafen.ssm.common.bean

import java.util.ArrayList

data class QueryAppMenuResponse(
    var key: String,
    val value: String,
    var selectTab: Int,
    val children: ArrayList<QueryAppMenuResponse>
)
