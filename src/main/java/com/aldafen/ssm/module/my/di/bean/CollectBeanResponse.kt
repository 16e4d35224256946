/*
 * One page of collected items of one type; hasNext defaults false.
 */
package com.aldafen.ssm.module.my.di.bean

import com.aldafen.ssm.common.ui.comment.FirstContent

data class CollectBeanResponse(
    var hasNext: Boolean = false,
    var type: String,
    var content: ArrayList<FirstContent>
)
