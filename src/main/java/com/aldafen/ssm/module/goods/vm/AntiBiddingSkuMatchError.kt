/*
 * Handles a failed SKU match by logging the error, toasting a server-timeout message in one case,
 * and then passing null to the callback.
 */
package com.aldafen.ssm.module.goods.vm

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.goods.R
import com.aldafen.ssm.module.goods.net.bean.AntiBiddingMatchResultBean
import java.net.SocketTimeoutException

internal suspend fun antiBiddingSkuMatchError(e: Throwable, callback: (AntiBiddingMatchResultBean?) -> Unit) {
    LogUtils.e("竞价匹配失败：${e}")
    // Only the direct cause is checked, so a timeout thrown itself or nested deeper gives no
    // toast.
    if (e.cause is SocketTimeoutException) {
        toastBlack(StringUtils.getString(R.string.http_server_out_time))
    }
    callback(null)
}
