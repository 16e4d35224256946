/*
 * Event carrying a mutable list of selected label items.
 */
package com.aldafen.ssm.module.login.bean

import com.aldafen.ssm.common.bean.LabelSelectItem

data class CustomSelectLabelEvent(
    val mLabels: ArrayList<LabelSelectItem>
)
