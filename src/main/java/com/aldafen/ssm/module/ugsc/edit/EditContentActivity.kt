/*
 * Shows a screen whose tab strip holds nine custom tab views, of which only those with non-empty
 * titles can be tapped, and opens on the tab at index 3. initView builds each tab through
 * addTabView, which styles it as selected or not by comparing its index with selectedIndex. It
 * then attaches a listener that restyles tabs as the selection changes and reports each selection
 * to the analytics helper. The listener must reproduce the two looks addTabView sets, because both
 * restyle the same views.
 */
package com.aldafen.ssm.module.ugsc.edit

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.aldafen.ssm.module.ugsc.R
import com.aldafen.ssm.module.ugsc.databinding.EditContentActivityBinding
import com.aldafen.ssm.module.ugsc.edit.vm.EditContentViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditContentActivity :
    Hilt_EditContentActivity<EditContentActivityBinding, EditContentViewModel>() {

    override val mViewModel: EditContentViewModel by viewModels()
    override fun createVB(): EditContentActivityBinding {
        return EditContentActivityBinding.inflate(layoutInflater)
    }

    /**
     * Only read by addTabView while tabs are built and never updated on later selection. At 0 it
     * gives the first tab, which is empty and disabled, the selected look, matching TabLayout's
     * own automatic selection of the first added tab.
     */
    var selectedIndex = 0
    /**
     * Nine entries: positions 3 to 5 carry titles, and every empty entry becomes a disabled tab on
     * either side of them.
     */
    val titls = arrayListOf("", "", "", "视频", "图文", "聚一聚", "", "", "")
    override fun EditContentActivityBinding.initView() {

        mBinding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER

        // Empty titles are placeholder tabs that cannot be selected
        titls.forEachIndexed { index, s ->
            val newTab = mBinding.tabLayout.newTab()
            newTab.customView = addTabView(index, s)
            if (s.isEmpty()) {
                // Disabling the view only blocks user taps; selecting the tab from code is
                // unaffected.
                newTab.view.isEnabled = false
            }
            mBinding.tabLayout.addTab(newTab)
        }
        // Attached after all tabs are added, so the automatic selection of the first tab fires no
        // callback; addTabView has already styled that tab through selectedIndex.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val tvTitle = customView?.findViewById<AppCompatTextView>(R.id.tvTitle)
                val div = customView?.findViewById<View>(R.id.div)
                div?.visibility = View.VISIBLE
                tvTitle?.setTextColor(
                    ContextCompat.getColor(
                        this@EditContentActivity,
                        R.color.color_E9D4BC
                    )
                )
                tvTitle?.setTypeface(null, Typeface.BOLD)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val customView = tab?.customView
                val tvTitle = customView?.findViewById<AppCompatTextView>(R.id.tvTitle)
                val div = customView?.findViewById<View>(R.id.div)
                div?.visibility = View.INVISIBLE
                tvTitle?.setTextColor(
                    ContextCompat.getColor(
                        this@EditContentActivity,
                        R.color.color_A8E9D4BC
                    )
                )
                tvTitle?.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // Posting runs the switch after initView returns. It fires onTabUnselected for tab 0,
        // which clears the look addTabView gave it, and onTabSelected for tab 3.
        mBinding.tabLayout.post {
            mBinding.tabLayout.getTabAt(3)?.select()
        }
    }

    private fun addTabView(index: Int, title: String): View {
        val view =
            LayoutInflater.from(this).inflate(R.layout.item_edit_content_tab, null)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tvTitle)
        val div = view.findViewById<View>(R.id.div)
        if (index == selectedIndex) {
            div.visibility = View.VISIBLE
            tvTitle?.setTextColor(
                ContextCompat.getColor(
                    this@EditContentActivity,
                    R.color.color_E9D4BC
                )
            )
            tvTitle?.setTypeface(null, Typeface.BOLD)
        } else {
            div.visibility = View.INVISIBLE
            tvTitle?.setTextColor(
                ContextCompat.getColor(
                    this@EditContentActivity,
                    R.color.color_A8E9D4BC
                )
            )
            tvTitle?.setTypeface(null, Typeface.NORMAL)
        }

        tvTitle.text = title
        return view
    }
}
