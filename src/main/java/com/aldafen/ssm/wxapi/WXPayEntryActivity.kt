/*
 * Handles WeChat Pay results. It builds its own IWXAPI from the app's WeChat id and lets it parse
 * the launching or re-delivered intent, which calls back into onResp. The response error code
 * becomes a toast plus a WxPayEvent posted on RxBus. Success posts 200, while cancel, denial and
 * any other code post 400 with a matching message. The activity finishes after each response.
 */
package com.aldafen.ssm.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hjq.toast.Toaster
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.aldafen.ssm.R
import com.aldafen.ssm.base.BaseApplication
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.pay.WxPayEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(),
    IWXAPIEventHandler {
    private var api: IWXAPI? = null

    companion object {
        private const val TAG = "WXPayEntryActivity"
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app id is read from the APP_ID_WX string resource through the application context.
        api = WXAPIFactory.createWXAPI(this, BaseApplication.application.getString(R.string.APP_ID_WX))
        api!!.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent from here on.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        L.e("onPayFinish, errCode = " + resp.errCode)
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                Toaster.show("支付成功")
                // 200 appears only in this branch, so subscribers can tell success from every
                // failure by the code.
                RxBus.post(WxPayEvent(200, "支付成功"))
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Toaster.show("支付取消")
                RxBus.post(WxPayEvent(400, "支付取消"))
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                Toaster.show("支付被拒")
                RxBus.post(WxPayEvent(400, "支付被拒"))
            }
            else -> {
                Toaster.show("支付返回")
                RxBus.post(WxPayEvent(400, "支付返回"))
            }
        }
        finish()
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    override fun onReq(req: BaseReq?) {}
}
