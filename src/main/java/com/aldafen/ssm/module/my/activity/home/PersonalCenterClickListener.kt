/*
 * Click listener for a MyPersonalCenterBean that runs the same debounce, login and phone-binding
 * checks as the other home listeners, then acts on bean.baseInfo.getLivingDto(). A non-null result
 * routes to the live room by its room number. A null result opens the image browser on the single
 * avatar URL.
 */
package com.aldafen.ssm.module.my.activity.home

import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.ActivityStackManager
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.media.VYMedia
import com.aldafen.ssm.base.utils.media.base.ImageInfo
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import com.aldafen.ssm.common.bean.MyPersonalCenterBean
import kotlin.jvm.internal.Ref

private class PersonalCenterClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val bean: MyPersonalCenterBean,
    private val activity: OtherHomeDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || now - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = now
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (!needBind || SpManager.isBoundPhoneNumber()) {
                // Open the live room when the user is live, otherwise preview the avatar
                val livingDto = bean.baseInfo.getLivingDto()
                if (livingDto == null) {
                    // The avatar is wrapped in a one-item list and opened at index 0, so the
                    // browser shows only that image.
                    val imageInfo = ImageInfo().apply {
                        url = bean.baseInfo.avatar
                    }
                    VYMedia.openMultiImageBrowser(activity, arrayListOf(imageInfo), 0, null)
                } else {
                    // Live activities on the stack are finished before the room route is built.
                    ActivityStackManager.finishLiveActivity()
                    ARouter.getInstance().build("/module_live/LiveRoomActivity")
                        .withInt("room_num", livingDto.roomNum)
                        .navigation()
                }
            } else {
                // Logged-in users without a bound phone, when needBind is set, go to binding
                // instead.
                aRouterJump("/module_login/BindPhoneNumberActivity")
            }
        }
        // Tracking runs on every click, whether or not the debounce accepted it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
