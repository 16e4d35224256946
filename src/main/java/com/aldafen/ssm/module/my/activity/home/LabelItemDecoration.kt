/*
 * Item decoration that gives every item the same transparent 5.dp right offset, because
 * getItemOffsets ignores the position it receives.
 */
package com.aldafen.ssm.module.my.activity.home

import android.graphics.Color
import com.aldafen.ssm.base.ktx.dp
import com.aldafen.ssm.base.utils.UniversalItemDecoration

private class LabelItemDecoration : UniversalItemDecoration() {
    override fun getItemOffsets(position: Int): Decoration {
        return ColorDecoration().apply {
            decorationColor = Color.TRANSPARENT
            right = 5.dp
        }
    }
}
