/*
 * Wraps one page of selectable label items together with the total page count.
 */
package com.aldafen.ssm.common.bean

data class LabelSelectBean(val content: ArrayList<LabeSelectBeanItem>,
                           val totalPages: Int)
