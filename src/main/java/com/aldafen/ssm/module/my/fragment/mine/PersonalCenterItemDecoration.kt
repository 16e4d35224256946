/*
 * Spaces the personal center label items with a transparent decoration.
 */
package com.aldafen.ssm.module.my.fragment.mine

import android.graphics.Color

import com.aldafen.ssm.base.ktx.getDp
import com.aldafen.ssm.base.utils.UniversalItemDecoration

/**
 * 个人中心标签分割线
 */
internal class PersonalCenterItemDecoration : UniversalItemDecoration() {
    override fun getItemOffsets(position: Int): Decoration {
        val decoration = ColorDecoration()
        decoration.decorationColor = Color.TRANSPARENT
        // Every position gets the same 5 dp right gap, the last item included; no other side is
        // set here.
        decoration.right = getDp(5)
        return decoration
    }
}
