/*
 * Builds a pager adapter over the tabs list, links a TabLayout to the pager, then swaps in custom
 * tab views. The tabs list alone sets the page count, order, titles and modes, so adding a pair
 * adds a page and its tab.
 */
package com.aldafen.ssm.module.goods.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.aldafen.ssm.common.constant.RouteUrl
import com.aldafen.ssm.module.goods.databinding.GoodsFragmentInteractQuestionBinding
import com.aldafen.ssm.module.goods.databinding.GoodsItemInteractSubTabBinding
import com.aldafen.ssm.module.goods.vm.GoodsViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 互动-问答: the user's questions and answers, one [GoodsInteractQuestionListFragment] per tab.
 */
@Route(path = RouteUrl.GOODS.GoodsInteractQuestionFragment)
@AndroidEntryPoint
class GoodsInteractQuestionFragment :
    Hilt_GoodsInteractQuestionFragment<GoodsFragmentInteractQuestionBinding, GoodsViewModel>() {

    override val mViewModel by viewModels<GoodsViewModel>()

    /**
     * The index in this list is the page and tab position. The first of each pair is the title,
     * and the second is the mode sent to the page.
     */
    private val tabs = listOf(
        "我的提问" to GoodsInteractQuestionListFragment.MODE_QUESTION,
        "我的回答" to GoodsInteractQuestionListFragment.MODE_ANSWER
    )

    override fun createVB() = GoodsFragmentInteractQuestionBinding.inflate(layoutInflater)

    override fun GoodsFragmentInteractQuestionBinding.initView() {
        // The child manager ties the pages to this fragment's lifecycle. This behaviour lets only
        // the page on screen reach RESUMED.
        viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            // A fresh page is built whenever the adapter asks for one. The mode travels in the
            // arguments, so a page restored from saved state keeps it.
            override fun getItem(position: Int): Fragment = GoodsInteractQuestionListFragment().apply {
                arguments = bundleOf("view_type" to tabs[position].second)
            }
            override fun getPageTitle(position: Int) = tabs[position].first
        }
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after it. Tab i then matches page i.
        tabLayout.setupWithViewPager(viewPager)
        for (i in tabs.indices) {
            val tabBinding = GoodsItemInteractSubTabBinding.inflate(layoutInflater)
            tabBinding.tvTitle.text = tabs[i].first
            tabLayout.getTabAt(i)?.customView = tabBinding.root
        }
    }
}
