/*
 * Finds the horizontal scroller in a MagicIndicator: its first child, or, when that is a
 * CommonNavigator, the navigator's first child; null if neither matches.
 */
package com.aldafen.ssm.base.ktx

import android.widget.HorizontalScrollView

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

fun MagicIndicator.findHorizontalScrollView(): HorizontalScrollView? {
    if (childCount > 0) {
        getChildAt(0).apply {
            if (this is HorizontalScrollView) {
                return this
            }
            if (this is CommonNavigator) {
                // Here childCount and getChildAt refer to the CommonNavigator, not the indicator.
                if (childCount > 0) {
                    getChildAt(0).apply {
                        if (this is HorizontalScrollView) {
                            return this
                        }
                    }
                }
            }
        }
    }
    return null
}
