/*
 * Shows the daily, weekly and monthly ranking lists as pages of a ViewPager2, with a TabLayout
 * header whose tabs use a custom view. initView builds one fragment per entry of tabs, from that
 * entry's code, and hands the fragments to the pager adapter. It then adds a tab listener that
 * restyles a tab's title and divider when the selection changes. Last, a TabLayoutMediator creates
 * each tab's view through addTabView. The order of tabs sets both the page order and the tab
 * titles.
 */
package com.aldafen.ssm.module.share.main.zbj

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.adapter.SharePublishFragmentAdapter
import com.aldafen.ssm.module.share.databinding.ShareActivityCreativeWordRanksBinding
import com.aldafen.ssm.module.share.main.zbj.bean.ZBJWorkRanksTab
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZBJWorkRanksActivity :
    Hilt_ZBJWorkRanksActivity<ShareActivityCreativeWordRanksBinding, ZBJViewModel>() {
    /**
     * Read only by addTabView and never reassigned here, so the tab at position 0 (daily) gets the
     * selected look when the tabs are first built.
     */
    private var selectedIndex: Int = 0
    override val mViewModel: ZBJViewModel by viewModels()
    private val tabs = arrayListOf(
        ZBJWorkRanksTab.DAILY_RANKING,
        ZBJWorkRanksTab.WEEKLY_RANKING,
        ZBJWorkRanksTab.MONTHLY_RANKING,
    )

    override fun createVB(): ShareActivityCreativeWordRanksBinding {
        return ShareActivityCreativeWordRanksBinding.inflate(layoutInflater)
    }

    override fun ShareActivityCreativeWordRanksBinding.initView() {
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
        // Fragments keep the order of tabs, so pager position i shows the ranking for tabs[i].
        val list = tabs.map { ZBJWorkRanksFragment.newInstance(it.code) }
        mBinding.viewPager.adapter = SharePublishFragmentAdapter(list, this@ZBJWorkRanksActivity)
        // Keep every ranking page cached in the pager's inner RecyclerView
        (mBinding.viewPager[0] as? RecyclerView)?.setItemViewCacheSize(3)

        // Restyles only the tab's custom view. The safe calls make this do nothing for a null tab,
        // or a tab without a custom view.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tvTitle: AppCompatTextView? = tab?.customView?.findViewById(R.id.tvTitle)
                val div: View? = tab?.customView?.findViewById(R.id.div)
                div?.visibility = View.VISIBLE
                tvTitle?.setTextColor(
                    ThemeKtx.getThemeColor(this@ZBJWorkRanksActivity, R.attr.skin_text_tab_selected)
                )
                tvTitle?.paint?.isFakeBoldText = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tvTitle: AppCompatTextView? = tab?.customView?.findViewById(R.id.tvTitle)
                val div: View? = tab?.customView?.findViewById(R.id.div)
                div?.visibility = View.INVISIBLE
                tvTitle?.setTextColor(
                    ThemeKtx.getThemeColor(this@ZBJWorkRanksActivity, R.attr.skin_text_tab_unselect)
                )
                tvTitle?.paint?.isFakeBoldText = false
            }

            // Reselecting the current tab leaves its styling as it is.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The mediator calls this lambda once per pager position. The position indexes tabs
        // directly, so the fragment list and tabs must keep the same size and order.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.customView = addTabView(position, tabs[position].des)
        }.attach()
    }

    private fun addTabView(index: Int, title: String): View {
        val view = LayoutInflater.from(this).inflate(R.layout.share_tab_item, null)
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)
        val div: View = view.findViewById(R.id.div)
        // Reproduces the listener's two looks for the initial state: a visible divider, the
        // selected theme colour and fake bold for the selected index, and an invisible divider
        // with the unselected colour otherwise.
        if (index == selectedIndex) {
            div.visibility = View.VISIBLE
            tvTitle.setTextColor(
                ThemeKtx.getThemeColor(this, R.attr.skin_text_tab_selected)
            )
            tvTitle.paint.isFakeBoldText = true
        } else {
            div.visibility = View.INVISIBLE
            tvTitle.setTextColor(
                ThemeKtx.getThemeColor(this, R.attr.skin_text_tab_unselect)
            )
            tvTitle?.setTypeface(null, Typeface.NORMAL)
        }

        tvTitle.text = title
        return view
    }
}
