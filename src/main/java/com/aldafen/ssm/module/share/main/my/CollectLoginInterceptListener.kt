/*
 * Click listener for the collect control on the demand detail page, with a time-based repeat-click
 * guard. A click that gets through goes to the login event if the user is not logged in. Otherwise
 * it goes to phone binding when needBind is set and no phone is bound. Failing both, it calls the
 * fragment's collect on the page bean. The analytics helper records the click in every case.
 */
package com.aldafen.ssm.module.share.main.my

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin
import kotlin.jvm.internal.Ref

class CollectLoginInterceptListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val mFragment:MyDemandDetailFragment
) :View.OnClickListener{
    override fun onClick(view:View) {
        // 获取当前时间
        val currentTime = SystemClock.elapsedRealtime()
        // 防止重复点击
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            if (!isLogin()) {
                sendEvent(EventMessageBean("JUMP_TO_TOLOGIN", "message"))
            } else {
                //先绑定手机
                if (needBind && !SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    mFragment.mBean?.let {
                        if (!mFragment.isToLogin()) {
                            // Even when needBind is false, collecting still needs a bound phone;
                            // -1 is passed in place of a list index.
                            if (SpManager.isBoundPhoneNumber())
                            mFragment.collect(-1, it)
                            else aRouterJump("/module_login/BindPhoneNumberActivity")
                        }
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
