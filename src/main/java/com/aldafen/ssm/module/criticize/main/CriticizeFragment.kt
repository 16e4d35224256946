/*
 * Shows feedback categories as tabs over a paged view, with one page per entry in tabs. The
 * creation arguments choose the first tab and an optional starting item, and both are passed on to
 * the page adapter. Each tab uses a custom view whose title colour, weight and divider change on
 * selection. A CreateCriticizeEvent from the event bus jumps to the tab whose code matches the
 * event type.
 */
package com.aldafen.ssm.module.criticize.main

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.aldafen.ssm.base.utils.RegisterEventBus
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.criticize.R
import com.aldafen.ssm.module.criticize.databinding.CriticizeFragmentBinding
import com.aldafen.ssm.module.criticize.main.bean.CreateCriticizeEvent
import com.aldafen.ssm.module.criticize.main.bean.CriticizeTabType
import com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@SensorsDataFragmentTitle(title = "吐槽")
@RegisterEventBus
@AndroidEntryPoint
class CriticizeFragment : Hilt_CriticizeFragment<CriticizeFragmentBinding, CriticizeViewModel>(), ScreenAutoTracker {

    companion object {
        /**
         * A tab's position in this list is both its tab index and its page index, so initView,
         * addTabView and onMessageEvent all look up positions here.
         */
        val tabs = mutableListOf(
            CriticizeTabType.CRITICIZE,
            CriticizeTabType.FUNCTION,
            CriticizeTabType.TECHNOLOGY,
            CriticizeTabType.DESIGN,
            CriticizeTabType.CONTENT,
            CriticizeTabType.SUGGEST,
            CriticizeTabType.BRAND,
            CriticizeTabType.OTHER
        )

        /**
         * selectType is always stored, but startCriticismId is only put into the bundle when it is
         * non-null.
         */
        fun newInstance(selectType: Int, startCriticismId: Long?): CriticizeFragment {
            return CriticizeFragment().apply {
                arguments = Bundle().apply {
                    putInt("selectType", selectType)
                    startCriticismId?.let {
                        putLong("startCriticismId", it)
                    }
                }
            }
        }
    }

    /**
     * Stays null when the fragment has no activity, in which case the pager gets no adapter.
     */
    var fragmentAdapter: CriticizeFragmentAdapter? = null

    /**
     * Set in initView before the mediator builds the tabs, because addTabView reads it to style
     * the initially selected tab.
     */
    var selectedIndex = 0

    override val mViewModel: CriticizeViewModel by viewModels()

    override fun createVB() = CriticizeFragmentBinding.inflate(layoutInflater)

    override fun CriticizeFragmentBinding.initView() {
        // Bundle.getLong and getInt return 0 for a missing key, so an omitted startCriticismId
        // arrives here as 0, not null, whenever arguments exist.
        val startCriticismId = arguments?.getLong("startCriticismId")
        val selectType = arguments?.getInt("selectType")

        // 设置viewPager.currentItem
        selectedIndex = tabs.indexOfFirst { it.code == selectType }
        // A selectType that matches no tab code gives -1 from indexOfFirst, so the first tab is
        // used instead.
        if (selectedIndex < 0) {
            selectedIndex = 0
        }

        fragmentAdapter = activity?.let { CriticizeFragmentAdapter(tabs, it, selectType, startCriticismId) }
        viewPager.adapter = fragmentAdapter
        (viewPager[0] as? RecyclerView)?.setItemViewCacheSize(5)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val tvTitle = customView?.findViewById<AppCompatTextView>(R.id.tvTitle)
                val div = customView?.findViewById<View>(R.id.div)
                div?.visibility = View.VISIBLE
                activity?.let {
                    tvTitle?.setTextColor(ThemeKtx.getThemeColor(it, R.attr.skin_text_tab_selected))
                    tvTitle?.paint?.isFakeBoldText = true
                }
                // Reports the selection to the Sensors analytics SDK, since a custom listener is
                // used here.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val tvTitle = customView?.findViewById<AppCompatTextView>(R.id.tvTitle)
                val div = customView?.findViewById<View>(R.id.div)
                div?.visibility = View.INVISIBLE
                activity?.let {
                    tvTitle?.setTextColor(ThemeKtx.getThemeColor(it, R.attr.skin_text_tab_unselect))
                    tvTitle?.paint?.isFakeBoldText = false
                    // Resets both the fake-bold paint flag and the typeface, because the initially
                    // selected tab gets its bold from Typeface.BOLD in addTabView, not from the
                    // paint flag.
                    tvTitle?.setTypeface(null, Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // The mediator calls this once per page position, and the position is used directly as an
        // index into tabs.
        TabLayoutMediator(tabLayout, viewPager) { tab, index ->
            tab.customView = addTabView(index, tabs[index].desc)
        }.attach()

        // Jumps without animation. This runs after attach so the tab strip follows the chosen
        // page.
        viewPager.setCurrentItem(selectedIndex, false)
    }

    /**
     * Only the tab at selectedIndex starts highlighted. Later highlighting is done by the listener
     * in initView.
     */
    private fun addTabView(index: Int, title: String): View {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.criticize_tab_item, null)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        val div = view.findViewById<View>(R.id.div)
        if (index == selectedIndex) {
            div.visibility = View.VISIBLE
            activity?.let {
                tvTitle.setTextColor(ThemeKtx.getThemeColor(it, R.attr.skin_text_tab_selected))
                tvTitle?.setTypeface(null, Typeface.BOLD);
            }
        } else {
            div.visibility = View.INVISIBLE
            activity?.let {
                tvTitle.setTextColor(ThemeKtx.getThemeColor(it, R.attr.skin_text_tab_unselect))
                tvTitle?.setTypeface(null, Typeface.NORMAL);
            }
        }
        tvTitle.text = title
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CreateCriticizeEvent) {
        // Event types that match no tab code are ignored. mBinding may be null when the view is
        // gone, and then the jump is skipped.
        val indexOfFirst = tabs.indexOfFirst { it.code == event.type }
        if (indexOfFirst >= 0) {
            mBinding?.viewPager?.setCurrentItem(indexOfFirst, false)
        }
    }

    /**
     * Screen name reported to the Sensors analytics auto-tracker.
     */
    override fun getScreenUrl(): String {
        return "criticize";
    }

    /**
     * No extra tracking properties, just an empty JSON object.
     */
    override fun getTrackProperties(): JSONObject? {
        return JSONObject()
    }
}
