/*
 * Parses a tree of options, each holding a label, a value and nested child items.
 */
package com.aldafen.ssm.module.ugsc.net.bean

import androidx.annotation.Keep

@Keep
class CiitiesBean : ArrayList<CiitiesBeanItem>()

@Keep
data class CiitiesBeanItem(
    val children: List<CiitiesBeanItem>,
    val label: String,
    val value: String
)
