/*
 * Builds a two-tab pager in which each page is an InteractVideoImageFragment created through an
 * ARouter route. The same view type goes to both pages, together with a per-page sub type.
 */
package com.aldafen.ssm.module.my.activity.interact

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.aldafen.ssm.common.ui.adapter.TabFragmentPagerAdapter
import com.aldafen.ssm.module.my.databinding.MyInteractFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint

/** 互动（点赞 / 收藏）：视频、图文两页 */
@AndroidEntryPoint
class InteractFragment : Hilt_InteractFragment<MyInteractFragmentBinding, MyViewModel>() {
    override val mViewModel: MyViewModel by viewModels()

    override fun createVB(): MyInteractFragmentBinding = MyInteractFragmentBinding.inflate(layoutInflater)

    override fun MyInteractFragmentBinding.initView() {
        // If the arguments or the key are missing, the view type falls back to "liked", and that
        // value is forwarded unchanged to both pages.
        val viewType = arguments?.getString("view_type") ?: "liked"
        val titles = arrayListOf("视频", "图文")
        val fragments = arrayListOf<Fragment>()
        // The adapter pairs fragments with titles by position, so this order must match titles:
        // "视频" goes first, and "图" goes second under "图文".
        for (sub in arrayOf("视频", "图")) {
            fragments.add(
                ARouter.getInstance().build("/module_my/InteractVideoImageFragment")
                    .withString("view_type", viewType)
                    .withString("JUMP_OTHER_TYPE", sub)
                    .navigation() as Fragment
            )
        }
        myVp.adapter = TabFragmentPagerAdapter(childFragmentManager, fragments, titles)
        tabLayout.setupWithViewPager(myVp)
        // This equals 2, so both pages are kept alive when the user switches tabs.
        myVp.offscreenPageLimit = fragments.size
    }
}
