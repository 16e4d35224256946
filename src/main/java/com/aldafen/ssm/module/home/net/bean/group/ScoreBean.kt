/*
 * One selectable score option; select is mutable and pairs with the selected and unselected
 * resource ids.
 */
package com.aldafen.ssm.module.home.net.bean.group

data class ScoreBean(
    val score: Int, //分数
    val scoreDesc: String, //美丽值
    var select: Boolean, //是否选中
    val selectResId: Int, //选中的id
    val unSelectResId: Int
)
