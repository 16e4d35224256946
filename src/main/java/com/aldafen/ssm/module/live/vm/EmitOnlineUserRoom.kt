/*
 * Emits online-user and room data from a response whose data may be null, but only when it is
 * present and the request succeeded.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.module.live.bean.resp.LiveOnlineUserResp
import kotlinx.coroutines.flow.FlowCollector

/**
 *  在线用户和房间信息，code 为 200 且有数据时发射
 */
suspend fun FlowCollector<LiveOnlineUserResp>.emitOnlineUserRoom(response: BaseResponseNullable<LiveOnlineUserResp>){
    // A null data field skips emission even when the code is 200.
    response.data?.let {
        if (response.code == 200) {
            this.emit(it)
        }
    }
}
