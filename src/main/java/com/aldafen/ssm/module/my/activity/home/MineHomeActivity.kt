/*
 * Shows the routed My fragment full-screen inside this activity and reports the page to Sensors
 * analytics. createVB supplies the view binding, and initView fills the container and styles the
 * status bar.
 */
package com.aldafen.ssm.module.my.activity.home

import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.ActivityMineHomeBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import org.json.JSONObject

@AndroidEntryPoint
class MineHomeActivity: Hilt_MineHomeActivity<ActivityMineHomeBinding, MyViewModel>(), ScreenAutoTracker {
    /**
     * Lazily created and scoped to this activity; the base class reads the same instance.
     */
    override val mViewModel: MyViewModel by viewModels()


    override fun createVB(): ActivityMineHomeBinding {
        return ActivityMineHomeBinding.inflate(layoutInflater)
    }

    override fun ActivityMineHomeBinding.initView() {
        supportFragmentManager.beginTransaction().apply {
            // The route's navigation() result is cast to Fragment, so this path must resolve to a
            // fragment; the boolean extra is set true for this host.
            replace(R.id.fl_container,  ARouter.getInstance().build("/module_my/MyFragment").withBoolean("key_my_home_with_back", true).navigation() as Fragment)
            commit()
        }
        // Light status bar text is set here.
        ImmersionBar.with(this@MineHomeActivity)
            .statusBarDarkFont(false)
            .init()
    }

    override fun getScreenUrl(): String {
        return "mine"
    }

    /**
     * An empty object adds no extra properties to the tracked screen event.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject()
    }
}
