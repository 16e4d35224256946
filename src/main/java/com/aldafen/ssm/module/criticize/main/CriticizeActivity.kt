/*
 * Hosts a CriticizeFragment in the flContainer frame, passing it a type and id read from the
 * launching intent, and wires the title bar's left view to close the screen.
 */
package com.aldafen.ssm.module.criticize.main

import android.os.SystemClock
import androidx.activity.viewModels
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.module.criticize.R
import com.aldafen.ssm.module.criticize.databinding.CriticizeActivityBinding
import com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CriticizeActivity : Hilt_CriticizeActivity<CriticizeActivityBinding, CriticizeViewModel>() {
    override val mViewModel: CriticizeViewModel by viewModels()

    override fun createVB(): CriticizeActivityBinding {
        return CriticizeActivityBinding.inflate(layoutInflater)
    }

    override fun CriticizeActivityBinding.initView() {
        fixedViewPaddingTop(mBinding.titleBar)
        titleBar.run {
            leftView?.let { view ->
                // Ignore repeated clicks within 800 ms of the last accepted one
                var hasClick = false
                var lastClickTime = 0L
                view.setOnClickListener {
                    val now = SystemClock.elapsedRealtime()
                    // A click counts only if it is the first or at least 800 ms after the last
                    // accepted one, so accepted clicks at 1000 and 1800 pass while one at 1500 is
                    // dropped.
                    if (!hasClick || now - lastClickTime >= 800L) {
                        hasClick = true
                        lastClickTime = now
                        finish()
                    }
                }
            }
        }
        // Both extras fall back to 0 when the intent lacks them.
        val id = intent.getLongExtra("start_criticism_id", 0)
        val type = intent.getIntExtra("select_type", 0)

        // The null check stops a duplicate fragment from being added when the fragment manager has
        // already restored one after recreation.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.flContainer, CriticizeFragment.newInstance(type, id))
        }.commitNowAllowingStateLoss()
    }
}
