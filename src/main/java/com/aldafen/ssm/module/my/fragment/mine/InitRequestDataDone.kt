package com.aldafen.ssm.module.my.fragment.mine

/**
 * 请求数据结束后的空回调
 */
internal val initRequestDataDone: () -> Unit = {

}
