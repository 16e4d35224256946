package com.aldafen.ssm.common.ui

import android.content.Context
import android.util.AttributeSet
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/** The text tab row with a sliding line under the current tab. */
class CommonLineTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CommonImageTabLayout(context, attrs) {

    override fun createIndicator(context: Context): IPagerIndicator = CommonLinePagerIndicator(context)
}
