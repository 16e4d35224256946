/*
 * Debounces taps, then runs a chain of gates before opening the create-work screen. If the user is
 * not logged in, it posts an event asking for login. A missing bound phone routes to the bind
 * screen, and missing real-name auth shows the auth dialog. Otherwise the fragment's mBean
 * supplies the share id and the public-benefit flag for navigation. The debounce state lives in
 * the Ref holders passed in, so it is shared with any other code that holds those refs.
 */
package com.aldafen.ssm.module.share.main.my

import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.dialog.RealNameAuthDialog
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import kotlin.jvm.internal.Ref

class LoginInterceptClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: MyDemandDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        run click@{
            val curTime = SystemClock.elapsedRealtime()
            // Ignore repeated clicks within the debounce duration
            if (hasClick.element && (curTime - lastClickTime.element) < duration) {
                return@click
            }
            hasClick.element = true
            lastClickTime.element = curTime

            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
                return@click
            }

            // With needBind set, phone binding is checked before the fragment's bean is read.
            if (needBind) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                    return@click
                }

                //要判断的动作
                val b = fragment.mBean ?: return@click
                if (fragment.isToLogin()) return@click

                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    if (!SpManager.isRealNameAuth()) {
                        RealNameAuthDialog.show()
                    } else {
                        ARouter.getInstance()
                            .build("/module_share/ZBJCreateWorkActivity")
                            .withString("key", b.shareInfoId)
                            .withInt("key_share_info_is_public_benefit", b.shareInfoIsPublicBenefit ?: 0)
                            .navigation()
                    }
                }

            } else {
                //要判断的动作
                val b = fragment.mBean ?: return@click
                if (fragment.isToLogin()) return@click

                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    if (!SpManager.isRealNameAuth()) {
                        RealNameAuthDialog.show()
                    } else {
                        ARouter.getInstance()
                            .build("/module_share/ZBJCreateWorkActivity")
                            .withString("key", b.shareInfoId)
                            .withInt("key_share_info_is_public_benefit", b.shareInfoIsPublicBenefit ?: 0)
                            .navigation()
                    }
                }
            }
        }
        // This sits outside the run block, so return@click only leaves the gates and every tap,
        // including debounced ones, is still tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
