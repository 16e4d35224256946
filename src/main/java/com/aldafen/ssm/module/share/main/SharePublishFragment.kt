/*
 * Hosts two publish pages, ZBJ and crowdfunding, in a pager linked to a tab bar whose tabs use
 * custom title-and-divider views styled from theme colours. initView builds the pages and tabs,
 * reads the starting index from the arguments, and moves the pager there once it has been laid
 * out. initObserve listens for a sticky tab-switch event that can change the selected sub-tab
 * later. selectedIndex is shared state: the arguments or the event set it, and addTabView reads it
 * to style the first tab.
 */
package com.aldafen.ssm.module.share.main

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.common.constant.EventPublishRouter
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.adapter.SharePublishFragmentAdapter
import com.aldafen.ssm.module.share.common.bean.SharePublishType
import com.aldafen.ssm.module.share.databinding.SharePublishFragmentBinding
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingPublishFragment
import com.aldafen.ssm.module.share.main.zbj.ZBJPublishFragment
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SharePublishFragment : Hilt_SharePublishFragment<SharePublishFragmentBinding, ZBJViewModel>() {
    override val mViewModel: ZBJViewModel by viewModels()
    private var selectedIndex = 0
    /**
     * The order must match the fragments list in initView, because a tab position is also a page
     * index: 0 is ZBJ and 1 is crowdfunding.
     */
    private val tabs = arrayListOf(SharePublishType.ZBJ, SharePublishType.CROWDFUNDING)
    override fun createVB(): SharePublishFragmentBinding {
        val binding = SharePublishFragmentBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * The event handler in initObserve reaches the tab bar through this field, so initView must
     * run before a sticky event is delivered.
     */
    private lateinit var binding: SharePublishFragmentBinding
    override fun SharePublishFragmentBinding.initView() {
        this@SharePublishFragment.binding = this
        // A missing argument gives 0, which opens ZBJ; a value of 1 opens crowdfunding.
        selectedIndex = arguments?.getInt("key_topic_sub_type", 0) ?: 0
        val fragments = arrayListOf(
            ZBJPublishFragment.newInstance(tabs[0].code),
            CrowdfundingPublishFragment.newInstance(tabs[1].code)
        )

        imageClose.singleClickListener {
            activity?.finish()
        }

        // The adapter is only set while the fragment is attached to an activity.
        activity?.let {
            viewPager.adapter =
                SharePublishFragmentAdapter(fragments, it)
        }
        (viewPager[0] as RecyclerView).setItemViewCacheSize(3)
        //禁止手动滑动切换页面
        viewPager.isUserInputEnabled = false

        // Restyles the custom tab views whenever the selection changes, so the highlighted tab
        // always has the visible divider, the selected colour and bold text.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val view = tab?.customView
                val tabView = view?.findViewById<AppCompatTextView>(R.id.tvTitle)
                val div = view?.findViewById<View>(R.id.div)
                div?.visibility = View.VISIBLE
                activity?.let()
                {
                    tabView?.setTextColor(ThemeKtx.getThemeColor(it, R.attr.skin_text_tab_selected))
                    tabView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView
                val tabView = view?.findViewById<AppCompatTextView>(R.id.tvTitle)
                val div = view?.findViewById<View>(R.id.div)
                // INVISIBLE rather than GONE keeps the divider's space, so the tab's size does not
                // change when it loses focus.
                div?.visibility = View.INVISIBLE
                activity?.let()
                {
                    tabView?.setTextColor(
                        ThemeKtx.getThemeColor(
                            it,
                            R.attr.skin_text_tab_unselect
                        )
                    )
                    tabView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The mediator calls addTabView once per position, with the title taken from tabs, and
        // keeps tab selection and the current page in step.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.customView = addTabView(
                position,
                tabs[position].title
            )
        }.attach()
        // Posting waits until the pager is ready. Changing currentItem then selects the matching
        // tab through the mediator, which fires onTabSelected.
        viewPager.post {
            viewPager.currentItem = selectedIndex
        }
    }

    override fun initObserve() {
        super.initObserve()
        // A sticky observer also receives the last event sent before this fragment started
        // observing.
        LiveEventBus.get<EventPublishRouter>("event_switch_tab")
            .observeSticky(this) { event ->
                if (event.tabKey=="共享"){
                    //切换tab，特殊处理，保存初始值
                    selectedIndex = event.subIndex ?: 0
                    LogUtils.d("SharePublishFragment: event selectedIndex=${selectedIndex}")
                    event.subIndex?.let {
                        // getTabAt returns null for an index with no tab, for example 5, so
                        // nothing is selected in that case.
                        binding.tabLayout.post {
                            binding.tabLayout.getTabAt(it)?.select()
                        }
                    }
                }
            }
    }

    /**
     * Styles the new view from selectedIndex so that the starting tab is already highlighted
     * before any selection callback runs.
     */
    private fun addTabView(position: Int, title: String): View {
        val inflate: View = LayoutInflater.from(activity)
            .inflate(R.layout.share_tab_item, null)
        val tabTvTitle: AppCompatTextView = inflate.findViewById(R.id.tvTitle)
        val tabDiv: View = inflate.findViewById(R.id.div)
        if (position == selectedIndex) {
            tabDiv.visibility = View.VISIBLE
            activity?.let {
                tabTvTitle.setTextColor(ThemeKtx.getThemeColor(it, R.attr.skin_text_tab_selected))
                tabTvTitle?.setTypeface(null, Typeface.BOLD)
            }
        } else {
            tabDiv.visibility = View.INVISIBLE
            activity?.let {
                tabTvTitle.setTextColor(ThemeKtx.getThemeColor(it, R.attr.skin_text_tab_unselect))
                tabTvTitle?.setTypeface(null, Typeface.NORMAL)
            }
        }
        tabTvTitle.text = title
        return inflate
    }
}
