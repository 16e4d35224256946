/*
 * Hosts a history screen that pairs six child list pages, each opened through ARouter with
 * view_type "history", with a tab layout and a search bar. Searching and deleting are not done
 * here: each action is posted on RxBus as a HistorySearchActionEvent that carries the current page
 * index, so the matching child page can react. The needRefresh flag links the text watcher to page
 * changes, so after any edit, choosing another page posts the current keyword again for that page.
 * initView has to run first because it stores the binding that every other method reads.
 */
package com.aldafen.ssm.module.my.activity.history

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.aldafen.ssm.base.RxBus
import com.aldafen.ssm.base.event.HistorySearchActionEvent
import com.aldafen.ssm.base.ktx.gone
import com.aldafen.ssm.base.ktx.invisible
import com.aldafen.ssm.base.ktx.setVisible
import com.aldafen.ssm.base.ktx.singleClickListener
import com.aldafen.ssm.base.ktx.visible
import com.aldafen.ssm.common.databinding.CustomTabItemBinding
import com.aldafen.ssm.common.ui.adapter.TabFragmentPagerAdapter
import com.aldafen.ssm.common.utils.clearFocusAndHideKeyboard
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.my.R
import com.aldafen.ssm.module.my.databinding.MyHistoryFragmentBinding
import com.aldafen.ssm.module.my.vm.MyViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment

@AndroidEntryPoint
class MyHistoryFragment : Hilt_MyHistoryFragment<MyHistoryFragmentBinding, MyViewModel>() {
    override val mViewModel: MyViewModel by viewModels()
    /**
     * Assigned in initView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MyHistoryFragmentBinding
    /**
     * Set to true by every text change and read by refresh when a page is selected.
     */
    private var needRefresh = false
    override fun createVB(): MyHistoryFragmentBinding =
        MyHistoryFragmentBinding.inflate(layoutInflater)

    /**
     * Stores the binding before the two helpers run, since both of them read it.
     */
    override fun MyHistoryFragmentBinding.initView() {
        binding = this
        initTabFragment()
        initSearchBar()
    }

    private fun initSearchBar() {
        // Posts the raw field text, which can be an empty string.
        binding.tvSearch.setOnClickListener {
            binding.etSearch.clearFocusAndHideKeyboard()
            search(binding.etSearch.text.toString())
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {//监听某搜索框的字符，当字符串的长度为null的时候，控制某控件的可见性

                // A null Editable counts as length 0 and hides the clear icon; the search button
                // is only ever shown here, never hidden, so it stays visible once text has been
                // typed.
                if ((s?.length ?: 0) == 0) {
                    binding.imgClear.gone()
                } else {
                    binding.imgClear.visible()
                    binding.tvSearch.setVisible(true)
                }
                // Set on every change, including clearing the text, so an emptied field is also
                // posted again on the next page switch.
                needRefresh = true
            }
        })
        // setText("") fires afterTextChanged, which hides this icon and sets needRefresh.
        binding.imgClear.singleClickListener {
            binding.etSearch.setText("")
        }
    }

    private fun search(keyword: String) {
        // currentItem is the page's position in list order, for example 2 for the third tab;
        // listeners match the event against this index.
        val cur = binding.myVp.currentItem
        RxBus.post(HistorySearchActionEvent(cur, HistorySearchActionEvent.TYPE_SEARCH, keyword))
    }

    /**
     * Runs from onPageSelected after currentItem has already moved, so the search goes to the
     * newly selected page.
     */
    private fun refresh() {
        if (needRefresh) {
            search(binding.etSearch.text.toString())
        }
    }

    /**
     * Sends a delete action with no keyword to whichever page is currently shown.
     */
    fun clearHistory() {
        val cur = binding.myVp.currentItem
        RxBus.post(HistorySearchActionEvent(cur, HistorySearchActionEvent.TYPE_DELETE, null))
    }


    private fun initTabFragment() {
        val tableTitleList: MutableList<String> = ArrayList()
        tableTitleList.add("视频")
        // Titles and fragments are added in pairs, so index i in both lists must stay aligned; the
        // adapter, the tabs and the event index all depend on this order.
        val aboutFragmentList = arrayListOf<Fragment>(
            ARouter.getInstance()
                .build("/module_my/InteractVideoImageFragment")
                .withString("view_type", "history")
                .withString("JUMP_OTHER_TYPE", "视频")
                .navigation() as Fragment
        )

        tableTitleList.add("图文")
        // Uses the same route as the first page and differs only in its JUMP_OTHER_TYPE extra.
        aboutFragmentList.add(
            ARouter.getInstance()
                .build("/module_my/InteractVideoImageFragment")
                .withString("view_type", "history")
                .withString("JUMP_OTHER_TYPE", "图")
                .navigation() as Fragment
        )
        tableTitleList.add("聚一聚")
        aboutFragmentList.add(
            ARouter.getInstance()
                .build("/module_together/QslsFragment")
                .withString("view_type", "history")
                .navigation() as Fragment
        )
        //以下为我的创意标签跳转历史记录
        tableTitleList.add("创意联盟")
        aboutFragmentList.add(
            ARouter.getInstance()
                .build("/module_share/InteractMyDemandFragment")
                .withString("view_type", "history")
                .navigation() as Fragment
        )
        tableTitleList.add("创意集市")
        aboutFragmentList.add(
            ARouter.getInstance()
                .build("/module_share/MyCrowdfundingFragment")
                .withString("view_type", "history")
                .navigation() as Fragment
        )
        //以下为创意集市商品标签跳转历史记录
        tableTitleList.add("商品")
        aboutFragmentList.add(
            ARouter.getInstance()
                .build("/module_goods/HomeCulturalBazaarHistoryListFragment")
                .withString("view_type", "history")
                .navigation() as Fragment
        )

        // childFragmentManager keeps the pages nested inside this fragment's lifecycle.
        binding.myVp.adapter = TabFragmentPagerAdapter(
            childFragmentManager,
            aboutFragmentList,
            tableTitleList
        )
        binding.tabLayout.setTabs(tableTitleList)
        binding.tabLayout.bindViewPager(binding.myVp)
        //保留全部页面
        binding.myVp.offscreenPageLimit = aboutFragmentList.size
        // Only onPageSelected does anything; scroll callbacks are left empty.
        binding.myVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                refresh()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Builds a custom tab view in which position 0 gets the selected look (theme selected colour,
     * bold, underline visible) and every other position gets the unselected look; the underline
     * tint is always the selected colour, so only its visibility changes.
     */
    private fun getTabView(title: String, pos: Int): View {// 显示的虚拟布局
        val rvTabCustom = CustomTabItemBinding.inflate(layoutInflater)
        rvTabCustom.ivLine.backgroundTintList = ThemeKtx.getThemeColorStateList(
            requireContext(),
            R.attr.skin_text_tab_selected
        )
        if (pos == 0) {
            rvTabCustom.tvTitle.setTextColor(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_text_tab_selected
                )
            )
            rvTabCustom.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            rvTabCustom.ivLine.visible()
        } else {
            rvTabCustom.tvTitle.setTextColor(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_text_tab_unselect
                )
            )
            rvTabCustom.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            rvTabCustom.ivLine.invisible()
        }
        rvTabCustom.tvTitle.text = title
        return rvTabCustom.root
    }

    /**
     * Restyles an existing custom tab view in the same way as getTabView; it returns without doing
     * anything for a null tab or a tab without a custom view.
     */
    private fun updateTabTextView(tab: TabLayout.Tab?, isSelect: Boolean) {
        if (tab == null) {
            return
        }
        val customView = tab.customView ?: return
        // Expects the custom view to contain tv_title and iv_line; the casts throw if either view
        // is missing or is another view type.
        val tvTitle = customView.findViewById<View>(R.id.tv_title) as TextView
        val ivLine = customView.findViewById<View>(R.id.iv_line) as ImageView
        if (isSelect) {
            tvTitle.setTextColor(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_text_tab_selected
                )
            )
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            ivLine.visible()
        } else {
            tvTitle.setTextColor(
                ThemeKtx.getThemeColor(
                    requireContext(),
                    R.attr.skin_text_tab_unselect
                )
            )
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            ivLine.invisible()
        }
    }

}
