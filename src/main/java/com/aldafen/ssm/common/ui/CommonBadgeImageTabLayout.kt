/*
 * Keeps one badge count per tab beside the titles, and wraps each parent-built title view in a
 * centred horizontal row with an UnReadNumView after it.
 */
package com.aldafen.ssm.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/** The image-indicator tab row whose tabs carry an unread badge after the title. */
class CommonBadgeImageTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CommonImageTabLayout(context, attrs) {

    private var badges: List<Int> = emptyList()

    fun setBadgeTabs(items: List<BadgeTabItem>, currentIndex: Int = 0) {
        // badges is filled before setTabs, because setTabs installs the adapter whose title views
        // read these counts.
        badges = items.map { it.badgeCount }
        setTabs(items.map { it.title }, currentIndex)
    }

    override fun createTitleContent(context: Context, index: Int): View = LinearLayout(context).apply {
        gravity = Gravity.CENTER
        addView(super.createTitleContent(context, index))
        // An index past the end of badges shows 0, which hides that tab's badge.
        addView(UnReadNumView(context).apply { setUnReadNum(badges.getOrElse(index) { 0 }) })
    }
}
