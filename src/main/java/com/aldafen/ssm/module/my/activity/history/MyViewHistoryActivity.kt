/*
 * Hosts the viewing-history list. initView styles the title bar, then puts the fragment resolved
 * from the history route into the container. The title bar's right text sends a clear request to
 * whatever fragment currently sits there. Both private helpers share the container, so clearing
 * does anything only after initTabFragment has committed its replace.
 */
package com.aldafen.ssm.module.my.activity.history

import android.util.TypedValue
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyViewHistoryActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyViewHistoryActivity : Hilt_MyViewHistoryActivity<MyViewHistoryActivityBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()

    override fun createVB() = MyViewHistoryActivityBinding.inflate(layoutInflater)

    override fun MyViewHistoryActivityBinding.initView() {
        mBinding.titleBar.leftView.singleClickListener {
            finish()
        }

        // The right-hand label is colored by resolving a theme attribute against this activity
        // when the view is built, not by a fixed color, and its size is set in sp.
        mBinding.titleBar.setRightTitle("全部清除")
        mBinding.titleBar.setRightTitleColor(
            ThemeKtx.getThemeColor(
                this@MyViewHistoryActivity,
                com.aldafen.ssm.module.my.R.attr.skin_text_theme_main
            )
        )
        mBinding.titleBar.setRightTitleSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        mBinding.titleBar.rightView.setOnClickListener {
            clearHistory()
        }

        fixedViewPaddingTop(mBinding.clRoot)
        initTabFragment()
    }

    private fun initTabFragment() {
        // The replace removes any fragment already in the container before adding the routed one,
        // and the cast expects the route to resolve to a Fragment.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            ARouter.getInstance().build("/module_my/MyHistoryFragment")
                .navigation() as Fragment
        ).commit()
    }

    private fun clearHistory() {
        // Looks the fragment up by container id instead of keeping a reference; if nothing is
        // attached or it is not a MyHistoryFragment, the tap does nothing.
        supportFragmentManager.findFragmentById(R.id.container)?.let {
            if (it is MyHistoryFragment) {
                it.clearHistory()
            }
        }
    }

}
