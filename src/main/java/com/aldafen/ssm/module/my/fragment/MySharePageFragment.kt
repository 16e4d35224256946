/*
 * Shows a user's share records as two tabbed pages: initView reads the user id, then builds both
 * pages through ARouter and binds them to a ViewPager2 with a linked tab strip.
 */
package com.aldafen.ssm.module.my.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.base.rv.VP2FragmentAdapter
import com.aldafen.ssm.common.ui.CommonLineTabLayout
import com.aldafen.ssm.module.my.databinding.MySharePageFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 我的-分享记录
 */
@AndroidEntryPoint
class MySharePageFragment
    : Hilt_MySharePageFragment<MySharePageFragmentBinding, MyViewModel>() {
    override val mViewModel by viewModels<MyViewModel>()

    private var userId = 0

    // Titles and pages stay index-aligned, so title i labels page i.
    private val mTabList: ArrayList<String> by lazy { arrayListOf() }
    private val mFragmentList: ArrayList<Fragment> by lazy { arrayListOf() }

    override fun createVB(): MySharePageFragmentBinding {
        return MySharePageFragmentBinding.inflate(layoutInflater)
    }

    override fun MySharePageFragmentBinding.initView() {
        // Must run before initTabAndVp2, since both pages receive userId; Bundle.getInt gives 0
        // for a missing key.
        userId = arguments?.getInt("user_id") ?: 0
        initTabAndVp2()
    }

    private fun MySharePageFragmentBinding.initTabAndVp2() {
        mTabList.add("创意联盟")
        mTabList.add("创意集市")

        // This is null only when there is no arguments bundle, because a missing key yields 0, so
        // the 0x04 fallback applies only then.
        val fromType = arguments?.getInt("from_type")

        // Both titles were just added, so both pages are always built, in tab order.
        if (mTabList.contains("创意联盟")) {
            val fragment = ARouter.getInstance().build("/module_share/ShareAMixedListFragment")
                .withInt("from_type", fromType ?: 0x04)
                .withInt("user_id", userId)
                .navigation() as Fragment
            mFragmentList.add(fragment)
        }
        if (mTabList.contains("创意集市")) {
            val fragment = ARouter.getInstance().build("/module_share/MyCrowdfundingFragment")
                .withInt("from_type", fromType ?: 0x04)
                .withInt("user_id", userId)
                .withString("view_type", "project")
                .navigation() as Fragment
            mFragmentList.add(fragment)
        }

        vp2.apply {
            // The child manager is used because the pages live inside this fragment.
            adapter = VP2FragmentAdapter(mFragmentList, childFragmentManager, lifecycle)
        }
        tabLayout.apply {
            setTabs(mTabList)
            // This is bound after the adapter is set, so the tabs match the pages.
            bindViewPager2(vp2)
        }
    }
}
