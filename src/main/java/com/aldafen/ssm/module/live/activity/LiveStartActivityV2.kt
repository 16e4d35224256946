/*
 * Full-screen activity that hosts LiveStartFragment and reacts to EventBus messages by routing to
 * real-name authentication.
 */
package com.aldafen.ssm.module.live.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.WaitDialog
import com.aldafen.ssm.base.utils.EventMessageBean
import com.aldafen.ssm.base.utils.GsonUtils
import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.base.utils.aRouterJump
import com.aldafen.ssm.module.live.databinding.ActivityUgsvLiveStartV2Binding
import com.aldafen.ssm.module.live.vm.LiveViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
@AndroidEntryPoint
class LiveStartActivityV2 : Hilt_LiveStartActivityV2<ActivityUgsvLiveStartV2Binding, LiveViewModel>() {
    override val mViewModel: LiveViewModel by viewModels()
    override fun createVB() = ActivityUgsvLiveStartV2Binding.inflate(layoutInflater)

    /**
     * The view needs no setup here; the screen's content comes from LiveStartFragment.
     */
    override fun ActivityUgsvLiveStartV2Binding.initView() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the FragmentManager restores the existing fragment, so one is added only
        // on first creation.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .add(mBinding.fragmentContainer.id, LiveStartFragment.newInstance())
            .commitAllowingStateLoss()
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // The navigation bar is hidden and keyboardEnable keeps the layout adjusting to the
        // keyboard.
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarDarkFont(false)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessageBean) {
        // Any wait dialog is dismissed on every event, whatever its key.
        WaitDialog.dismiss()
        L.e("onMessageEvent-->${GsonUtils.get().toJson(event)}")
        if (event.key == "REALAUTH") {
            aRouterJump("/module_home/RealNameAuthenticationActivity")
        }
    }
}
