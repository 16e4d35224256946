/*
 * Paged withdrawal record query; pageSize defaults to 20 when omitted.
 */
package com.aldafen.ssm.common.bean

data class WithDrawApplyRecordRequest(
    val minId: Long, //最小的id
    val pageSize: Int = 20, //页尺寸
    val withdrawType: Int, //提现类型
)
