package com.aldafen.ssm.module.my.bean

/**
 * 快捷入口完整数据集合
 * 包含已选择和未选择的快捷入口列表
 */
data class QuickActionList(
    val selectedList: List<QuickAction> = emptyList(),
    val unselectedList: List<QuickAction> = emptyList(),
    val mustSelCodeSet: List<String> = emptyList()
)
