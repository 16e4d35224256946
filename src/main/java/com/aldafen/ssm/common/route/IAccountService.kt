package com.aldafen.ssm.common.route

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 账号体系服务提供者
 *
 * 说明：
 * - 提供账号相关能力的对外入口（跨模块调用的统一接口）。
 * - 当前包含“重启到登录页”操作。
 */
interface IAccountService : IProvider {
    /** 重启应用到登录界面 */
    fun restartToLogin()
}
