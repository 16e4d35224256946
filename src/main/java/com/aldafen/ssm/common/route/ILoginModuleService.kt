package com.aldafen.ssm.common.route

import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.facade.template.IProvider
import com.aldafen.ssm.common.bean.ThirdPartyLoginBean

/**
 * 登录模块服务对外协议
 *
 * 说明：
 * - 提供登录相关能力的对外入口，供其他模块调用。
 * - 当前包含“第三方登录处理”操作。
 */
interface ILoginModuleService : IProvider {

    /**
     * 第三方登录处理
     *
     * @param owner ViewModelStoreOwner，用于获取ViewModel实例。
     * @param loginInfo 第三方登录信息。
     * @param isFromH5 是否来自H5页面。
     */
    fun socialLogin(
        owner: ViewModelStoreOwner,
        loginInfo: ThirdPartyLoginBean,
        isFromH5: Boolean
    )
}
