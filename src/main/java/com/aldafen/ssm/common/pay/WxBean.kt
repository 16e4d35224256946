package com.aldafen.ssm.common.pay

import com.google.gson.annotations.SerializedName

/**
 * A WeChat pay order as the server signs it.
 */
class WxBean {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    @SerializedName(value = "packageValue", alternate = ["package"])
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}
