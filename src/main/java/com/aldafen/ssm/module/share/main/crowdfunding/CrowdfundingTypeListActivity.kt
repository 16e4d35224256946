/*
 * Shows a two-page pager of crowdfunding fragments, one per tab in `tabs`, with a search field
 * whose text is pushed into every fragment. Both fragments are built up front in the same order as
 * `tabs`, so index i in one list matches index i in the other. When the mediator attaches, it asks
 * `addTabView` for a custom view at each position. The tab listener then restyles those views as
 * the selection moves. Search text goes from the edit field through `performSearch` to each
 * fragment, both on every text change and on the keyboard search action.
 */
package com.aldafen.ssm.module.share.main.crowdfunding

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.base.utils.KeyBoardUtils
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.share.R
import com.aldafen.ssm.module.share.common.adapter.SharePublishFragmentAdapter
import com.aldafen.ssm.module.share.databinding.CrowdfundingTypeListActivityBinding
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingTypeTab
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CrowdfundingTypeListActivity : Hilt_CrowdfundingTypeListActivity<CrowdfundingTypeListActivityBinding, CrowdfundingViewModel>() {

    /**
     * `addTabView` compares each position with this index to pick the starting look; at 0,
     * position 0 (the NEW tab) starts styled as selected.
     */
    private var selectedIndex = 0

    override val mViewModel: CrowdfundingViewModel by viewModels()

    override fun createVB() = CrowdfundingTypeListActivityBinding.inflate(layoutInflater)

    /**
     * The position in this list is the pager position, and `tabs[position].des` becomes that tab's
     * label.
     */
    val tabs = arrayListOf(
        CrowdfundingTypeTab.NEW,
        CrowdfundingTypeTab.HOT
    )

    /**
     * Each fragment gets the code of the tab at the same index, so `fragments[1]` is paired with
     * `tabs[1]` (HOT).
     */
    val fragments = arrayListOf(
        CrowdfundingTypeFragment.newInstance(tabs[0].code),
        CrowdfundingTypeFragment.newInstance(tabs[1].code)
    )

    override fun CrowdfundingTypeListActivityBinding.initView() {
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Returning true consumes the search action; any other action returns false and gets the
        // default editor handling.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(mBinding.etSearch.text?.toString())
                KeyBoardUtils.closeKeybord(this@CrowdfundingTypeListActivity, mBinding.etSearch)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, so clearing the field sends an empty string to each fragment.
            override fun afterTextChanged(s: Editable?) {
                performSearch(mBinding.etSearch.text?.toString())
            }

        })
        mBinding.viewPager.adapter = SharePublishFragmentAdapter(
            fragments,
            this@CrowdfundingTypeListActivity
        )
        (mBinding.viewPager[0] as? RecyclerView)?.run {
            // This applies only when the pager's first child is a `RecyclerView`; the safe cast
            // skips it otherwise. It keeps views for up to 3 offscreen items cached.
            setItemViewCacheSize(3)
        }
        // With swiping off, pages change through tab selection rather than drag gestures.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Restyles the view built by `addTabView`: it shows the divider, sets the selected
            // theme colour and turns on fake bold. Tabs without a custom view are skipped by the
            // safe calls.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val tvTitle = customView?.findViewById<AppCompatTextView>(R.id.tvTitle)
                val div = customView?.findViewById<View>(R.id.div)
                div?.isVisible = true
                tvTitle?.setTextColor(
                    ThemeKtx.getThemeColor(this@CrowdfundingTypeListActivity, R.attr.skin_text_tab_selected)
                )
                tvTitle?.paint?.isFakeBoldText = true
                //采集数据
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val tvTitle = customView?.findViewById<AppCompatTextView>(R.id.tvTitle)
                val div = customView?.findViewById<View>(R.id.div)
                // Invisible rather than gone keeps the divider's space, so the tab's layout
                // doesn't shift between states.
                div?.isInvisible = true
                tvTitle?.setTextColor(
                    ThemeKtx.getThemeColor(this@CrowdfundingTypeListActivity, R.attr.skin_text_tab_unselect)
                )
                tvTitle?.paint?.isFakeBoldText = false
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // The lambda runs once per pager position on `attach()`, and `attach()` needs the adapter
        // set first.
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager
        ) { tab, position ->
            tab.customView = addTabView(position, tabs[position].des)
        }.attach()
    }

    private fun addTabView(index: Int, title: String): View {
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.share_tab_item, null)
        val tvTitle = contentView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvDiv = contentView.findViewById<View>(R.id.div)
        // This sets the starting colour and divider to match the listener's states, so the first
        // draw agrees with the selection before any tab event fires.
        if (index == selectedIndex) {
            tvDiv.isVisible = true
            tvTitle.setTextColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_tab_selected))
        } else {
            tvDiv.isInvisible = true
            tvTitle.setTextColor(ThemeKtx.getThemeColor(this, R.attr.skin_text_tab_unselect))
        }
        tvTitle.text = title
        return contentView
    }

    /**
     * The value is passed on unchanged, including null, to every fragment in list order.
     */
    private fun performSearch(content: String?) {
        fragments.forEach {
            it.setSearchContent(content)
        }
    }
}
