/*
 * Collects response and error codes as strings, so they compare directly with BaseEntity.code.
 */
package com.aldafen.ssm.base.network

object CNetCode {
    /**
     * Code of the VYException thrown by NetServiceManager's network interceptor when no connection
     * is available.
     */
    const val CODE_NET_ERROR = "net error"
    const val CODE_TIMEOUT = "timeout"
    const val CODE_ERROR = "-1"
    /**
     * Default value of BaseEntity.code.
     */
    const val CODE_APP_ERROR = "应用内部错误"


    /**
     * Its value is "200", not the digits in its name.
     */
    const val CODE_000000 = "200"
    const val CODE_50000 = "50000"
    const val CODE_99955 = "99955"
    const val CODE_99956 = "99956"
    const val CODE_99957 = "99957"
    const val CODE_99959 = "99959"
    const val CODE_99980 = "99980"
    const val CODE_99978 = "99978"
    const val CODE_99977 = "99977"
    const val CODE_99969 = "99969"
    const val CODE_99967 = "99967"
    const val CODE_99966 = "99966"
    const val CODE_99965 = "99965"
    const val CODE_99964 = "99964"
    const val CODE_99910 = "99910"
    const val CODE_300130 = "300130"
    const val CODE_300132 = "300132"

    const val CODE_401 = "401"
    const val CODE_700021 = "700021"
    const val CODE_000002 = "000002"

    /**
     * Codes 800000 to 800003 cover OTA firmware upgrade failures, as noted on each line.
     */
    const val CODE_800000 = "800000" // 蓝牙设备不支持OTA
    const val CODE_800001 = "800001" // 固件版本号异常
    const val CODE_800002 = "800002" // 通用错误 请稍后重试
    const val CODE_800003 = "800003" // 版本升级回调异常

    const val CODE_300080 = "300080" //关注或取消关注,报错

    const val CODE_300094 = "300094" //获取播客首页数据 需要删除本地数据重新登录
}
