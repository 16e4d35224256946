package com.aldafen.ssm.base.mvvm.v

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.mvvm.vm.BaseViewModel
import com.aldafen.ssm.base.utils.EventBusUtils
import com.aldafen.ssm.base.utils.RegisterEventBus

/**
 * activity 基类: the content view comes from [createVB]; then the status bar is set, ARouter
 * injects, classes marked [RegisterEventBus] register, and initView, initObserve and
 * initRequestData run in that order.
 */
abstract class BaseFrameActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), FrameView<VB> {

    val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) { createVB() }

    abstract val mViewModel: VM

    private var mHaveRegisterEventBus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setStatusBar()
        ARouter.getInstance().inject(this)
        if (javaClass.isAnnotationPresent(RegisterEventBus::class.java)) {
            mHaveRegisterEventBus = true
            EventBusUtils.register(this)
        }
        mBinding.initView()
        initObserve()
        initRequestData()
    }

    /** 设置状态栏 */
    open fun setStatusBar() {}

    override fun onDestroy() {
        if (mHaveRegisterEventBus) {
            EventBusUtils.unRegister(this)
        }
        super.onDestroy()
    }
}
