/*
 * Holds an action code, a count and an optional keyword for receivers.
 */
package com.aldafen.ssm.base.event

data class TogetherActionEvent(
    val action:Int, // 指令
    val actionNum:Int, // 数量
    var key:String? = null, // 关键字
){
    companion object{
        const val ACTION_PUBLISH_NEW = 2
        const val ACTION_QSLS_SHARE = 4
        const val ACTION_QSLS_ADD_PERSON = 5
        const val ACTION_COLLAPSE_BANNER = 6
    }
}
