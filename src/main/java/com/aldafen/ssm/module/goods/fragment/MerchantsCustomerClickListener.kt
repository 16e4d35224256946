/*
 * Opens the merchant's customer-service page for the fragment's current goods after a debounce, a
 * login check and, when needBind is set, a phone-binding check. Debounce state is kept in
 * caller-owned Ref holders and is updated on every accepted tap. The fragment's mGoodsDetail is
 * read at tap time rather than at construction, so the listener follows whatever detail is loaded
 * when the tap happens.
 */
package com.aldafen.ssm.module.goods.fragment

import android.os.SystemClock
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.helper.RouterHelper
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.utils.isLogin

import kotlin.jvm.internal.Ref

internal class MerchantsCustomerClickListener(
    private val hasClick: Ref.BooleanRef,
    private val lastClickTime: Ref.LongRef,
    private val duration: Long,
    private val needBind: Boolean,
    private val fragment: GoodsNormalDetailItemFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Ignore repeated clicks within the debounce duration
        if (!hasClick.element || currentTime - lastClickTime.element >= duration) {
            hasClick.element = true
            lastClickTime.element = currentTime
            if (!isLogin()) {
                sendEvent(
                    EventMessageBean(
                        "JUMP_TO_TOLOGIN",
                        "message"
                    )
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }

            // When needBind is set and a phone number is already bound, the tap reaches the same
            // routing call as the branch where needBind is false; only an unbound phone diverts to
            // the binding screen.
            if (needBind) {
                if (!SpManager.isBoundPhoneNumber()) {
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                } else {
                    // Nothing happens when mGoodsDetail is null, yet the tap has still used up the
                    // debounce window.
                    fragment.mGoodsDetail?.let {
                        RouterHelper.toMerchantsCustomer(
                            merchantsId = it.merchantsId,
                            userId = SpManager.userId().toString()
                        )
                    }
                }
            } else {
                fragment.mGoodsDetail?.let {
                    // The user id is passed as a string, so whatever value SpManager.userId()
                    // returns, even one for an absent user, is sent in its string form.
                    RouterHelper.toMerchantsCustomer(
                        merchantsId = it.merchantsId,
                        userId = SpManager.userId().toString()
                    )
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
