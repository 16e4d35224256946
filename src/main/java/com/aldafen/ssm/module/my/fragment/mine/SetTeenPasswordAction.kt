package com.aldafen.ssm.module.my.fragment.mine

import android.view.View

import com.aldafen.ssm.base.utils.aRouterJump

/**
 * 点击跳转设置密码页面
 */
internal val setTeenPasswordAction: (View) -> Unit = {
    aRouterJump("/module_home/SetTeenPassWordActivity", "type", "1")
}
