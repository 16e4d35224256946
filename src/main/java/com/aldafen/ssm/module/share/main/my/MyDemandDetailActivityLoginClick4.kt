/*
 * Click listener that opens the create-work screen for the current mBean after a chain of gates.
 * It throttles clicks through the given hasClick and lastClickTime refs, then checks login,
 * isToLogin, phone binding and real-name status in turn. Each failed gate sends the user to the
 * matching step instead: a login event, the bind screen or the real-name dialog. Only a user who
 * passes all gates reaches navigation. The needBind branches differ only in that needBind checks
 * phone binding before isToLogin as well as after.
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

class MyDemandDetailActivityLoginClick4(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val activity: MyDemandDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // The first click always passes; after that, a click counts only once duration ms have
        // gone by since the last accepted one.
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime


            //未登录情况
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else if (!needBind) {
                //登录且无需绑定 创建作品
                activity.mBean?.let {
                    // A true isToLogin leaves the let block with nothing opened; a null mBean
                    // skips the block entirely.
                    if (activity.isToLogin()) return@let

                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {

                        //未实名认证
                        if (!SpManager.isRealNameAuth()) {
                            RealNameAuthDialog.show()
                        } else {
                            // Sends the post id under key and the public-benefit flag, defaulting
                            // to 0 when null, to the create-work screen.
                            ARouter.getInstance()
                                .build("/module_share/ZBJCreateWorkActivity")
                                .withString("key", it.shareInfoId)
                                .withInt("key_share_info_is_public_benefit", it.shareInfoIsPublicBenefit ?: 0)
                                .navigation()
                        }

                    }

                }
            } else if (!SpManager.isBoundPhoneNumber()) {
                // Unlike the needBind-false path, the bind check here runs before mBean or
                // isToLogin are consulted.
                aRouterJump("/module_login/BindPhoneNumberActivity")
            } else {
                //登录并需绑定 创建作品
                activity.mBean?.let {
                    if (activity.isToLogin()) return@let

                    if (!SpManager.isBoundPhoneNumber()) {
                        aRouterJump("/module_login/BindPhoneNumberActivity")
                    } else {

                        //未实名认证
                        if (!SpManager.isRealNameAuth()) {
                            RealNameAuthDialog.show()
                        } else {
                            ARouter.getInstance()
                                .build("/module_share/ZBJCreateWorkActivity")
                                .withString("key", it.shareInfoId)
                                .withInt("key_share_info_is_public_benefit", it.shareInfoIsPublicBenefit ?: 0)
                                .navigation()
                        }

                    }

                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
