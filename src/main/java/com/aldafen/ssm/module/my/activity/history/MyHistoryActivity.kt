/*
 * Shows the browsing-history screen: a title bar whose left view closes the activity and whose
 * right "全部清除" text clears the history, above a container that holds a fragment resolved through
 * ARouter. Clearing reaches that fragment only through the fragment manager, so it acts only when
 * the container holds a MyHistoryFragment.
 */
package com.aldafen.ssm.module.my.activity.history

import android.graphics.Color
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyHistoryActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyHistoryActivity : Hilt_MyHistoryActivity<MyHistoryActivityBinding, MyViewModel>() {

    override fun createVB(): MyHistoryActivityBinding = MyHistoryActivityBinding.inflate(layoutInflater)
    override val mViewModel: MyViewModel by viewModels()

    override fun MyHistoryActivityBinding.initView() {
        mBinding.titleBar.leftView.singleClickListener {
            finish()
        }
        // 添加右侧"全部清除"按钮
        mBinding.titleBar.rightTitle = "全部清除"
        mBinding.titleBar.setRightTitleColor(Color.parseColor("#876235"))
        mBinding.titleBar.setRightTitleSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        mBinding.titleBar.rightView.setOnClickListener {
            clearHistory()
        }
         fixedViewPaddingTop(mBinding.clRoot)
        initTabFragment()
    }

    private fun initTabFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // The route is resolved at runtime, and the cast fails if the path yields null or
        // something that is not a Fragment.
        val fragment = ARouter.getInstance()
            .build("/module_my/MyHistoryFragment")
            .navigation() as Fragment
        // Replace rather than add, so the container keeps at most one fragment from this
        // transaction.
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    /**
     * 清除历史记录的通用方法
     */
    private fun clearHistory() {
        // 获取当前显示的Fragment
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // The type check makes a tap a no-op while the container is empty (null) or holds a
        // different fragment.
        if (fragment is MyHistoryFragment) {
            fragment.clearHistory()
        }
    }
}
