/*
 * Function object run with the result of a live-info query: when a record is found, it clears a
 * saved room-number preference, closes any open live screens and opens the live room for its
 * stored room number. A null result is ignored.
 */
package com.aldafen.ssm.module.home.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.common.bean.LivingDto

internal class LiveInfoQueryCallback(
    val params: String,
    val roomNum: Int
) :
    (LivingDto?) -> Unit {
    override fun invoke(livingDto: LivingDto?) {
        LogUtils.d("queryHasLiveInfo：直播外链进入，params=${params}，查询到直播信息 livingDto=${livingDto}")
        if (livingDto == null) {
            return
        }
        SpUtils.remove("key_live_room_num_extra")
        // 关闭之前打开的所有直播间
        ActivityStackManager.finishLiveActivity()

        // The room number comes from the constructor, not from the queried record.
        ARouter.getInstance()
            .build("/module_live/LiveRoomActivity")
            .withInt("room_num", roomNum)
            .navigation()
    }

}
