/*
 * Two ways to reach a CommonNavigator's HorizontalScrollView: reading its private field by
 * reflection, or scanning the direct children of its first child view.
 */
package com.aldafen.ssm.module.home.navigator

import android.util.Log
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

// 获取 mScrollView（HorizontalScrollView）
fun CommonNavigator.getScrollView(): HorizontalScrollView? {
    return try {
        val field = this.javaClass.getDeclaredField("mScrollView")
        field.isAccessible = true  // 反射访问私有字段
        // as? gives null instead of throwing when the field holds something else.
        field.get(this) as? HorizontalScrollView
    } catch (e: Exception) {
        Log.e("Reflection", "获取 mScrollView 失败", e)
        null
    }
}

// 获取 CommonNavigator 内部的 HorizontalScrollView
fun CommonNavigator.getChildScrollView(): HorizontalScrollView? {
    val firstChild = this.getChildAt(0)  // 获取 CommonNavigator 内部的 ViewGroup
    if (firstChild is ViewGroup) {
        // Only direct children are searched, and the first match is returned.
        for (i in 0 until firstChild.childCount) {
            val child = firstChild.getChildAt(i)
            if (child is HorizontalScrollView) {
                return child
            }
        }
    }
    return null
}
