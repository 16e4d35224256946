package com.aldafen.ssm.module.my.fragment.mine

/**
 * 空回调
 */
internal val onMessageEventDone: () -> Unit = {

}
