/*
 * Contract each frame fragment fills: build its binding, set up views, and optionally observers
 * and requests.
 */
package com.aldafen.ssm.base.mvvm.v

import androidx.viewbinding.ViewBinding

interface FrameView<VB : ViewBinding> {
    /**
     * 创建ViewBinding
     */
    fun createVB(): VB

    /**
     * 视图初始化方法
     */
    fun VB.initView()

    /**
     * 可选的数据初始化方法
     */
    fun initRequestData() {}

    /**
     * 可选的观察者初始化方法
     */
    fun initObserve() {}
}
