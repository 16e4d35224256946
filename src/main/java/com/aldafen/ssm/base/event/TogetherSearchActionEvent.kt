/*
 * Holds an action, a page type and an optional string key.
 */
package com.aldafen.ssm.base.event

data class TogetherSearchActionEvent(
    val action:Int, // 指令
    val type:Int, // 页面区分
    var key:String? = null, // 纯字符串
){
    companion object{
        const val ACTION_HISTORY_TOGETHER = 0
        const val ACTION_HISTORY_NEWS = 1

        /**
         * The type constant sits apart from the action values 0 and 1.
         */
        const val TYPE_SEARCH = 10
    }
}
