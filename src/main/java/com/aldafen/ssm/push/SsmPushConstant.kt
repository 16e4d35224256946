/*
 * Holds the keys used for push payload and navigation extras, plus the preference key that
 * openNotification sets once permission is granted.
 */
package com.aldafen.ssm.push

object  SsmPushConstant {
    //动态id
    const val PARAM_PUSH_POST_ID = "postId"
    //url的key
    const val PARAM_PUSH_LINK = "pushLink"
    //传递的参数
    const val JUMP_SPLASH_PARAMETERS = "JUMP_SPLASH_PARAMETERS"
    //跳转类型
    const val JUMP_OTHER_TYPE = "JUMP_OTHER_TYPE"
    //极光推送
    const val JUMP_PUSH_JPUSH = 2
    //是否弹窗过开启通知栏消息
    const val IS_OPEN_NOTIFY = "is_open_notify"
}
