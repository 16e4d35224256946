package com.aldafen.ssm.common.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.aldafen.ssm.common.R
import com.aldafen.ssm.lib.theme.ktx.ThemeKtx
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * A row of text tabs with the theme's image indicator under the current one. Tabs follow a bound
 * ViewPager or ViewPager2; a tap pages the bound pager, or selects the tab when none is bound.
 * The tab listener hears every selection.
 */
open class CommonImageTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MagicIndicator(context, attrs) {

    protected val titles = mutableListOf<CharSequence>()
    private val navigator = CommonNavigator(context)
    private var onTabClick: ((Int) -> Unit)? = null
    private var viewPager: ViewPager? = null
    private var viewPager2: ViewPager2? = null

    fun setTabs(tabs: List<CharSequence>, currentIndex: Int = 0) {
        titles.clear()
        titles.addAll(tabs)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                CommonPagerTitleView(context).apply {
                    val content = createTitleContent(context, index)
                    setContentView(content)
                    onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) = styleTitle(content, true)
                        override fun onDeselected(index: Int, totalCount: Int) = styleTitle(content, false)
                        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
                        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                    }
                    setOnClickListener { selectTab(index) }
                }

            override fun getIndicator(context: Context): IPagerIndicator = createIndicator(context)
        }
        navigator.isAdjustMode = titles.size in 1..4
        navigator.onPageSelected(currentIndex)
        setNavigator(navigator)
        selectTab(currentIndex)
    }

    fun updateTabTitle(index: Int, title: CharSequence) {
        if (index !in titles.indices) return
        titles[index] = title
        val content = (navigator.titleContainer?.getChildAt(index) as? CommonPagerTitleView)?.contentView
        titleText(content)?.text = title
    }

    fun setOnTabClickListener(listener: (Int) -> Unit) {
        onTabClick = listener
    }

    fun bindViewPager(pager: ViewPager) {
        viewPager = pager
        ViewPagerHelper.bind(this, pager)
        onPageSelected(pager.currentItem)
    }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            this@CommonImageTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = this@CommonImageTabLayout.onPageSelected(position)

        override fun onPageScrollStateChanged(state: Int) =
            this@CommonImageTabLayout.onPageScrollStateChanged(state)
    }

    fun bindViewPager2(pager: ViewPager2) {
        viewPager2?.unregisterOnPageChangeCallback(pageCallback)
        viewPager2 = pager
        pager.registerOnPageChangeCallback(pageCallback)
        onPageSelected(pager.currentItem)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        onTabClick?.invoke(position)
    }

    fun selectTab(index: Int) {
        when {
            viewPager != null -> viewPager!!.currentItem = index
            viewPager2 != null -> viewPager2!!.currentItem = index
            else -> onPageSelected(index)
        }
    }

    protected open fun createIndicator(context: Context): IPagerIndicator =
        CommonImagePagerIndicator(context, titles.map { it.toString() }).apply {
            useLegacyTopDistance = false
            indicatorGravity = CommonImagePagerIndicator.INDICATOR_GRAVITY_BOTTOM
        }

    /** The content of one tab; its title text is the first TextView found in it. */
    protected open fun createTitleContent(context: Context, index: Int): View = TextView(context).apply {
        text = titles[index]
        gravity = Gravity.CENTER
        val pad = (10 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }

    protected fun titleText(content: View?): TextView? = when (content) {
        is TextView -> content
        is android.view.ViewGroup -> (0 until content.childCount).firstNotNullOfOrNull { titleText(content.getChildAt(it)) }
        else -> null
    }

    private fun styleTitle(content: View, selected: Boolean) {
        titleText(content)?.run {
            setTextColor(ThemeKtx.getThemeColor(context,
                if (selected) R.attr.skin_text_tab_selected else R.attr.skin_text_main))
            typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
