/*
 * Feeds a MagicIndicator navigator one text title per menu entry and no indicator line. Each title
 * recolours itself from the skin theme on selection and deselection. A tap sets the home pager's
 * current item to that title's index, so the pager pages and this list must share the same order.
 */
package com.aldafen.ssm.module.home.fragment

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.aldafen.ssm.common.bean.QueryAppMenuResponse
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import com.aldafen.ssm.module.home.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/** Home top tabs: one title per menu entry; a tap selects that page of the home pager. */
class MagicIndicatorAdapter(
    private val tabs: List<QueryAppMenuResponse>,
    private val fragment: HomeNewFragment
) : CommonNavigatorAdapter() {

    /**
     * The title count equals the menu list size, so an empty list shows no titles.
     */
    override fun getCount() = tabs.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = TextView(context).apply {
            // The navigator passes an index from 0 to getCount() minus 1, so it is always a valid
            // position in tabs.
            text = tabs[index].value
            textSize = 16f
            gravity = Gravity.CENTER
        }
        return CommonPagerTitleView(context).apply {
            setContentView(title)
            // Only selection changes the colour. Leave and enter progress are ignored, so the
            // colour switches at once instead of fading during a swipe.
            onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) =
                    title.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_tab_selected))
                override fun onDeselected(index: Int, totalCount: Int) =
                    title.setTextColor(ThemeKtx.getThemeColor(context, R.attr.skin_text_tab_unselect))
                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
            }
            // Reads binding when clicked, so the fragment's view must still exist when a title is
            // tapped. For example, tapping the third title sets item 2.
            setOnClickListener { fragment.binding.homeContainer.currentItem = index }
        }
    }

    /**
     * Returning null draws no indicator under the titles.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null
}
