/*
 * Receives WeChat SDK callbacks. The launch intent and any re-delivered intent go to
 * SocialLoginManager.wxApi, which calls back into onReq or onResp. A message opened from WeChat is
 * passed, with its extension string, to the splash route. An auth response hands its error code
 * and auth code to SocialLoginManager. Every response ends by finishing the activity.
 */
package com.aldafen.ssm.wxapi

import android.content.Intent
import android.os.Bundle
import cn.sharesdk.wechat.utils.WechatHandlerActivity
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.common.social.SocialLoginManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity :  WechatHandlerActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When wxApi is null the intent is dropped and neither callback runs.
        SocialLoginManager.wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The same dispatch runs for intents delivered to an instance that is already running.
        SocialLoginManager.wxApi?.handleIntent(intent, this)
    }

    /**
     * 微信发送的请求将回调到onReq方法
     */
    override fun onReq(baseReq: BaseReq?) {
        when(baseReq?.type){
            ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX->{
                if (baseReq is ShowMessageFromWX.Req) {
                    val req: ShowMessageFromWX.Req = baseReq
                    val msg: WXMediaMessage = req.message
                    val ext: String? = msg.messageExt
                    L.e("mediaMsg:" + GsonUtils.get().toJson(msg) + " extInfo:" + ext);
                    // Opens the splash screen with the extension string and a type value of 1 as
                    // route parameters.
                    aRouterJump("/module_home/SplashActivity","JUMP_SPLASH_PARAMETERS",ext!!,"JUMP_OTHER_TYPE",1)
                }
            }
        }
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，将回调到onResp方法
     */
    override fun onResp(baseResp: BaseResp?) {
        L.e("onResp:" + baseResp)
        if (baseResp?.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val resp = baseResp as? SendAuth.Resp
            // The code is null when the response is not a SendAuth.Resp.
            val code = resp?.code
            SocialLoginManager.handleWeChatResult(baseResp?.errCode ?: -99, code)
        }
        // Finishes for any response type, not only auth results, so this screen does not stay on
        // the stack.
        finish()
    }
}
