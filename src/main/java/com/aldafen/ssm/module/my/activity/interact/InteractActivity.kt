/*
 * Shows a tabbed screen of the user's interactions, with each page a fragment fetched by ARouter
 * route path and hosted in a view pager. initView wires the title bar's back button, adjusts the
 * root's top padding and then builds the tabs. The titles list and the fragments list are built
 * side by side and must stay in the same order.
 */
package com.aldafen.ssm.module.my.activity.interact

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.ui.adapter.TabFragmentPagerAdapter
import com.aldafen.ssm.module.my.databinding.MyInteractDetailActivityBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * @description 互动
 */
@AndroidEntryPoint
class InteractActivity : Hilt_InteractActivity<MyInteractDetailActivityBinding, MyViewModel>() {

    override val mViewModel: MyViewModel by viewModels()

    override fun createVB() = MyInteractDetailActivityBinding.inflate(layoutInflater)

    override fun MyInteractDetailActivityBinding.initView() {
        mBinding.titleBar.leftView.singleClickListener {
            finish()
        }
        fixedViewPaddingTop(mBinding.clRoot)
        initTabFragment()
    }

    private fun initTabFragment() {
        // Each title is added right before its fragment, so index i of titles labels index i of
        // fragments in the adapter and the tab layout.
        val titles = arrayListOf<String>()
        titles.add("点赞")
        val fragments = arrayListOf<Fragment>(
            // 点赞
            ARouter.getInstance().build("/module_my/MyInteractFragment").withString("view_type", "liked").navigation() as Fragment
        )
        titles.add("收藏")
        fragments.add(
            // 收藏
            ARouter.getInstance().build("/module_my/MyInteractFragment").withString("view_type", "favorite").navigation() as Fragment
        )
        titles.add("评论")
        fragments.add(
            // 评论
            ARouter.getInstance().build("/module_my/MyAggregatorInformation").withString("view_type", "key_interact_type_comment").navigation() as Fragment
        )
        titles.add("吐槽")
        fragments.add(
            // 我的吐槽
            ARouter.getInstance().build("/module_criticize/myCriticizeFragment").withBoolean("key_from_my", true).navigation() as Fragment
        )
        titles.add("提问")
        fragments.add(
            // 提问
            ARouter.getInstance().build("/module_goods/GoodsInteractQuestionFragment").navigation() as Fragment
        )
        mBinding.myVp.adapter = TabFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // The tab layout receives the same titles list and is then bound to the pager, so tabs and
        // pages match one to one.
        mBinding.tabLayout.setTabs(titles)
        mBinding.tabLayout.bindViewPager(mBinding.myVp)
        // Setting the limit to the page count (five here) keeps every page alive, so switching
        // tabs does not rebuild them.
        mBinding.myVp.offscreenPageLimit = fragments.size
    }
}
