/*
 * Lets other modules trigger the login module's social login through ILoginModuleService.
 * socialLogin gets a LoginViewModel tied to the caller's ViewModelStoreOwner and exchanges the
 * third-party login info for an SSO login result. In that callback it first stores the session
 * through loginBackSetSp, and only then asks for binding info. That order means the binding query
 * runs after the token and user info are saved.
 */
package com.aldafen.ssm.module.login.route

import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.aldafen.ssm.base.event.UpdateBeanEvent
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.SpUtils
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.base.utils.sendEvent
import com.aldafen.ssm.common.aliyun.AliNumberAuthHelper
import com.aldafen.ssm.common.bean.LoginSuccessfulBean
import com.aldafen.ssm.common.bean.ThirdPartyLoginBean
import com.aldafen.ssm.common.manage.SpManager
import com.aldafen.ssm.common.route.ILoginModuleService
import com.aldafen.ssm.module.login.vm.LoginViewModel

/**
 * 提供跨模块调用该模块功能
 */
class LoginModuleServiceImpl : ILoginModuleService {
    /**
     * Nothing is set up here, so the context is ignored and may be null.
     */
    override fun init(context: Context?) {
    }

    override fun socialLogin(owner: ViewModelStoreOwner, loginInfo: ThirdPartyLoginBean, isFromH5: Boolean) {
        /**
         * @param owner 当前页面的ViewModelStoreOwner
         * @param loginInfo 第三方登录返回的信息
         * @param isFromH5 随微信回调消息一起发送
         */
        val model = ViewModelProvider(owner).get(LoginViewModel::class.java)
        //第三方登录交换Sso认证
        model.postSsoForSocial(loginInfo){loginBack ->
            //设置登录后的Sp信息
            loginBackSetSp(model, loginBack, isFromH5)
            //查询绑定账号信息
            model.getBindInfo{bindingMessageBean ->
                //检查是否需要绑定手机号
                if (bindingMessageBean == null || !bindingMessageBean.mobileIf) {
                    // A null binding result counts the same as one with mobileIf false, so the
                    // user is sent to bind a phone number in both cases.
                    aRouterJump("/module_login/BindPhoneNumberActivity")
                }
            }
        }
    }

    /**
     * 登录后设置状态
     */
    private fun loginBackSetSp(viewModel: LoginViewModel, bean: LoginSuccessfulBean, isFromH5: Boolean) {
        SpUtils.put("TOKEN", bean.token)
        //保存登录标志
        SpUtils.put("LOGIN_STATUS", false)
        // Both flags are stored as false on every successful social login.
        SpUtils.put("NOTIFY_BAODING_MOBILE_PHONE_NUMBER", false)
        //保存用户信息
        SpManager.saveUserInfo(bean.userInfo)
        //清除历史
        SpUtils.put("HISTORY", "")
        //用户的绑定历史信息
        sendEvent(EventMessageBean("OBTAIN_BINDING_INFORMATION", ""))
        //发送更新用户信息事件
        sendEvent(UpdateBeanEvent(bean.userInfo.userId))
        //隐藏处理
        AliNumberAuthHelper.hideLoginLoading()
        // The number-auth loading view is hidden before the login page closes. The device token
        // upload and the callback event carrying isFromH5 come after that.
        AliNumberAuthHelper.quitLoginPage()
        //用户注册/登录后,上传用户的DeviceToken
        viewModel.pushBindToken(SpManager.deviceManufacturer(), SpManager.getPushToken())
        //发送微信登录回调事件
        sendEvent(EventMessageBean("WECHAT_MESSAGE_CALLBACK", "", isFromH5))
    }
}
