/*
 * Routing-provider contract through which other modules ask the goods module to handle an order
 * payment request coming from a web bridge message.
 */
package com.aldafen.ssm.common.route

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.facade.template.IProvider
import com.aldafen.ssm.common.ui.webview.JsBridgeReqMessage

/**
 * 商品模块对外提供的服务接口
 * 定义供外部调用的商品相关方法
 */
interface IGoodsModuleService : IProvider {
    fun webOrderPay(fragmentManager: FragmentManager, owner: ViewModelStoreOwner, req: JsBridgeReqMessage)
}
