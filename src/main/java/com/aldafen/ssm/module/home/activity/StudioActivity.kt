package com.aldafen.ssm.module.home.activity

import com.aldafen.ssm.base.utils.ActivityStackManager
import com.alibaba.android.arouter.launcher.ARouter

/** An accepted IM room invite: opens the invited room (the live room of that number). */
object StudioActivity {
    fun toStudioActivity(roomId: Int, type: Int) {
        ActivityStackManager.finishLiveActivity()
        ARouter.getInstance().build("/module_live/LiveRoomActivity")
            .withInt("room_num", roomId).withInt("type", type)
            .navigation()
    }
}
